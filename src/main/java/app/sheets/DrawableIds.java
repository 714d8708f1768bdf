package app.sheets;

import com.telvora.R;

/**
 * The drawables the media and player pages of this package show.
 */
public final class DrawableIds {
    /** The background of a media page that has no image url. */
    public static final int placeholder = R.drawable.image_default_placeholder;
    /** The player's volume button: muted and sounding, and its background while playing or paused. */
    public static final int volumeOffIcon = R.drawable.sdkfeed_volume_off;
    public static final int volumeOnIcon = R.drawable.sdkfeed_volume_on;
    public static final int pausedLoggedInIcon = R.drawable.sdkfeed_volume_off;
    public static final int pausedIcon = R.drawable.sdkfeed_volume_on;
    public static final int playingBackground = R.drawable.sdkfeed_playing_background;
    public static final int pausedBackground = R.drawable.sdkfeed_paused_background;
    /** The play icon shown over a paused video. */
    public static final int playIcon = R.drawable.sdkfeed_play;
    /** The brief highlight behind a reply just posted on the comment sheet. */
    public static final int focusedCommentBackground = R.drawable.sdkcomments_focused_comment;

    private DrawableIds() {
    }
}
