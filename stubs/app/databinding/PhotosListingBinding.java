// Stand-in for data-binding compiler output: app.databinding.PhotosListingBinding, the binding that
// com.telvora.DataBinderMapperImpl builds for photos_listing, the photo list of the home tab's Photos page
// (app.comments4.PhotosFragment, variable 32 = app.comments4.CommentsViewModel). The page fills the list
// and the pull-to-refresh itself; the layout shows the loader while the view model loads.
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comments4.CommentsViewModel;

public class PhotosListingBinding extends SwipeListBinding {

    public PhotosListingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) root,
                (ContentLoadingProgressBar) root.findViewWithTag("binding_2"),
                (RecyclerView) root.findViewWithTag("binding_1"),
                (SwipeRefreshLayout) root.findViewWithTag("binding_3"));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 32) {
            return false;
        }
        viewModel = (CommentsViewModel) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}
