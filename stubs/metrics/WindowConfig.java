// Stand-in for the transport event store (SQLite) used by k_2: the store's current and maximum size.
package metrics;

public final class WindowConfig {
    private final long currentCacheSizeBytes;
    private final long maxCacheSizeBytes;

    public WindowConfig(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }

    public long getCurrentCacheSizeBytes() {
        return currentCacheSizeBytes;
    }

    public long getMaxCacheSizeBytes() {
        return maxCacheSizeBytes;
    }
}
