package app.res;

public final class LayoutIds {
    public static final int layoutResId;

    static {
        // Set in a static block, so it is not a compile-time constant and callers read it at
        // runtime.
        layoutResId = 2131558460;
    }
}
