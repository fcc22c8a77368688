// Stand-in for the transport event store (SQLite) used by k_2: one event to store.
package transport;

import java.util.Map;

public final class LogEvent {
    private final String transportName;
    private final long eventMillis;
    private final long uptimeMillis;
    private final EncodedPayload encodedPayload;
    private final Integer code;
    private final Map<String, String> metadata;

    /**
     * Accepts null for every value, unlike the transport runtime's EventInternal builder, which
     * rejects a missing transport name or payload.
     */
    public LogEvent(String transportName, long eventMillis, long uptimeMillis, EncodedPayload encodedPayload, Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.encodedPayload = encodedPayload;
        this.code = code;
        this.metadata = metadata;
    }

    public String getTransportName() {
        return transportName;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public EncodedPayload getEncodedPayload() {
        return encodedPayload;
    }

    public Integer getCode() {
        return code;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }
}
