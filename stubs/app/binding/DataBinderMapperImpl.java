// Stand-in for data-binding compiler output (not generated in this build): the mapper of package app.binding for
// the layouts of it that are in the build (the private profile's tabs: the list with its shimmer, and its video
// tiles for the vertical and the square feed, bound by the project's ListShimmerLoadingBinding, MediaItemCardBinding and ProfileCardDetailBinding). A layout id it does not list gives null; a listed layout whose
// root carries another tag throws.
package app.binding;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvora.R;
import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String LIST_SHIMMER = "layout/sdkprofile_list_shimmer_0";
    private static final String MEDIA_ITEM = "layout/sdkprofile_media_item_0";
    private static final String PROFILE_CARD = "layout/sdkprofile_profile_card_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String tag;
        if (layoutId == R.layout.sdkprofile_list_shimmer) tag = LIST_SHIMMER;
        else if (layoutId == R.layout.sdkprofile_media_item) tag = MEDIA_ITEM;
        else if (layoutId == R.layout.sdkprofile_profile_card) tag = PROFILE_CARD;
        else return null;
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + view.getTag());
        }
        if (tag == LIST_SHIMMER) return new ListShimmerLoadingBinding(component, view);
        if (tag == MEDIA_ITEM) return new MediaItemCardBinding(component, view);
        return new ProfileCardDetailBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (LIST_SHIMMER.equals(tag)) return R.layout.sdkprofile_list_shimmer;
        if (MEDIA_ITEM.equals(tag)) return R.layout.sdkprofile_media_item;
        if (PROFILE_CARD.equals(tag)) return R.layout.sdkprofile_profile_card;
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
