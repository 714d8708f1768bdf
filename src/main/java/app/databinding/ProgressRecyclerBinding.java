/*
 * Binds a FeaturedGifsViewModel to a progress bar, a RecyclerView and a status text, and keeps
 * them in step with three observables from it. executeBindings registers the items list, the
 * loading ObservableBoolean and the empty-flag ObservableField in local slots 0 to 2. When one of
 * them changes, onFieldChange sets that slot's dirty bit, and the next pass rebinds only the view
 * it feeds. Bits 0x1, 0x2 and 0x4 stand for those three observables, 0x8 for a new view model and
 * 0x10 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.FeaturedGifsViewModel;
import gifs.approved.PendingGifBindings;

public class ProgressRecyclerBinding extends RecyclerBinding {

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    private final TextView statusView;

    public ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0, 1 and 2, used by updateRegistration for the items, loading
        // and empty-flag observables.
        super(bindingComponent, root, 3
                , (ContentLoadingProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It is part of all three section masks, so every
                // view is refreshed.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((FeaturedGifsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FeaturedGifsViewModel ViewModel) {
        // The view model is kept in the inherited field named adapter, which executeBindings
        // reads. Bit 0x8 is in every mask, so all three observables are re-read and re-registered
        // from the new model.
        this.adapter = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelReady((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFlag((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReady(ObservableBoolean ViewModelReady, int fieldId) {
        // Only field id 0, the whole-object change these observables report, marks the binding
        // dirty. Returning true tells ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableField ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableList ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelFlagBooleanViewVISIBLEViewGONE = 0;
        int viewModelReadyBooleanViewVISIBLEViewGONE = 0;
        ObservableList viewModelState = null;
        ObservableBoolean viewModelReady = null;
        ObservableField viewModelFlag = null;
        boolean viewModelFlagGet = false;
        boolean viewModelReadyGet = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeaturedGifsViewModel viewModel = adapter;
        // 0x1f is the union of all five bits. Each of the three masks below adds one observable
        // bit to 0x18, the view-model and full-rebind bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelState = viewModel.getItems();
                    }
                    // Moves the slot-0 listener onto the current list. With a null view model it
                    // registers null, which drops any old listener.
                    updateRegistration(0, viewModelState);
            }
            // For example, when loading flips to true, only bit 0x2 is set. This block reads true
            // and makes progressBar VISIBLE, while 0x2 misses masks 0x19 and 0x1c, so the list and
            // the status text are left alone.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelReady = viewModel.getLoading();
                    }
                    updateRegistration(1, viewModelReady);


                    if (viewModelReady != null) {
                        viewModelReadyGet = viewModelReady.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelReadyGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    viewModelReadyBooleanViewVISIBLEViewGONE = ((viewModelReadyGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelFlag = viewModel.getEmptyFlag();
                    }
                    updateRegistration(2, viewModelFlag);


                    // A null ObservableField or a null value unboxes to false, so statusView is
                    // GONE.
                    viewModelFlagGet = safeUnbox((viewModelFlag != null) ? (Boolean) viewModelFlag.get() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelFlagGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    viewModelFlagBooleanViewVISIBLEViewGONE = ((viewModelFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.statusView.setVisibility(viewModelFlagBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.progressBar.setVisibility(viewModelReadyBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on a list change, a new view model or a full rebind; viewModelState is null
            // when the view model is null.
            PendingGifBindings.updatePendingList(this.recyclerView, viewModelState);
        }
    }
}
