/*
 * Four error levels, each with a two-bit code. levelsByBits is indexed by that code, so
 * levelsByBits[1] is L and levelsByBits[3] is Q.
 */
package app.qr;

public enum ErrorLevel {
    L(1),
    M(0),
    Q(3),
    H(2);
    private final int bits;
    ErrorLevel( int bits) {
        this.bits = bits;
    }
    public int getBits() {
        return bits;
    }
    private static final ErrorLevel[] levelsByBits = {M, L, H, Q};
}
