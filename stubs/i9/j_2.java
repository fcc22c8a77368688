// Stand-in for Remote Config's settings and their builder: the minimum fetch interval in seconds.
package i9;

public final class j_2 {
    public final long b;

    public j_2(a_2 builder) {
        b = builder.b;
    }

    public static final class a_2 {
        public long b = com.google.firebase.remoteconfig.internal.b_2.i;
    }
}
