// Stand-in for the transport event store (SQLite) used by k_2: holds the store's size window.
package metrics;

public final class WindowWrapper {
    private final WindowConfig windowConfig;

    public WindowWrapper(WindowConfig windowConfig) {
        this.windowConfig = windowConfig;
    }

    public WindowConfig getWindowConfig() {
        return windowConfig;
    }
}
