// Stand-in for data-binding compiler output (not generated in this build): the mapper of package
// app.binding2 for the layouts of it that are in the build (discover's hashtag row and search list, a profile row;
// the videos tab: its shimmer with six included cards and the two video tiles; discover's rails and their tiles, its search tabs and their first tab).
// A layout id it does not list gives null; a listed layout whose root carries another tag throws.
package app.binding2;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;
import res.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String FOUR_TEXT = "layout/sdkdiscover_four_text_0";
    private static final String RECYCLER_TEXT = "layout/sdkdiscover_recycler_text_0";
    private static final String TITLE_CARD = "layout/sdkdiscover_title_card_0";
    private static final String DISCOVER_SHIMMER = "layout/discover_shimmer_0";
    private static final String SHIMMER_CARD = "layout/plus_saw_discover_card_shimmer_view_0";
    private static final String AVATAR_TITLE = "layout/avatar_title_0";
    private static final String PROFILE_HEADER = "layout/profile_header_0";
    private static final String SHIMMER_LIST = "layout/sdkdiscover_shimmer_list_0";
    private static final String HOME_SCREEN = "layout/sdkdiscover_home_screen_0";
    private static final String TAB_PAGER = "layout/sdkdiscover_tab_pager_0";
    private static final String RAIL = "layout/sdkdiscover_rail_0";
    private static final String CATEGORY_ITEM = "layout/sdkdiscover_category_item_0";
    private static final String VIDEO_CARD = "layout/sdkdiscover_video_card_0";
    private static final String VIDEO_LIKES = "layout/sdkdiscover_video_likes_0";
    private static final String HASHTAG_ITEM = "layout/sdkdiscover_hashtag_item_0";
    private static final String CHALLENGE_CARD = "layout/sdkdiscover_challenge_card_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != LayoutIds.four_text && layoutId != LayoutIds.recyclerText && layoutId != LayoutIds.titleCard
                && layoutId != LayoutIds.discoverShimmer && layoutId != LayoutIds.discoverShimmerCard
                && layoutId != LayoutIds.videoTileSyncing && layoutId != LayoutIds.videoTile
                && !isRailLayout(layoutId)) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if (layoutId == LayoutIds.discoverShimmer && DISCOVER_SHIMMER.equals(tag)) return new DiscoverShimmerCardBinding(component, view);
        if (layoutId == LayoutIds.discoverShimmerCard && SHIMMER_CARD.equals(tag)) return new DiscoverCardShimmerBinding(component, view);
        if (layoutId == LayoutIds.videoTileSyncing && AVATAR_TITLE.equals(tag)) return new CardImageItemBinding(component, view);
        if (layoutId == LayoutIds.videoTile && PROFILE_HEADER.equals(tag)) return new CardBinding(component, view);
        if (layoutId == LayoutIds.four_text && FOUR_TEXT.equals(tag)) return new ProductBinding(component, view);
        if (layoutId == LayoutIds.recyclerText && RECYCLER_TEXT.equals(tag)) return new RecyclerHeaderBinding(component, view);
        if (layoutId == LayoutIds.titleCard && TITLE_CARD.equals(tag)) return new ImageTextItemBinding(component, view);
        if (layoutId == LayoutIds.shimmerList && SHIMMER_LIST.equals(tag)) return new ShimmerGridBinding(component, view);
        if (layoutId == LayoutIds.homeScreen && HOME_SCREEN.equals(tag)) return new HomeFragmentBindingImpl(component, view);
        if (layoutId == LayoutIds.tabPager && TAB_PAGER.equals(tag)) return new TabPagerContentBinding(component, view);
        if (layoutId == LayoutIds.railText && RAIL.equals(tag)) return new MediumTextBindingImpl(component, view);
        if (layoutId == LayoutIds.imageText && CATEGORY_ITEM.equals(tag)) return new CardImageTextBinding2(component, view);
        if (layoutId == LayoutIds.videoCard && VIDEO_CARD.equals(tag)) return new ProfileCardBinding(component, view);
        if (layoutId == LayoutIds.imageTextPair && VIDEO_LIKES.equals(tag)) return new ImageTextContentBinding(component, view);
        if (layoutId == LayoutIds.single_text && HASHTAG_ITEM.equals(tag)) return new ConstraintTextBinding(component, view);
        if (layoutId == LayoutIds.recycler_card && CHALLENGE_CARD.equals(tag)) return new RecyclerCardBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    /** Discover's rails and their tiles (app.curation.WidgetAdapter, RailAdapter2). */
    private static boolean isRailLayout(int layoutId) {
        return layoutId == LayoutIds.shimmerList || layoutId == LayoutIds.homeScreen || layoutId == LayoutIds.tabPager || layoutId == LayoutIds.railText || layoutId == LayoutIds.imageText || layoutId == LayoutIds.videoCard || layoutId == LayoutIds.imageTextPair || layoutId == LayoutIds.single_text || layoutId == LayoutIds.recycler_card;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (FOUR_TEXT.equals(tag)) return LayoutIds.four_text;
        if (RECYCLER_TEXT.equals(tag)) return LayoutIds.recyclerText;
        if (TITLE_CARD.equals(tag)) return LayoutIds.titleCard;
        if (DISCOVER_SHIMMER.equals(tag)) return LayoutIds.discoverShimmer;
        if (SHIMMER_CARD.equals(tag)) return LayoutIds.discoverShimmerCard;
        if (AVATAR_TITLE.equals(tag)) return LayoutIds.videoTileSyncing;
        if (PROFILE_HEADER.equals(tag)) return LayoutIds.videoTile;
        if (SHIMMER_LIST.equals(tag)) return LayoutIds.shimmerList;
        if (HOME_SCREEN.equals(tag)) return LayoutIds.homeScreen;
        if (TAB_PAGER.equals(tag)) return LayoutIds.tabPager;
        if (RAIL.equals(tag)) return LayoutIds.railText;
        if (CATEGORY_ITEM.equals(tag)) return LayoutIds.imageText;
        if (VIDEO_CARD.equals(tag)) return LayoutIds.videoCard;
        if (VIDEO_LIKES.equals(tag)) return LayoutIds.imageTextPair;
        if (HASHTAG_ITEM.equals(tag)) return LayoutIds.single_text;
        if (CHALLENGE_CARD.equals(tag)) return LayoutIds.recycler_card;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Always null in this stub, unlike the generated mapper, which returns the name of the BR
        // variable with that id.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Empty in this stub, whereas the generated mapper lists the data-binding library's
        // base-adapters mapper as a dependency.
        return new ArrayList<>(0);
    }
}
