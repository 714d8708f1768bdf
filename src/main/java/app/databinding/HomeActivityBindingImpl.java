/*
 * Binds the home screen views to a GalleryViewModel. The constructor maps the view tree, creates
 * three click listeners and marks everything dirty. setViewModel and observable callbacks each set
 * bits in a shared dirty mask, and executeBindings reads and clears that mask. For each bit group
 * it re-reads one observable from the view model, re-registers it in a fixed slot, turns its
 * boolean into VISIBLE or GONE and applies the result. Clicks on the header, status text and
 * footer return through onClick and become view model calls. Bits 0x1 to 0x10 stand for the five
 * observables, 0x20 for a new view model and 0x40 for invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeActivityBindingImpl extends HomeActivityBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ten view ids to slots 8 to 17 of the bindings array. The lower slots are filled
        // from the root and the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230811, 8);
        sViewsWithIds.put(2131231564, 9);
        sViewsWithIds.put(2131230826, 10);
        sViewsWithIds.put(2131231565, 11);
        sViewsWithIds.put(2131231085, 12);
        sViewsWithIds.put(2131231294, 13);
        sViewsWithIds.put(2131231743, 14);
        sViewsWithIds.put(2131231167, 15);
        sViewsWithIds.put(2131231182, 16);
        sViewsWithIds.put(2131231618, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout headerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, with the root in slot 0 and the header layout in
        // slot 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 reserves observable slots 0 to 4, which match the five
        // updateRegistration calls in executeBindings. The casts follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        this.emptyGroup.setTag(null);
        this.loadingGroup.setTag(null);
        // The root and header layouts are kept only in this class, because the base binding
        // exposes neither of them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.matchList.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new callback.ClickHandler(this, 2);
        this.thirdClickListener = new callback.ClickHandler(this, 3);
        this.firstClickListener = new callback.ClickHandler(this, 1);
        // Sets bit 0x40, which every mask in executeBindings contains. The first pass therefore
        // reads all observables and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask instead of OR-ing it in. This is enough, because 0x40 on its own
            // already selects every block in executeBindings.
            mDirtyFlags = 0x40L;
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
        // 23 is the only variable id this binding accepts. Other ids return false.
        if (23 == variableId) {
            setViewModel((app.viewmodel3.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.viewmodel3.GalleryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in the 0x61, 0x62, 0x64, 0x68 and 0x70 masks but not in 0x40. Swapping
            // the view model re-reads and re-registers all five observables but leaves the click
            // listeners as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slots 0 to 4 map to dirty bits
        // 0x1, 0x2, 0x4, 0x8 and 0x10. Returning true reports a change; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onObservableViewModelGetStatusFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onObservableViewModelGetLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onObservableViewModelItems((androidx.databinding.ObservableArrayList) object, fieldId);
            case 3 :
                return onObservableViewModelEmptyFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onObservableViewModelLoadingGroupFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onObservableViewModelGetStatusFlag(androidx.databinding.ObservableBoolean ViewModelGetStatusFlag, int fieldId) {
        // Only fieldId 0 counts as a change of the whole observable. Any other fieldId is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableViewModelGetLoadingFlag(androidx.databinding.ObservableBoolean ViewModelGetLoadingFlag, int fieldId) {
        // Slot 1 sets bit 0x2, which only the 0x62 block checks. Only the progress bar is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableViewModelItems(androidx.databinding.ObservableArrayList ViewModelItems, int fieldId) {
        // Slot 2 sets bit 0x4, so only the items handed to the list adapter are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableViewModelEmptyFlag(androidx.databinding.ObservableBoolean ViewModelEmptyFlag, int fieldId) {
        // Slot 3 sets bit 0x8, which only the 0x68 block checks, so only emptyGroup's visibility
        // is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableViewModelLoadingGroupFlag(androidx.databinding.ObservableBoolean ViewModelLoadingGroupFlag, int fieldId) {
        // Slot 4 sets bit 0x10, which only the 0x70 block checks, so only loadingGroup's
        // visibility is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 comes from the header layout's listener, case 2 from the footer text's and
            // case 3 from the status text's.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.viewmodel3.GalleryViewModel viewModel = this.viewModel;


                // The view model is read once per click. A tap while no view model is set does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShowLoginClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.viewmodel3.GalleryViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRetryClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.viewmodel3.GalleryViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGuestSelected();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is taken and cleared under the lock. Changes that arrive during this pass
            // set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        app.viewmodel3.GalleryViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList viewModelItems = null;
        int matchListvisibilityVISIBLEVISIBLEGONE = 0;
        int emptyGroupvisibilityVISIBLEVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean viewModelGetLoadingFlag = null;
        int loadingGroupvisibilityVISIBLEVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean viewModelEmptyFlag = null;
        androidx.databinding.ObservableBoolean viewModelGetStatusFlag = null;
        androidx.databinding.ObservableBoolean viewModelLoadingGroupFlag = null;
        int progressBarvisibilityVISIBLEVISIBLEGONE = 0;
        boolean viewModelGetStatusFlagT = false;
        boolean viewModelGetLoadingFlagT = false;
        boolean viewModelEmptyFlagT = false;
        boolean viewModelLoadingGroupFlagT = false;


        // 0x7f covers bits 0 to 6, the only bits ever set in mDirtyFlags. When none is set, every
        // read below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // Block for 0x61 (slot 0, a new view model, or invalidateAll). The observable
                    // comes from getPendingFlag, and its value sets matchList's visibility.
                    if (viewModel != null) {
                        // read viewModel.getStatusFlag()
                        viewModelGetStatusFlag = viewModel.getPendingFlag();
                    }
                    // Points observable slot 0 at the current observable, or unregisters it when
                    // that is null. Later changes to it then arrive as localFieldId 0.
                    updateRegistration(0, viewModelGetStatusFlag);


                // A null observable leaves the boolean false, so the list is set to GONE.
                if (viewModelGetStatusFlag != null) {
                    // read viewModel.getStatusFlag().get()
                    viewModelGetStatusFlagT = viewModelGetStatusFlag.get();
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelGetStatusFlagT) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.getStatusFlag().get() ? View.VISIBLE : View.GONE
                    matchListvisibilityVISIBLEVISIBLEGONE = ((viewModelGetStatusFlagT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Block for 0x62. Example: getLoading flips to true, and onFieldChange(1, …, 0) sets
            // bit 0x2. This block then reads true, the 0x62 apply step shows the progress bar, and
            // no other view is touched.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadingFlag()
                        viewModelGetLoadingFlag = viewModel.getLoading();
                    }
                    // Re-registers slot 1 so that a view model swap moves the listener to the new
                    // observable.
                    updateRegistration(1, viewModelGetLoadingFlag);


                if (viewModelGetLoadingFlag != null) {
                    // read viewModel.getLoadingFlag().get()
                    viewModelGetLoadingFlagT = viewModelGetLoadingFlag.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelGetLoadingFlagT) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.getLoadingFlag().get() ? View.VISIBLE : View.GONE
                    progressBarvisibilityVISIBLEVISIBLEGONE = ((viewModelGetLoadingFlagT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Block for 0x64. Only the list's items are read here; no visibility is derived from
            // them.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                // Registers the list in slot 2, so changes to its contents set bit 0x4.
                updateRegistration(2, viewModelItems);
            }

            // Block for 0x68. The observable comes from getLoggedOutFlag and drives emptyGroup's
            // visibility.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmptyFlag()
                        viewModelEmptyFlag = viewModel.getLoggedOutFlag();
                    }
                    // Slot 3 observes getLoggedOutFlag. A null view model unregisters it and the
                    // group becomes GONE.
                    updateRegistration(3, viewModelEmptyFlag);


                if (viewModelEmptyFlag != null) {
                    // read viewModel.getEmptyFlag().get()
                    viewModelEmptyFlagT = viewModelEmptyFlag.get();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelEmptyFlagT) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.getEmptyFlag().get() ? View.VISIBLE : View.GONE
                    emptyGroupvisibilityVISIBLEVISIBLEGONE = ((viewModelEmptyFlagT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Block for 0x70. The observable comes from getLoggedInFlag and drives loadingGroup's
            // visibility.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadingGroupFlag()
                        viewModelLoadingGroupFlag = viewModel.getLoggedInFlag();
                    }
                    // Slot 4 observes getLoggedInFlag. A null view model unregisters it and the
                    // group becomes GONE.
                    updateRegistration(4, viewModelLoadingGroupFlag);


                if (viewModelLoadingGroupFlag != null) {
                    // read viewModel.getLoadingGroupFlag().get()
                    viewModelLoadingGroupFlagT = viewModelLoadingGroupFlag.get();
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelLoadingGroupFlagT) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.getLoadingGroupFlag().get() ? View.VISIBLE : View.GONE
                    loadingGroupvisibilityVISIBLEVISIBLEGONE = ((viewModelLoadingGroupFlagT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // The apply steps reuse the read masks, so a view changes only when its own bit, 0x20
            // or 0x40 is set.
            this.emptyGroup.setVisibility(emptyGroupvisibilityVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.loadingGroup.setVisibility(loadingGroupvisibilityVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on invalidateAll (0x40). They read the view model at
            // click time, so a swap does not need new listeners.
            this.headerLayout.setOnClickListener(this.firstClickListener);
            this.statusText.setOnClickListener(this.thirdClickListener);
            this.footerText.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The items, possibly null, are handed to GlideBindingAdapter.setItems together with
            // the list view.
            bindingadapters.GlideBindingAdapter.setItems(this.matchList, viewModelItems);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Applies the visibility derived from getPendingFlag. With no view model this is GONE.
            this.matchList.setVisibility(matchListvisibilityVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Applies the visibility derived from getLoading. With no view model this is GONE.
            this.progressBar.setVisibility(progressBarvisibilityVISIBLEVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getStatusFlag()
        flag 1 (0x2L): viewModel.getLoadingFlag()
        flag 2 (0x4L): viewModel.getItems()
        flag 3 (0x8L): viewModel.getEmptyFlag()
        flag 4 (0x10L): viewModel.getLoadingGroupFlag()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): !viewModel.getLoadingGroupFlag().get()
        flag 8 (0x100L): viewModel.getLoadingGroupFlag().get()
        flag 9 (0x200L): !viewModel.getEmptyFlag().get()
        flag 10 (0x400L): viewModel.getEmptyFlag().get()
        flag 11 (0x800L): !viewModel.getStatusFlag().get()
        flag 12 (0x1000L): viewModel.getStatusFlag().get()
        flag 13 (0x2000L): !viewModel.getLoadingFlag().get()
        flag 14 (0x4000L): viewModel.getLoadingFlag().get()
    flag mapping end*/
}
