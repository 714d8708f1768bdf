/*
 * Maps short field names to R.layout ids, and the private constructor keeps it a holder of
 * constants only. Package res has a class with the same name, and both declare shimmerList and
 * tabPager for different layouts, so the import decides which layout a name resolves to.
 */
package resources;

import com.telvora.R;

/**
 * The layouts the bindings of this package inflate.
 */
public final class LayoutIds {
    /**
     * The ids come from several resource prefixes and are gathered here with one field for each.
     */
    public static final int textItem = R.layout.sdkscreens_text_item;
    public static final int promoCard = R.layout.sdkdiscover_promo_card;


    /** Layouts of bindings the binding sweep brought in. */
    public static final int notificationShimmerItem = R.layout.plus_saw_notification_shimmer_item;
    public static final int avatarText = R.layout.bind_avatar_text;
    public static final int imageCardDetail = R.layout.bind_image_card_detail;
    public static final int homeFragment = R.layout.bind_home_fragment;
    public static final int contentDetail2 = R.layout.bind_content_detail2;
    public static final int formFragment = R.layout.bind_form_fragment;
    public static final int homeFeed = R.layout.bind_home_feed;
    public static final int iconRow = R.layout.bind_icon_row;
    public static final int imageCard = R.layout.bind_image_card;
    public static final int loginOptions = R.layout.bind_login_options;
    public static final int profileEdit = R.layout.bind_profile_edit;
    public static final int radioItem = R.layout.bind_radio_item;
    public static final int searchInput = R.layout.bind_search_input;
    /**
     * shimmerList points at the uibind2 layout and shimmerList2 at a bind layout, so the suffix 2
     * does not follow the resource prefix.
     */
    public static final int shimmerList = R.layout.uibind2_shimmer_list;
    public static final int shimmerList2 = R.layout.bind_shimmer_list2;
    public static final int tabPager = R.layout.bind_tab_pager;
    public static final int tabbedMain = R.layout.bind_tabbed_main;
    public static final int webContent = R.layout.bind_web_content;
    public static final int containerLayout = R.layout.uibind2_container_layout;
    private LayoutIds() {
    }
}
