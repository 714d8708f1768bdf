package app.resources2;

/** Drawable ids the adapters use (names as the code uses them). */
public final class DrawableRes {
    /** The frame over the chosen cover frame. */
    public static final int selected = com.telvora.R.drawable.creator_frame_selected;
    /** The shade over the other frames. */
    public static final int unselected = com.telvora.R.drawable.creator_frame_unselected;

    /** A track of the add-music list that plays / does not play its preview. */
    public static final int ic_music_playing = com.telvora.R.drawable.creator_music_playing;
    public static final int ic_music_paused = com.telvora.R.drawable.creator_music_paused;
    /** Beside a suggested hashtag's video count. */
    public static final int ic_video_count = com.telvora.R.drawable.creator_video_count;

    /** The badge of a clip / a photo in a post's content list. */
    public static final int ic_video_content = com.telvora.R.drawable.creator_video_content;
    public static final int ic_image_content = com.telvora.R.drawable.creator_image_content;

    /** The badge of a found video's tile by its content: photos and clips, a clip, a photo; none. */
    public static final int bothIcon = com.telvora.R.drawable.discover_media_mixed;
    public static final int videoIcon = com.telvora.R.drawable.discover_media_video;
    public static final int imageIcon = com.telvora.R.drawable.discover_media_image;
    public static final int placeholderIcon = com.telvora.R.drawable.discover_media_placeholder;

    private DrawableRes() {
    }

    /** The linked-accounts screen's Facebook and Instagram icons, linked and not. */
    public static final int ic_facebook_linked = com.telvora.R.drawable.sdkaccount_ic_facebook_linked;
    public static final int ic_facebook_unlinked = com.telvora.R.drawable.sdkaccount_ic_facebook_unlinked;
    public static final int ic_instagram_linked = com.telvora.R.drawable.sdkaccount_ic_instagram_linked;
    public static final int ic_instagram_unlinked = com.telvora.R.drawable.sdkaccount_ic_instagram_unlinked;

    /** The confirmation dialog's password field frame, plain and with an error. */
    public static final int bg_password_field = com.telvora.R.drawable.sdkaccount_bg_password_field;
    public static final int bg_password_field_error = com.telvora.R.drawable.sdkaccount_bg_password_field_error;
}
