/*
 * Builds up an hc_2 value through chained setters. Each public method takes one value, or none,
 * and passes it to a matching static hc_2 accessor together with the hc_2 held in the inherited
 * field p, then returns this builder so calls can be chained. Before any write, every setter
 * checks the inherited flag q. When q is set, n() runs first and q is cleared, so n() runs at most
 * once each time q is set rather than on every call. The only state is the inherited fields p and
 * q, which all the setters share.
 */
package com.google.android.gms.internal.ads;

/**
 * Setters differ only in the value type they take and the accessor they call. Calling the same
 * setter twice hands both values to the same accessor, and what happens to the earlier value is up
 * to hc_2.
 */
public final class mb_2 extends gx3 implements ty3 {
    /**
     * Private no-argument constructor; like the package-level constructor below, it passes
     * hc_2.zzb to gx3.
     */
    private mb_2() {
        super(hc_2.zzb);
    }

    /**
     * Package-level constructor whose lb_2 argument is never read; it lets code in the package
     * create a builder without reaching the private constructor.
     */
    mb_2(lb_2 ignored) {
        super(hc_2.zzb);
    }

    public final mb_2 p(long j) {
        // Every setter shares this guard: q is checked before p is touched, because n() must run
        // first whenever q is set, and skipping it would write to p without that step. Clearing q
        // afterwards keeps later calls in the same chain from running n() again.
        if (q) {
            n();
            q = false;
        }
        // p is declared in gx3, so it is cast to hc_2 before the accessor is called; a p of any
        // other type would throw ClassCastException here.
        hc_2.access$4700((hc_2) p, j);
        // Returning this lets a caller write b.p(1L).q("x") against one builder instance.
        return this;
    }

