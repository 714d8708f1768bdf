package res;

import com.telvora.R;

/**
 * The layouts the bindings of app.databinding2 inflate (ViewDataBinding.inflateInternal) and their
 * mapper (app.databinding2.DataBinderMapperImpl) answers for.
 */
public final class LayoutIds {
    public static final int itemCard = R.layout.discover_item_card;
    public static final int itemImage = R.layout.discover_item_image;
    public static final int feedItem = R.layout.discover_challenge_image;
    public static final int profileHeader = R.layout.discover_challenge_card;
    public static final int four_text = R.layout.sdkdiscover_four_text;
    public static final int recyclerText = R.layout.sdkdiscover_recycler_text;
    public static final int discoverList = R.layout.sdkdiscover_discover_list;
    public static final int titleCard = R.layout.sdkdiscover_title_card;
    /** Discover search's videos tab: its loading shimmer and one card of it, a video's tile and its tile while syncing. */
    public static final int discoverShimmer = R.layout.discover_shimmer;
    public static final int discoverShimmerCard = R.layout.plus_saw_discover_card_shimmer_view;
    public static final int videoTile = R.layout.profile_header;
    public static final int videoTileSyncing = R.layout.avatar_title;

    /** Discover's rails (app.curation.WidgetAdapter, RailAdapter2): a rail, its category, video, hashtag and challenge tiles, and a banner ad's row. */
    public static final int shimmerList = R.layout.sdkdiscover_shimmer_list;
    public static final int homeScreen = R.layout.sdkdiscover_home_screen;
    public static final int tabPager = R.layout.sdkdiscover_tab_pager;
    public static final int railText = R.layout.sdkdiscover_rail;
    public static final int imageText = R.layout.sdkdiscover_category_item;
    public static final int videoCard = R.layout.sdkdiscover_video_card;
    public static final int imageTextPair = R.layout.sdkdiscover_video_likes;
    public static final int single_text = R.layout.sdkdiscover_hashtag_item;
    public static final int recycler_card = R.layout.sdkdiscover_challenge_card;
    public static final int ad_banner = R.layout.sdkdiscover_ad_banner;

    /** The private profile's tabs (app.binding.ListShimmerBinding) and their tiles (MediaItemBinding, ProfileCardBinding). */
    public static final int listShimmer = R.layout.sdkprofile_list_shimmer;
    public static final int mediaItem = R.layout.sdkprofile_media_item;
    public static final int profileCard = R.layout.sdkprofile_profile_card;


    /** Layouts of bindings the binding sweep brought in. */
    public static final int emptyState = R.layout.bind_empty_state;
    public static final int cardItem = R.layout.bind2_card_item;
    public static final int card_item = R.layout.bind2_card_item2;
    public static final int view_only = R.layout.bind2_view_only;
    public static final int constraintView = R.layout.bind2_constraint;
    public static final int searchResults = R.layout.bind2_search_results;
    public static final int discover = R.layout.bind2_discover;
    public static final int image = R.layout.bind2_image;
    public static final int two_image = R.layout.bind2_two_image;
    public static final int listText = R.layout.bind2_list_text;
    public static final int rootLayout = R.layout.bind2_root_layout;
    public static final int root_layout = R.layout.bind2_root_layout2;
    public static final int toolbarScreen = R.layout.dbind_toolbar_screen;
    public static final int fragmentContainer = R.layout.dbind2_fragment_container;
    public static final int screenDetail = R.layout.dbind2_screen_detail;
    public static final int card = R.layout.ubind_base_card;
    public static final int item = R.layout.ubind_base_item;
    private LayoutIds() {
    }
}
