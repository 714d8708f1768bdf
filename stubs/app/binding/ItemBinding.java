// Stand-in for data-binding compiler output (not generated in this build): the binding of a shimmer
// placeholder card included in app.binding.ListShimmerBinding's layout. The private profile's lists
// (sdkprofile_list_shimmer) include no placeholder cards, so their bindings are null.
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    protected ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
