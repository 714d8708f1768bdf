/*
 * Binds a photo detail view model to a screen that holds a list, a floating button, an empty view
 * and a title text. It also observes three values inside the model, assetTitle, currentPosition
 * and photos, each registered in its own slot so that a change to it sets its own dirty bit.
 * executeBindings uses masks over those bits to refresh only what depends on them: the title text,
 * or the list together with its current position through PhotoBindings.bindPhotos. Two click
 * listeners, attached on a full bind, call showContent from the button and showLoading from the
 * empty view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.comments3.PhotoBindings;
import app.comments3.PhotoDetailViewModel;

public class RecyclerFabBinding2 extends RecyclerFabBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Carries source id 1 and is attached to fab.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Carries source id 2 and is attached to emptyView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings fills slots 0 to 4; slot 0 is the FrameLayout root kept in this class and the
     * other four go to the superclass.
     */
    public RecyclerFabBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerFabBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            );
        this.emptyView.setTag(null);
        this.emptyView2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listView.setTag(null);
        this.fab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ClickHandler(this, 1);
        mCallback18 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Bit 0x10 is the full-refresh bit: it is part of all three masks 0x1f, 0x19 and 0x1e, and on
     * its own it selects the listener block.
     */
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false.
        if (30 == variableId) {
            setViewModel((PhotoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks a new view model and is in both 0x19 and 0x1e (0x8 & 0x19 = 0x8), so the title
     * and the list are both re-read and re-registered against the new model, but the listeners are
     * not re-attached.
     */
    public void setViewModel(@Nullable PhotoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the title, 1 for the
        // position and 2 for the photo list; returning true reports that the change needs a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAssetTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPhotos((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    private boolean onChangeViewModelAssetTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelAssetTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A position change sets bit 0x2, which only mask 0x1e includes, so the list is rebound while
     * the title is left as it is.
     */
    private boolean onChangeViewModelCurrentPosition(androidx.databinding.ObservableInt ViewModelCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change sets bit 0x4, inside mask 0x1e, so bindPhotos runs again with the position
     * re-read as well.
     */
    private boolean onChangeViewModelPhotos(androidx.databinding.ObservableList ViewModelPhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read at tap time; with none bound the tap is ignored, and any other source
        // id falls through with no action.
        switch (sourceId) {
            case 1: {
                PhotoDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showContent();
                }
                break;
            }
            case 2: {
                PhotoDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showLoading();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change after this point sets a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelAssetTitleGet = null;
        androidx.databinding.ObservableInt viewModelCurrentPosition = null;
        androidx.databinding.ObservableList viewModelPhotos = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAssetTitle = null;
        int viewModelCurrentPositionGet = 0;

        // 0x1f is the union of every bit, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, a title change sets 0x1: 0x1 & 0x19 = 0x1, so the title is read, and
            // 0x1 & 0x1e = 0, so the list block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assetTitle
                        viewModelAssetTitle = viewModel.getAssetTitle();
                    }
                    // Registration runs even with a null model, passing null for slot 0, so the
                    // slot is always tied to whatever the current model returns.
                    updateRegistration(0, viewModelAssetTitle);


                if (viewModelAssetTitle != null) {
                    // read viewModel.assetTitle.get()
                    viewModelAssetTitleGet = viewModelAssetTitle.get();
                }
            }
            // Position and list are read and registered together because bindPhotos needs both, so
            // a change to either one refreshes the two values.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPosition
                        viewModelCurrentPosition = viewModel.getCurrentPosition();
                        // read viewModel.photos
                        viewModelPhotos = viewModel.getPhotos();
                    }
                    updateRegistration(1, viewModelCurrentPosition);
                    updateRegistration(2, viewModelPhotos);


                // With no position observable, the index passed on stays 0.
                if (viewModelCurrentPosition != null) {
                    // read viewModel.currentPosition.get()
                    viewModelCurrentPositionGet = viewModelCurrentPosition.get();
                }
            }
        }
        // Listeners are attached only on a full refresh (0x10), which the constructor starts
        // through invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.emptyView.setOnClickListener(mCallback18);
            this.fab.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView2, viewModelAssetTitleGet);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Receives the list and the current position together; with a null model it gets a
            // null list and position 0.
            PhotoBindings.bindPhotos(this.listView, viewModelPhotos, viewModelCurrentPositionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
