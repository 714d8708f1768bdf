// Stand-in for data-binding compiler output: the binding of layout photos_listing (the photos list,
// app.comments4.PhotosFragment, which reads it as its SwipeListBinding), written from its base and
// its screen: the view model (variable 32) hands its photo list to the list's adapter
// (PhotosViewBinder.bindPhotos) and its loading flag to the progress bar.
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comments4.CommentsViewModel;
import app.comments4.PhotosViewBinder;

/**
 * Shows the view model's loading flag on the progress bar and hands its photo list to the list's
 * adapter, re-binding only the part whose observable changed.
 */
public class PhotosListingBinding extends SwipeListBinding {
    private long dirtyFlags = -1;

    public PhotosListingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PhotosListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // two observables: 0 the loading flag, 1 the photo list
        super(bindingComponent, root, 2, (FrameLayout) bindings[0], (ContentLoadingProgressBar) bindings[3],
                (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        containerLayout.setTag(null);
        loadingBar.setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 32) {
            setViewModel((CommentsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(CommentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any fieldId marks this field dirty and returns true, whereas data-binding library
            // bindings first check fieldId against BR._all and return false otherwise.
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CommentsViewModel model = viewModel;
        if ((flags & 0x5L) != 0) {
            ObservableBoolean loading = model != null ? model.getLoading() : null;
            updateRegistration(0, loading);
            loadingBar.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0x6L) != 0) {
            ObservableList photos = model != null ? model.getPhotos() : null;
            updateRegistration(1, photos);
            PhotosViewBinder.bindPhotos(recyclerView, photos);
        }
    }
}
