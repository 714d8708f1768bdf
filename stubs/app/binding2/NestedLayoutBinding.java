// Stand-in for data-binding compiler output (not generated in this build): the view binding of a layout that
// HomeFragmentBindingImpl (discover search's first tab) would include; the tab's layout in this build includes none,
// so bind() is reached only for a view that is there and holds nothing to look up.
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NestedLayoutBinding implements ViewBinding {
    private final View rootView;

    private NestedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static NestedLayoutBinding bind(@NonNull View rootView) {
        return new NestedLayoutBinding(rootView);
    }
}
