// Stand-in for the transport event store (SQLite) used by k_2: the span since the last metrics upload.
package metrics;

public final class LastUploadState {
    private final long startMs;
    private final long endMs;

    public LastUploadState(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public long getStartMs() {
        return startMs;
    }

    public long getEndMs() {
        return endMs;
    }
}
