/*
 * Binds a notification screen to a NotificationViewModel: a progress bar, a RecyclerView, an
 * empty-state text and a comments text. After setViewModel or invalidateAll, executeBindings reads
 * four observables from the model, registers each in its own local slot (0 loading, 1 empty state,
 * 2 has comments, 3 notifications list) and sets visibilities or hands the list to
 * NotificationBindings.bindMatchList. When one observable later changes, onFieldChange sets just
 * its dirty bit, and the next pass reruns only the branch whose mask includes that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notifications.NotificationBindings;
import app.notifications.NotificationViewModel;

public class MatchListBinding extends RefreshListBinding3  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings places the view with this id in slot 5, which the constructor passes on as
        // the SwipeRefreshLayout.
        sViewsWithIds.put(2131231511, 5);
    }
    // variables
    private long mDirtyFlags = -1L;

    public MatchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, in the order the private constructor casts them; the id-mapped view fills
        // slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MatchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used by updateRegistration below.
        super(bindingComponent, root, 4
            , (ContentLoadingProgressBar) bindings[4]
            , (RecyclerView) bindings[2]
            , (FrameLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings matched on, now that each view is held in a field.
        progressBar.setTag(null);
        recyclerView.setTag(null);
        container.setTag(null);
        emptyStateText.setTag(null);
        commentsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is included in every branch mask, so the first pass computes and applies all
            // four view states.
            mDirtyFlags = 0x20L;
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
            // 26 is the only variable id this binding accepts; others return false.
            case 26:
                setViewModel((NotificationViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 alone reaches all four branch masks, since a new model may bring new
            // observables for each.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 loading, 1 empty state, 2 has comments, 3
        // list; the case order here does not matter.
        switch (localFieldId) {

            case 0 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemsState((ObservableField) object, fieldId);
            case 3 :
                return onChangeHeaderState((ObservableList) object, fieldId);
            case 2 :
                return onChangeCommentsState((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean ObservableViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the loading bit 0x1; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsState(ObservableField ObservableViewModel, int fieldId) {
        // Marks bit 0x2, read by the empty-state branch.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentsState(ObservableField ObservableViewModel, int fieldId) {
        // Marks bit 0x4, read by the comments branch.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderState(ObservableList ObservableViewModel, int fieldId) {
        // Marks bit 0x8, read by the list branch; list changes are reported here with fieldId 0.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelEmptyStateVISIBILITY = 0;
        ObservableList viewModelNotificationsList = null;
        boolean viewModelLoadingStateG = false;
        int viewModelLoadingStateVISIBILITY = 0;
        int viewModelHasCommentsVISIBILITY = 0;
        NotificationViewModel viewModel = this.viewModel;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3f is the union of the four observable bits, the view-model bit and the full-rebind
        // bit.
        if ((dirtyFlags & 0x3fL) != 0) {
            // read viewModel != null
            boolean viewModelNotNull = (viewModel) != (null);

            // 0x31 is loading bit 0x1 plus view-model bit 0x10 plus full-rebind bit 0x20. Example:
            // a change to the empty-state field sets 0x2 only; 0x2 & 0x31 is 0, so loading is
            // neither re-read nor re-registered.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.getLoading()
                ObservableBoolean viewModelNotificationListHandler = null;
                if (viewModelNotNull) {
                    viewModelNotificationListHandler = viewModel.getLoading();
                }
                // Registering null when the model is null drops the listener on any previous
                // model's loading flag.
                updateRegistration(0, viewModelNotificationListHandler);

                if (viewModelNotificationListHandler != null) {
                    // read viewModel.getLoading().get()
                    viewModelLoadingStateG = viewModelNotificationListHandler.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelLoadingStateG) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.getLoading().get() ? View.VISIBLE : View.GONE
                viewModelLoadingStateVISIBILITY = ((viewModelLoadingStateG) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.getEmptyStateObservable()
                ObservableField viewModelEmptyState = null;
                if (viewModelNotNull) {
                    viewModelEmptyState = viewModel.getEmptyStateObservable();
                }
                // Slot 1 follows the empty-state field, so its changes set bit 0x2.
                updateRegistration(1, viewModelEmptyState);

                // read ViewDataBinding.safeUnbox(viewModel.getEmptyStateObservable().get())
                boolean viewModelEmptyStateG = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? (Boolean) viewModelEmptyState.get() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelEmptyStateG) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                viewModelEmptyStateVISIBILITY = ((viewModelEmptyStateG) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.getHasCommentsObservable()
                ObservableField viewModelHasComments = null;
                if (viewModelNotNull) {
                    viewModelHasComments = viewModel.getHasCommentsObservable();
                }
                updateRegistration(2, viewModelHasComments);

                // read ViewDataBinding.safeUnbox(viewModel.getHasCommentsObservable().get())
                boolean viewModelHasCommentsG = ViewDataBinding.safeUnbox(viewModelHasComments != null ? (Boolean) viewModelHasComments.get() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelHasCommentsG) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }

                viewModelHasCommentsVISIBILITY = ((viewModelHasCommentsG) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x38 is list bit 0x8 plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.getNotificationsList()
                if (viewModelNotNull) {
                    viewModelNotificationsList = viewModel.getNotificationsList();
                }
                // The list stays null without a model, and null is then passed to bindMatchList.
                updateRegistration(3, viewModelNotificationsList);
            }
        }
        // Each setter runs under the same mask as the branch that computed its value, so a default
        // is never applied; this matters because the default 0 equals View.VISIBLE.
        if ((dirtyFlags & 0x31L) != 0) {
            progressBar.setVisibility(viewModelLoadingStateVISIBILITY);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            NotificationBindings.bindMatchList(this.recyclerView, viewModelNotificationsList);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            emptyStateText.setVisibility(viewModelEmptyStateVISIBILITY);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            commentsText.setVisibility(viewModelHasCommentsVISIBILITY);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoading()
        flag 1 (0x2L): viewModel.getEmptyStateObservable()
        flag 2 (0x4L): viewModel.getHasCommentsObservable()
        flag 3 (0x8L): viewModel.getNotificationsList()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.getLoading().get() false
        flag 7 (0x80L): viewModel.getLoading().get() true
        flag 8 (0x100L): viewModel.getEmptyStateObservable().get() false
        flag 9 (0x200L): viewModel.getEmptyStateObservable().get() true
        flag 10 (0x400L): viewModel.getHasCommentsObservable().get() false
        flag 11 (0x800L): viewModel.getHasCommentsObservable().get() true
    flag mapping end*/
}
