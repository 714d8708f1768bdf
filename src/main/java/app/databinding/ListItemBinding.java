/*
 * Binds a screen with a status text, a progress bar and a recycler view to a GifSearchViewModel.
 * setViewModel, invalidateAll and the per-observable change handlers only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes those bits, re-reads only the observables
 * whose bits are set, re-registers listeners on them and writes the results into the views. Local
 * field slots 0, 1 and 2 tie the item list, the empty flag and the loading flag to dirty bits 1, 2
 * and 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gifs.approved.RejectedGifBindings;
import app.viewmodel3.GifSearchViewModel;

public class ListItemBinding extends ProgressListBinding {

    /**
     * Both tables are null, so mapBindings fills the bindings array only from views that carry
     * binding tags, with no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView statusText;

    /**
     * Pending-change bits guarded by synchronized(this): 1 item list, 2 empty flag, 4 loading, 8
     * new view model, 16 full rebind. It starts with every bit set, and the constructor's
     * invalidateAll replaces that with 16.
     */
    private long dirtyFlags = -1L;

    /**
     * Requests a four-slot array, and the private constructor reads slots 0 to 3 from it.
     */
    public ListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    /**
     * Observable lists and fields report their changes with fieldId 0, and only that id marks the
     * bit. Returning true lets the library schedule a rebind; any other id is ignored.
     */
    private boolean onChangeItem(ObservableList localItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local slot 1, the empty flag field, by marking bit 2, so only the status text is
     * refreshed.
     */
    private boolean onChangeTitle(ObservableField<Boolean> localTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean localLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 36 is accepted, the same id setViewModel notifies, and it is routed to setViewModel;
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setViewModel((GifSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 16 lies in every mask executeBindings tests (0x19, 0x1a, 0x1c), so this forces all three
     * observables to be re-read and every view to be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Bit 8 is also in all three masks, because a new view model may expose different observable
     * objects that must each be re-registered.
     */
    public void setViewModel(@Nullable GifSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a change that arrives while
            // the views are being written sets a fresh bit for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField<Boolean> emptyFlag = null;
        androidx.databinding.ObservableList item = null;
        GifSearchViewModel viewModel = this.viewModel;
        int loadingInteger = 0;
        boolean emptyFlagBoolean = false;
        Boolean emptyFlagGet = null;
        boolean loadingGet = false;
        androidx.databinding.ObservableBoolean loading = null;
        int emptyFlagVisibility = 0;
        // Example: when only the loading flag changes, the snapshot is 4. 4 & 0x19 and 4 & 0x1a
        // are 0 while 4 & 0x1c is 4, so only loading is re-read and only the progress bar is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.item
                    item = viewModel.getItems();
                }
                // Moves the slot-0 listener to the current list, or drops it when the view model
                // is null.
                updateRegistration(0, item);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyFlag
                    emptyFlag = viewModel.getEmptyFlag();
                }
                updateRegistration(1, emptyFlag);


                // With no field, the Boolean stays null, and safeUnbox turns null into false,
                // which sets the status text to GONE.
                if (emptyFlag != null) {
                    // read viewModel.emptyFlag.get()
                    emptyFlagGet = emptyFlag.get();
                }
                // read safeUnbox(viewModel.emptyFlag.get())
                emptyFlagBoolean = safeUnbox(emptyFlagGet);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= emptyFlagBoolean ? 0x100L : 0x80L;
                }

                // read safeUnbox(viewModel.emptyFlag.get()) ? View.VISIBLE : View.GONE
                emptyFlagVisibility = ((emptyFlagBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                updateRegistration(2, loading);


                if (loading != null) {
                    // read viewModel.loading.get()
                    loadingGet = loading.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= loadingGet ? 0x40L : 0x20L;
                }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                loadingInteger = ((loadingGet) ? (0) : (android.view.View.GONE));
            }
        }
        // The writes use the same masks as the reads above, so a view is written only when its
        // value was computed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.statusText.setVisibility(emptyFlagVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressBar.setVisibility(loadingInteger);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // item is null here when the view model is null, and that null is passed on as well.
            RejectedGifBindings.updateRejectedList(this.recyclerView, item);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ObservableList) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 1 goes to the superclass as the recycler view and slot 2 as the progress bar; slot 0 is
     * the root layout and slot 3 the status text. Each tagged view has its binding tag cleared,
     * and invalidateAll schedules the first full bind.
     */
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ContentLoadingProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
