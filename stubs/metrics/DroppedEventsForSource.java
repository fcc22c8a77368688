// Stand-in for the transport event store (SQLite) used by k_2: the drops of one log source.
package metrics;

import java.util.List;

public final class DroppedEventsForSource {
    private final String logSource;
    private final List<LogEventDropped> logEventDropped;

    public DroppedEventsForSource(String logSource, List<LogEventDropped> logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }

    public String getLogSource() {
        return logSource;
    }

    public List<LogEventDropped> getLogEventDropped() {
        return logEventDropped;
    }
}
