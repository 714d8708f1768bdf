// Stand-in for data-binding compiler output (not generated in this build): the mapper of package
// app.binding2 for the layouts of it that are in the build (discover's hashtag row and search list, a profile row).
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

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != LayoutIds.four_text && layoutId != LayoutIds.recyclerText && layoutId != LayoutIds.titleCard) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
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
