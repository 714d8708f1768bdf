// Stand-in for data-binding compiler output (not generated in this build): the binding of a shimmer
// placeholder card included in app.binding.ListShimmerBinding's layout, with the static bind(View) that
// ListShimmerLoadingBinding calls for each included card: the card's binding comes from its layout tag
// through DataBindingUtil. The private profile's lists (sdkprofile_list_shimmer) include no placeholder
// cards, so their bindings are null.
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    protected ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
