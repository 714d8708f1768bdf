/*
 * Binds a loading indicator and a list to an EmojisViewModel. setViewModel stores the model and
 * flags a rebind; executeBindings then reads the model's emoji list and loading flag, registers
 * them as observables in local slots 0 and 1, and pushes them to the RecyclerView through
 * EmojiBindings.updateMatchList and to the progress bar as VISIBLE or GONE. Later changes to
 * either observable come back through onFieldChange, which sets only that observable's dirty bit
 * so the next pass updates just the matching view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import emojis.EmojiBindings;
import emojis.EmojisViewModel;

public class FrameProgressListBinding extends ProgressListBinding2  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id into slot 3, which the constructor passes on as
        // the LinearLayout.
        sViewsWithIds.put(2131231026, 3);
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;
    // variables
    private long mDirtyFlags = -1L;

    public FrameProgressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the constructor reads 0 as the frame root, 1 as the list, 2 as the progress
        // bar and 3 as the id-mapped layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FrameProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the observable slots used by updateRegistration: 0 for the list, 1 for the
        // loading flag.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (ContentLoadingProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit 0x8, which every mask in executeBindings includes, so a
            // full pass updates both views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        switch(variableId) {
            // Any id other than 8 is rejected with false.
            case 8:
                setViewModel((EmojisViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EmojisViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both the list mask 0xd and the loading mask 0xe, so a new model
            // refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0 :
                // Slot numbers here must match the updateRegistration calls in executeBindings;
                // returning true tells the base class to schedule a rebind.
                return onChangeListState((ObservableList) object, fieldId);
            case 1 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListState(ObservableList ObservableViewModel, int fieldId) {
        // fieldId 0 is the id used for a change to the whole observable; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean ObservableViewModel, int fieldId) {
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
        ObservableList viewModelListState = null;
        int viewModelLoadingStateVISIBILITY = 0;
        boolean viewModelLoadingStateG = false;
        EmojisViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelLoadingState = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is list bit 0x1, view-model bit 0x4 and full-rebind bit 0x8. Example: a loading
            // toggle sets only 0x2, so 0x2 & 0xd is 0 and the list is not rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEmojiList()
                    viewModelListState = viewModel.getEmojiList();
                }
                // Called even with null so that a replaced or removed view model stops notifying
                // this binding about its old list.
                updateRegistration(0, viewModelListState);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoadingState = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoadingState);

                // With no view model the flag stays false, so the progress bar is hidden.
                if (viewModelLoadingState != null) {
                    // read viewModel.getLoading().get()
                    viewModelLoadingStateG = viewModelLoadingState.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelLoadingStateG) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.getLoading().get() ? View.VISIBLE : View.GONE
                viewModelLoadingStateVISIBILITY = ((viewModelLoadingStateG) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: a new view model whose loading flag is true gives dirty bits 0x4; 0x4 & 0xe
            // is nonzero and the bar is made VISIBLE.
            this.progressBar.setVisibility(viewModelLoadingStateVISIBILITY);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The list is null here when there is no view model, and that null is passed on as is.
            EmojiBindings.updateMatchList(this.recyclerView, viewModelListState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getEmojiList()
        flag 1 (0x2L): viewModel.getEmojiList()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.getEmojiList().get() false
        flag 5 (0x20L): viewModel.getEmojiList().get() true
    flag mapping end*/
}