    /**
     * String setters pass the reference as given, with no null or empty check in this class, so
     * any such rule lies in the hc_2 accessor.
     */
    public final mb_2 q(String str) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$2200((hc_2) p, str);
        return this;
    }

    public final mb_2 r(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$6400((hc_2) p, j);
        return this;
    }

    public final mb_2 s(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$5500((hc_2) p, j);
        return this;
    }

    public final mb_2 t(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$6500((hc_2) p, j);
        return this;
    }

    public final mb_2 u(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$5200((hc_2) p, j);
        return this;
    }

    public final mb_2 v(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$4800((hc_2) p, j);
        return this;
    }

    public final mb_2 x(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$4000((hc_2) p, j);
        return this;
    }

    public final mb_2 y(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$4600((hc_2) p, j);
        return this;
    }

    public final mb_2 z(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$4400((hc_2) p, j);
        return this;
    }

    /**
     * Still callable, but the annotation makes compilers warn callers; it writes through
     * access$3800 like the other long setters.
     */
    @Deprecated
    public final mb_2 A(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$3800((hc_2) p, j);
        return this;
    }

    public final mb_2 B(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$5300((hc_2) p, j);
        return this;
    }

    public final mb_2 C(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$4200((hc_2) p, j);
        return this;
    }

    public final mb_2 D(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$4900((hc_2) p, j);
        return this;
    }

    public final mb_2 E(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$5100((hc_2) p, j);
        return this;
    }

    public final mb_2 F(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$6000((hc_2) p, j);
        return this;
    }

    public final mb_2 G(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$6800((hc_2) p, j);
        return this;
    }

    /**
     * Takes a dc_2 object rather than a primitive; S below passes the same type to a different
     * accessor, access$2900, so the two methods are not interchangeable.
     */
    public final mb_2 H(dc_2 dcVar) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$2700((hc_2) p, dcVar);
        return this;
    }

    public final mb_2 I(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$6200((hc_2) p, j);
        return this;
    }

    public final mb_2 J(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$5400((hc_2) p, j);
        return this;
    }

    public final mb_2 K(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$5900((hc_2) p, j);
        return this;
    }

    public final mb_2 M(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$3600((hc_2) p, j);
        return this;
    }

    public final mb_2 N(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$6100((hc_2) p, j);
        return this;
    }

    public final mb_2 P(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$3700((hc_2) p, j);
        return this;
    }

    /**
     * The only setter taking a gc_2; the value goes straight to access$3100.
     */
    public final mb_2 Q(gc_2 gcVar) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$3100((hc_2) p, gcVar);
        return this;
    }

    public final mb_2 R(String str) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$2100((hc_2) p, str);
        return this;
    }

    public final mb_2 S(dc_2 dcVar) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$2900((hc_2) p, dcVar);
        return this;
    }

    /**
     * The int setters T, U, V, W, X and Y call accessors numbered from 7400 to 7900, and each
     * passes its int unchanged with no range check here.
     */
    public final mb_2 T(int i) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$7500((hc_2) p, i);
        return this;
    }

    public final mb_2 U(int i) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$7900((hc_2) p, i);
        return this;
    }

    public final mb_2 V(int i) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$7600((hc_2) p, i);
        return this;
    }

    public final mb_2 W(int i) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$7800((hc_2) p, i);
        return this;
    }

    public final mb_2 X(int i) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$7700((hc_2) p, i);
        return this;
    }

    public final mb_2 Y(int i) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$7400((hc_2) p, i);
        return this;
    }

    /**
     * Takes no value and only passes p to access$3000, so its effect rests entirely on that
     * accessor, yet it still runs the q guard first because it acts on p.
     */
    public final mb_2 b0() {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$3000((hc_2) p);
        return this;
    }

    public final mb_2 c0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$6600((hc_2) p, j);
        return this;
    }

    public final mb_2 d0(String str) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$3200((hc_2) p, str);
        return this;
    }

    public final mb_2 e0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$6700((hc_2) p, j);
        return this;
    }

    public final mb_2 f0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$6900((hc_2) p, j);
        return this;
    }

    public final mb_2 g0(String str) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$3300((hc_2) p, str);
        return this;
    }

    public final mb_2 h0(String str) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$2300((hc_2) p, str);
        return this;
    }

    public final mb_2 i0(String str) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$2400((hc_2) p, str);
        return this;
    }

    public final mb_2 j0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$3900((hc_2) p, j);
        return this;
    }

    public final mb_2 k0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$6300((hc_2) p, j);
        return this;
    }

    public final mb_2 m0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$4300((hc_2) p, j);
        return this;
    }

    public final mb_2 n0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$4100((hc_2) p, j);
        return this;
    }

    public final mb_2 o0(String str) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$2800((hc_2) p, str);
        return this;
    }

    /**
     * z0, y0 and x0 are grouped by name only; they call access$7000, access$7100 and access$7300
     * respectively.
     */
    public final mb_2 z0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$7000((hc_2) p, j);
        return this;
    }

    public final mb_2 y0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$7100((hc_2) p, j);
        return this;
    }

    public final mb_2 x0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$7300((hc_2) p, j);
        return this;
    }

    public final mb_2 w0(String str) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$3400((hc_2) p, str);
        return this;
    }

    /**
     * The only boolean setter; z is forwarded unchanged to access$7200.
     */
    public final mb_2 v0(boolean z) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$7200((hc_2) p, z);
        return this;
    }

    public final mb_2 u0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$5800((hc_2) p, j);
        return this;
    }

    public final mb_2 r0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$5600((hc_2) p, j);
        return this;
    }

    public final mb_2 p0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$5000((hc_2) p, j);
        return this;
    }

    /**
     * C0 and A0 are String setters that call access$2600 and access$2500, so the letters in the
     * names do not follow accessor order.
     */
    public final mb_2 C0(String str) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$2600((hc_2) p, str);
        return this;
    }

    public final mb_2 A0(String str) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$2500((hc_2) p, str);
        return this;
    }

    /**
     * Like every long setter, F0 passes j as it is: zero and negative values reach access$4500
     * with no check in this class.
     */
    public final mb_2 F0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$4500((hc_2) p, j);
        return this;
    }

    /**
     * The last setter follows the same guard-then-write order, calling access$5700.
     */
    public final mb_2 E0(long j) {
        if (q) {
            n();
            q = false;
        }
        hc_2.access$5700((hc_2) p, j);
        return this;
    }
}
