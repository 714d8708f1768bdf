package app.sheets;

import com.telvora.R;

/**
 * The layouts the bindings of this package inflate.
 */
public final class LayoutIds {
    public static final int native_ad = R.layout.native_ad;
    public static final int post_item = R.layout.post_item;
    public static final int videoPlayer = R.layout.video_player;
    public static final int shimmerList = R.layout.sdkfeed_shimmer_list;
    public static final int category_screen = R.layout.sdkfeed_category_screen;
    /** A comment's row and a reply's row on the vertical feed's comment sheet. */
    public static final int listItem = R.layout.sdkcomments_list_item;
    public static final int userItem = R.layout.sdkcomments_user_item;
    /** The full-screen animated and slide-down dialogs (app.dialogs). */
    public static final int ACTION_BAR = R.layout.sdkcomments_action_bar;
    public static final int cardRow = R.layout.sdkcomments_card_row;

    private LayoutIds() {
    }
}
