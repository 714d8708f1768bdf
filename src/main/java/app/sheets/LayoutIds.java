/*
 * Gathers layout resource ids from the generated R class into named int constants, so the
 * package's bindings refer to layouts through these names. Each field copies one R.layout id, and
 * the class holds nothing else.
 */
package app.sheets;

import com.telvora.R;

/**
 * The layouts the bindings of this package inflate.
 */
public final class LayoutIds {
    public static final int native_ad = R.layout.native_ad;
    public static final int post_item = R.layout.post_item;
    /**
     * Several field names here and below differ from their resource names, so look a layout up by
     * the right-hand side, not by the field name.
     */
    public static final int videoPlayer = R.layout.video_player;
    public static final int shimmerList = R.layout.sdkfeed_shimmer_list;
    public static final int category_screen = R.layout.sdkfeed_category_screen;
    /** A comment's row and a reply's row on the vertical feed's comment sheet. */
    public static final int listItem = R.layout.sdkcomments_list_item;
    public static final int userItem = R.layout.sdkcomments_user_item;
    /** The full-screen animated and slide-down dialogs (app.dialogs). */
    public static final int ACTION_BAR = R.layout.sdkcomments_action_bar;
    public static final int cardRow = R.layout.sdkcomments_card_row;


    /** Layouts of bindings the binding sweep brought in. */
    public static final int AD_LAYOUT = R.layout.uibind_ad_layout;
    public static final int avatar_text = R.layout.uibind_avatar_text;
    public static final int g = R.layout.uibind_form;
    public static final int homeTabs = R.layout.uibind_home_tabs;
    public static final int FRAGMENT_DISCOVER = R.layout.uibind_fragment_discover;
    public static final int mainScreen = R.layout.uibind_main_screen;
    public static final int H = R.layout.uibind_home_feed;
    public static final int home_feed = R.layout.uibind_home_feed2;
    public static final int image = R.layout.uibind_image;
    /**
     * This is a different layout from native_ad above, so the two names cannot stand in for each
     * other.
     */
    public static final int nativeAd = R.layout.uibind_native_ad2;
    public static final int I = R.layout.uibind_pager;
    public static final int sectionHeader = R.layout.uibind_section_header;
    public static final int profile = R.layout.uibind_profile;
    public static final int search_list = R.layout.uibind_search_list;
    public static final int search_results = R.layout.uibind_search_results;
    public static final int videoPost = R.layout.uibind_video_post;
    /**
     * The constructor is private, so the constant holder can never be instantiated.
     */
    private LayoutIds() {
    }
}
