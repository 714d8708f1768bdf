package app.resourceids;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Compile-time int constants, so callers inline the value; changing one means recompiling
     * them.
     */
    public static final int firstId = 2131231318;

    public static final int secondId = 2131231370;
}
