// Build shell (build/shells, see build/stage.py): stands for app.databinding3.PhotosListingBinding, the binding
// com.telvora.DataBinderMapperImpl builds for layout photos_listing, until a binding of that layout stands under this name
// (no file of the tree holds one yet). The Java photo list (app.comments4.PhotosFragment) reads it as its base binding
// app.databinding.SwipeListBinding, so it hands that base the layout's four views and binds nothing else.
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.SwipeListBinding;
import com.telvora.R;

public class PhotosListingBinding extends SwipeListBinding {
    public PhotosListingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.container_layout), root.findViewById(R.id.loading_bar),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.refresh_layout));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
