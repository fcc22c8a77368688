package com.facebook.internal;

/**
 * Holder of a layout's root (b) and its content holder (c); a tells which layout it holds.
 */
public final class v_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public v_2(Object root, int kind, Object content) {
        this.a = kind;
        this.b = root;
        this.c = content;
    }
}
