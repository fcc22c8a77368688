package e4;

/**
 * Holder of a content layout (b) and its ad container (c); a tells which layout it holds.
 */
public final class k_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public k_2(Object layoutContent, int kind, Object layoutAd) {
        this.a = kind;
        this.b = layoutContent;
        this.c = layoutAd;
    }
}
