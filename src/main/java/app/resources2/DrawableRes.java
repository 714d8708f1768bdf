package app.resources2;

/** Drawable ids the adapters use (names as the code uses them). */
public final class DrawableRes {
    /** The frame over the chosen cover frame. */
    public static final int selected = com.telvora.R.drawable.creator_frame_selected;
    /** The shade over the other frames. */
    public static final int unselected = com.telvora.R.drawable.creator_frame_unselected;

    private DrawableRes() {
    }
}
