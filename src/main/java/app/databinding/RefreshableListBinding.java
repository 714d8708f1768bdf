/*
 * Binds a video comments view model to a list screen: the view model's list feeds the recycler
 * view and its loading flag shows or hides the progress bar. Both values are observed through
 * slots 0 and 1, so a change to either marks a dirty bit and requests a rebind. executeBindings
 * then takes and clears the flags and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvora.R;

import app.videos.ui.VideoCommentsViewModel;
import app.videos.ui.VideosBindingAdapters;

public class RefreshableListBinding extends ListScreenBinding  {

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The view with id R.id.emptyView is placed at slot 3, and the constructor casts that slot
        // to SwipeRefreshLayout, so that view must be one.
        viewsWithIds.put(R.id.emptyView, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 47 is the view model; any other id is refused with false.
        if (47 == variableId) {
            setViewModel((VideoCommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public RefreshableListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }
    private RefreshableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observer slot 0 for the item list and slot 1 for the loading flag;
        // array slot 0 is the container, 1 the recycler view and 2 the progress bar.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[3]
            , (ContentLoadingProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        // Replaces the all-ones start value of the flag field with the initial-bind bit before the
        // first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set; both masks 0xd and 0xe include it, so the first pass sets
                // both the list and the progress bar.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateRegistration in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsList((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsList(androidx.databinding.ObservableList ViewModelItemsList, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(ObservableBoolean ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change made during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingStateGet = false;
        int viewModelLoadingStateViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList viewModelItemsList = null;
        VideoCommentsViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelLoadingState = null;

        // 0xd combines list 0x1, view model 0x4 and initial bind 0x8, so a loading-only change
        // (0x2) skips the list.
        long dirtyFlagsForCondition0 = dirtyFlags & 0xdL;
        if (dirtyFlagsForCondition0 != 0) {
                if (viewModel != null) {
                    viewModelItemsList = viewModel.getVideoList();
                }
                // Registration follows the current list, so replacing the view model moves the
                // listener to the new list.
                updateRegistration(0, viewModelItemsList);
        }
        long dirtyFlagsForCondition1 = dirtyFlags & 0xeL;
        if (dirtyFlagsForCondition1 != 0) {
                if (viewModel != null) {
                    // Without a view model or loading field, loading reads as false.
                    viewModelLoadingState = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    viewModelLoadingStateGet = viewModelLoadingState.get();
                }
            if((dirtyFlagsForCondition1) != 0) {
                dirtyFlags |= (viewModelLoadingStateGet) ? 0x20L : 0x10L;
            }

            // For example, loading true gives View.VISIBLE; false, or no view model, gives
            // View.GONE, which also takes the bar out of layout.
            viewModelLoadingStateViewVISIBLEViewGONE = (viewModelLoadingStateGet) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The list goes to VideosBindingAdapters.setVideos and is null when there is no view
            // model.
            VideosBindingAdapters.setVideos(this.recyclerView, viewModelItemsList);
        }
    }
    public void setViewModel(VideoCommentsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model refreshes both the list and the
            // progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    // dirty flags: 0x1 items list, 0x2 loading state, 0x4 view model, 0x8 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
