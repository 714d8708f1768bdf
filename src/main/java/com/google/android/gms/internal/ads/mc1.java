/*
 * Holds a tg0 and two strings and, when applied to an object, casts it to xq2 and calls g with the
 * three held values in order.
 */
package com.google.android.gms.internal.ads;

public final class mc1 implements ld1 {
    public final tg0 a;
    public final String b;
    public final String c;

    public mc1(tg0 target, String str, String str2) {
        this.a = target;
        this.b = str;
        this.c = str2;
    }

    @Override
    public final void a(Object obj) {
        ((xq2) obj).g(this.a, this.b, this.c);
    }
}
