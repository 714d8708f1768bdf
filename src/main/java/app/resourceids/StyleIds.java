package app.resourceids;

/**
 * Style resource id.
 */
public final class StyleIds {
    /**
     * Compile-time constant: callers inline this value, so a change needs them recompiled.
     */
    public static final int styleId = 2132083080;
}
