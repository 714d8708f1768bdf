// Stand-in for data-binding compiler output (not generated in this build): the mapper of package ui.databinding,
// which creates the project's own bindings of the layouts in the build (a message dialog's, a two-button pop-up's).
// A layout id it does not list returns null; a listed layout whose root carries no or another tag throws.
package ui.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import permission.HeaderLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TEXT_QUAD = "layout/common_text_quad_0";
    private static final String TEXT_WITH_DIVIDER = "layout/common_text_with_divider_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != HeaderLayoutIds.textQuad && layoutId != HeaderLayoutIds.textWithDivider) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == HeaderLayoutIds.textQuad && TEXT_QUAD.equals(tag)) {
            return new TextQuadBindingImpl(component, view);
        }
        if (layoutId == HeaderLayoutIds.textWithDivider && TEXT_WITH_DIVIDER.equals(tag)) {
            return new TextWithDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TEXT_QUAD.equals(tag)) {
            return HeaderLayoutIds.textQuad;
        }
        if (TEXT_WITH_DIVIDER.equals(tag)) {
            return HeaderLayoutIds.textWithDivider;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }
}
