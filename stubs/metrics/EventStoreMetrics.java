// Stand-in for the transport event store (SQLite) used by k_2: the store's client metrics.
package metrics;

import java.util.ArrayList;
import java.util.List;

public final class EventStoreMetrics {
    private final LastUploadState lastUploadState;
    private final List<DroppedEventsForSource> droppedEventsForSources;
    private final WindowWrapper window;
    private final String appNamespace;

    public EventStoreMetrics(LastUploadState lastUploadState, List<DroppedEventsForSource> droppedEventsForSources, WindowWrapper window, String appNamespace) {
        this.lastUploadState = lastUploadState;
        this.droppedEventsForSources = droppedEventsForSources;
        this.window = window;
        this.appNamespace = appNamespace;
    }

    public LastUploadState getLastUploadState() {
        return lastUploadState;
    }

    public List<DroppedEventsForSource> getDroppedEventsForSources() {
        return droppedEventsForSources;
    }

    public WindowWrapper getWindow() {
        return window;
    }

    public String getAppNamespace() {
        return appNamespace;
    }

    /**
     * Plain public fields with no build step, unlike the transport runtime's ClientMetrics
     * builder, whose build() assembles the metrics.
     */
    public static final class MetricsBuilder {
        public final List<DroppedEventsForSource> droppedEventsForSources = new ArrayList<>();
        public LastUploadState lastUploadState;
        public WindowWrapper windowWrapper;
        public String appNamespace;
    }
}
