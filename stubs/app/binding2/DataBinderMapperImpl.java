// Stand-in for data-binding compiler output (not generated in this build): the mapper of package
// app.binding2 for the layouts of it that are in the build (discover's hashtag row and search list, a profile row;
// the videos tab: its shimmer with six included cards and the two video tiles).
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

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != LayoutIds.four_text && layoutId != LayoutIds.recyclerText && layoutId != LayoutIds.titleCard
                && layoutId != LayoutIds.discoverShimmer && layoutId != LayoutIds.discoverShimmerCard
                && layoutId != LayoutIds.videoTileSyncing && layoutId != LayoutIds.videoTile) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if (layoutId == LayoutIds.discoverShimmer && DISCOVER_SHIMMER.equals(tag)) return new DiscoverShimmerCardBinding(component, view);
        if (layoutId == LayoutIds.discoverShimmerCard && SHIMMER_CARD.equals(tag)) return new DiscoverCardShimmerBinding(component, view);
        if (layoutId == LayoutIds.videoTileSyncing && AVATAR_TITLE.equals(tag)) return new CardImageItemBinding(component, view);
        if (layoutId == LayoutIds.videoTile && PROFILE_HEADER.equals(tag)) return new CardBinding(component, view);
        if (layoutId == LayoutIds.four_text && FOUR_TEXT.equals(tag)) return new FourTextBindingImpl(component, view);
        if (layoutId == LayoutIds.recyclerText && RECYCLER_TEXT.equals(tag)) return new RecyclerTextBindingImpl(component, view);
        if (layoutId == LayoutIds.titleCard && TITLE_CARD.equals(tag)) return new TitleCardBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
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
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }
}
