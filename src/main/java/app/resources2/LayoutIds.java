package app.resources2;

/** Layout ids the view bindings of app.binding4 inflate (names as the bindings use them). */
public final class LayoutIds {
    /** A video frame in the cover editor's strip (ImageItemBinding). */
    public static final int imageItem = com.telvora.R.layout.creator_frame_item;

    private LayoutIds() {
    }
}
