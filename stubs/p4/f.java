// Stand-in for the Mobile Ads SDK's AdSize.
package p4;

import display.ViewCallback;

public final class f implements ViewCallback {
    /** The invalid size. */
    public static final f m = new f(0, 0);
    public final int width;
    public final int height;
    /** Marks an anchored adaptive size. */
    public boolean d;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
