// Stand-in for the transport event store (SQLite) used by k_2: an event's bytes and their encoding.
package transport;

public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }

    public static final class Encoding {
        public final String name;

        public Encoding(String name) {
            this.name = name;
        }
    }
}
