// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout activity_all_categories.
package cf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

/**
 * Generated view bindings inflate detached and then call addView; this one lets the inflater
 * attach, then takes the parent's last child as the root.
 */
public final class ActivityAllCategoriesBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final FrameLayout fragmentContainer;

    private ActivityAllCategoriesBinding(FrameLayout root) {
        this.rootView = root;
        this.fragmentContainer = root;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityAllCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAllCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_categories, parent, attachToParent);
        return new ActivityAllCategoriesBinding((FrameLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
