/*
 * Keeps the player screen's buttons, groups, list, thumbnail and loading bar in step with a
 * GalbeDexViewModel whose state lives in observable fields. A new model, or a change in one
 * observable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and
 * re-registers just the observables whose masks match the taken bits. It turns visibility booleans
 * into View.VISIBLE or View.GONE and writes the results to the views. Clicks come back through
 * onClick by source id and call model methods when a model is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telvora.utils.AutoFitTextureView;

import app.gif.bindings.GifBindingAdapters;
import callback.ClickHandler;
import app.viewmodel.GalbeDexViewModel;

/**
 * Binds a GalbeDexViewModel to the player screen. It tracks eleven observable fields, the model
 * itself and a full-refresh bit in one dirty-flag word, and it receives the seven click callbacks
 * through ClickHandler.
 */
public class PlayerScreenBinding2 extends PlayerScreenBinding implements ClickHandler.ClickCallback  {

    // view ids mapped to their index in the bindings array
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression are found by id and stored in slots 14 to 29
        // of the 30-slot array; slots 0 to 13 are the bound views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230811, 14);
        sViewsWithIds.put(2131231564, 15);
        sViewsWithIds.put(2131230826, 16);
        sViewsWithIds.put(2131231565, 17);
        sViewsWithIds.put(2131231102, 18);
        sViewsWithIds.put(2131231509, 19);
        sViewsWithIds.put(2131231592, 20);
        sViewsWithIds.put(2131231259, 21);
        sViewsWithIds.put(2131231722, 22);
        sViewsWithIds.put(2131231648, 23);
        sViewsWithIds.put(2131231531, 24);
        sViewsWithIds.put(2131231532, 25);
        sViewsWithIds.put(2131231630, 26);
        sViewsWithIds.put(2131231615, 27);
        sViewsWithIds.put(2131231441, 28);
        sViewsWithIds.put(2131231636, 29);
    }
    /**
     * One pending-change bit per entry of the flag mapping, from 0x1 up to 0x1000; the all-ones
     * start value is replaced in invalidateAll before any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout4;
    @androidx.annotation.NonNull
    private final RelativeLayout containerLayout;
    // listeners
    private final View.OnClickListener clickListener3;
    /**
     * One listener per source id 1 to 7; which view gets which is fixed in executeBindings under
     * bit 0x1000.
     */
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener2;

    public PlayerScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private PlayerScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching localFieldIds 0 to 10 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 11
            , (AppBarLayout) bindings[14]
            , (ImageView) bindings[16]
            , (ImageButton) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (CheckBox) bindings[7]
            , (RecyclerView) bindings[9]
            , (Group) bindings[10]
            , (Group) bindings[11]
            , (View) bindings[18]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (VideoView) bindings[21]
            , (ContentLoadingProgressBar) bindings[13]
            , (ImageView) bindings[28]
            , (AutoFitTextureView) bindings[19]
            , (Barrier) bindings[24]
            , (ConstraintLayout) bindings[25]
            , (TextView) bindings[8]
            , (Group) bindings[12]
            , (Toolbar) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[27]
            , (TextView) bindings[23]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (ProgressBar) bindings[22]
            );
        this.closeButton.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.checkBox.setTag(null);
        this.listView.setTag(null);
        this.detailsGroup.setTag(null);
        this.priceGroup.setTag(null);
        this.iconImage.setTag(null);
        this.thumbnailImage.setTag(null);
        // Root and container are kept in this class rather than the base class; the container
        // later receives the listener with source id 1.
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.titleText.setTag(null);
        this.extraGroup.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener2 = new ClickHandler(this, 2);
        // Requests the first bind, which is the pass that attaches the listeners because it
        // carries the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask executeBindings tests, so one pass rereads all
                // eleven observables and attaches the seven listeners.
                mDirtyFlags = 0x1000L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 13 is the only variable handled; any other returns false.
            case 13 :
                setViewModel((GalbeDexViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable GalbeDexViewModel ViewModel) {
            this.viewModel = ViewModel;
        synchronized(this) {
                // Every property mask includes 0x800, so a new model rereads all observables and
                // moves their registrations, but the listener block tests 0x1000 alone and is
                // skipped.
                mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot updateRegistration used for one observable; the case picks
        // the cast and the dirty bit. Ids outside 0 to 10 return false.
        switch (localFieldId) {
            case 0 :
                return onFlag0Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFlag1Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onFlag2Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onFlag3Changed((androidx.databinding.ObservableArrayList) object, fieldId);
            case 4 :
                return onFlag4Changed((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onFlag5Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onFlag6Changed((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onFlag7Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onFlag8Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onFlag9Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onFlag10Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets 0x1; the only mask with that bit besides 0x1fff is 0x1801, so a change rewrites
     * priceGroup's visibility and nothing else.
     */
    private boolean onFlag0Changed(androidx.databinding.ObservableBoolean ViewModelIsPreviewVisible, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what the observable reports on set; any other fieldId leaves the bits
            // untouched and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which matches mask 0x1802 and rewrites iconImage's enabled state.
     */
    private boolean onFlag1Changed(androidx.databinding.ObservableBoolean ViewModelIsPreviewEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which matches mask 0x1804 and rewrites the visibility of listView and
     * thumbnailImage.
     */
    private boolean onFlag2Changed(androidx.databinding.ObservableBoolean ViewModelIsUploadButtonVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8 for a change to the list, reported with fieldId 0, and mask 0x1808 passes
     * the list again to setGifFrames.
     */
    private boolean onFlag3Changed(androidx.databinding.ObservableArrayList ViewModelSelectedItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which matches mask 0x1810 and updates the checkbox's checked state.
     */
    private boolean onFlag4Changed(androidx.databinding.ObservableField ViewModelTermsAccepted, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which matches mask 0x1820 and rewrites detailsGroup's visibility.
     */
    private boolean onFlag5Changed(androidx.databinding.ObservableBoolean ViewModelIsSelectionVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which matches mask 0x1840 and reloads the thumbnail from the new URL.
     */
    private boolean onFlag6Changed(androidx.databinding.ObservableField ViewModelSelectedFrameUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which matches mask 0x1880 and rewrites extraGroup's visibility.
     */
    private boolean onFlag7Changed(androidx.databinding.ObservableBoolean ViewModelIsSubmitVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which matches mask 0x1900 and rewrites the enabled state of the three
     * buttons.
     */
    private boolean onFlag8Changed(androidx.databinding.ObservableBoolean ViewModelIsSaveEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which matches mask 0x1a00 and rewrites the loading bar's visibility.
     * Example: 0x200 & 0x1900 is 0, so the buttons are left alone.
     */
    private boolean onFlag9Changed(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which matches mask 0x1c00 and rewrites listView's enabled state.
     */
    private boolean onFlag10Changed(androidx.databinding.ObservableBoolean ViewModelIsListEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving mid-bind sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean viewModelTermsAccepted = false;
        int viewModelIsUploadButtonVisible = 0;
        int viewModelIsSubmitVisible = 0;
        int viewModelIsSelectionVisible = 0;
        java.lang.String viewModelSelectedFrameUrl = null;
        boolean viewModelIsPreviewEnabled = false;
        int viewModelIsPreviewVisible = 0;
        boolean viewModelIsSaveEnabled = false;
        int viewModelIsLoading = 0;
        boolean viewModelIsListEnabled = false;
        // Read once into a local so the whole pass works from one model even if setViewModel runs
        // meanwhile.
        GalbeDexViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList viewModelSelectedItems = null;
        androidx.databinding.ObservableField viewModelTermsAccepted1 = null;
        androidx.databinding.ObservableBoolean viewModelIsUploadButtonVisible1 = null;
        androidx.databinding.ObservableBoolean viewModelIsSubmitVisible1 = null;
        androidx.databinding.ObservableBoolean viewModelIsSelectionVisible1 = null;
        androidx.databinding.ObservableField viewModelSelectedFrameUrl1 = null;
        androidx.databinding.ObservableBoolean viewModelIsPreviewVisible1 = null;
        androidx.databinding.ObservableBoolean viewModelIsPreviewEnabled1 = null;
        androidx.databinding.ObservableBoolean viewModelIsSaveEnabled1 = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading1 = null;
        androidx.databinding.ObservableBoolean viewModelIsListEnabled1 = null;
        java.lang.Boolean viewModelTermsAccepted1Get = null;
        boolean viewModelIsPreviewVisibleGet = false;
        boolean viewModelIsUploadButtonVisibleGet = false;
        boolean viewModelIsSelectionVisibleGet = false;
        boolean viewModelIsSubmitVisibleGet = false;
        boolean viewModelIsLoadingGet = false;

        // 0x1fff covers bits 0 to 12, so any pending change enters; each block below then tests
        // its own mask.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // Example: after setViewModel dirtyFlags is 0x800, and 0x800 & 0x1801 is nonzero,
                // so this block and each sibling reread their observable from the new model.
                if ((dirtyFlags & 0x1801L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isPreviewVisible()
                            viewModelIsPreviewVisible1 = viewModel.isPreviewVisible();
                        }
                        // Points slot 0 at the current model's observable and drops the old one; a
                        // null model or field unregisters the slot and leaves the value false, so
                        // priceGroup becomes GONE.
                        updateRegistration(0, viewModelIsPreviewVisible1);


                        if (viewModelIsPreviewVisible1 != null) {
                            // read viewModel.isPreviewVisible().get()
                            viewModelIsPreviewVisibleGet = viewModelIsPreviewVisible1.get();
                        }
                    // Records the branch taken in the local copy only; mDirtyFlags is not changed
                    // by it.
                    if ((dirtyFlags & 0x1801L) != 0) {
                        if (viewModelIsPreviewVisibleGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read viewModel.isPreviewVisible() ? View.VISIBLE : View.GONE
                        viewModelIsPreviewVisible = viewModelIsPreviewVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1802L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsPreviewEnabled()
                            viewModelIsPreviewEnabled1 = viewModel.isPreviewEnabled();
                        }
                        // With no model or field the value stays false and iconImage is disabled.
                        updateRegistration(1, viewModelIsPreviewEnabled1);


                        if (viewModelIsPreviewEnabled1 != null) {
                            // read viewModel.getIsPreviewEnabled().get()
                            viewModelIsPreviewEnabled = viewModelIsPreviewEnabled1.get();
                        }
                }
                if ((dirtyFlags & 0x1804L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsUploadButtonVisible()
                            viewModelIsUploadButtonVisible1 = viewModel.isUploadButtonVisible();
                        }
                        // A false or missing value gives View.GONE for both listView and
                        // thumbnailImage.
                        updateRegistration(2, viewModelIsUploadButtonVisible1);


                        if (viewModelIsUploadButtonVisible1 != null) {
                            // read viewModel.getIsUploadButtonVisible().get()
                            viewModelIsUploadButtonVisibleGet = viewModelIsUploadButtonVisible1.get();
                        }
                    if ((dirtyFlags & 0x1804L) != 0) {
                        if (viewModelIsUploadButtonVisibleGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.getIsUploadButtonVisible() ? View.VISIBLE : View.GONE
                        viewModelIsUploadButtonVisible = viewModelIsUploadButtonVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1808L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSelectedItems()
                            viewModelSelectedItems = viewModel.getSelectedItems();
                        }
                        // Registration makes changes to the list's contents set bit 0x8; the list
                        // itself is handed on unchanged.
                        updateRegistration(3, viewModelSelectedItems);
                }
                if ((dirtyFlags & 0x1810L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTermsAccepted()
                            viewModelTermsAccepted1 = viewModel.getTermsAccepted();
                        }
                        updateRegistration(4, viewModelTermsAccepted1);


                        // The raw ObservableField is read as a Boolean; safeUnbox maps a null
                        // value, field or model to false, which unchecks the box.
                        if (viewModelTermsAccepted1 != null) {
                            // read viewModel.getTermsAccepted().get()
                            viewModelTermsAccepted1Get = (java.lang.Boolean) viewModelTermsAccepted1.get();
                        }
                        // read safeUnbox(viewModel.getTermsAccepted().get())
                        viewModelTermsAccepted = safeUnbox(viewModelTermsAccepted1Get);
                }
                if ((dirtyFlags & 0x1820L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsSelectionVisible()
                            viewModelIsSelectionVisible1 = viewModel.isSelectionVisible();
                        }
                        updateRegistration(5, viewModelIsSelectionVisible1);


                        if (viewModelIsSelectionVisible1 != null) {
                            // read viewModel.getIsSelectionVisible().get()
                            viewModelIsSelectionVisibleGet = viewModelIsSelectionVisible1.get();
                        }
                    if ((dirtyFlags & 0x1820L) != 0) {
                        if (viewModelIsSelectionVisibleGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read viewModel.getIsSelectionVisible() ? View.VISIBLE : View.GONE
                        viewModelIsSelectionVisible = viewModelIsSelectionVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1840L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSelectedFrameUrl()
                            viewModelSelectedFrameUrl1 = viewModel.getSelectedFrameUrl();
                        }
                        // The URL stays null when the model or field is missing, and that null is
                        // what loadImage receives.
                        updateRegistration(6, viewModelSelectedFrameUrl1);


                        if (viewModelSelectedFrameUrl1 != null) {
                            // read viewModel.getSelectedFrameUrl().get()
                            viewModelSelectedFrameUrl = (java.lang.String) viewModelSelectedFrameUrl1.get();
                        }
                }
                if ((dirtyFlags & 0x1880L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsSubmitVisible()
                            viewModelIsSubmitVisible1 = viewModel.isSubmitVisible();
                        }
                        updateRegistration(7, viewModelIsSubmitVisible1);


                        if (viewModelIsSubmitVisible1 != null) {
                            // read viewModel.getIsSubmitVisible().get()
                            viewModelIsSubmitVisibleGet = viewModelIsSubmitVisible1.get();
                        }
                    if ((dirtyFlags & 0x1880L) != 0) {
                        if (viewModelIsSubmitVisibleGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read viewModel.getIsSubmitVisible() ? View.VISIBLE : View.GONE
                        viewModelIsSubmitVisible = viewModelIsSubmitVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1900L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsSaveEnabled()
                            viewModelIsSaveEnabled1 = viewModel.isSaveEnabled();
                        }
                        // A missing model or field leaves this false, disabling all three buttons.
                        updateRegistration(8, viewModelIsSaveEnabled1);


                        if (viewModelIsSaveEnabled1 != null) {
                            // read viewModel.getIsSaveEnabled().get()
                            viewModelIsSaveEnabled = viewModelIsSaveEnabled1.get();
                        }
                }
                if ((dirtyFlags & 0x1a00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsLoading()
                            viewModelIsLoading1 = viewModel.getLoading();
                        }
                        // Slot 9 watches the observable returned by getLoading; its value decides
                        // between VISIBLE and GONE for loadingBar.
                        updateRegistration(9, viewModelIsLoading1);


                        if (viewModelIsLoading1 != null) {
                            // read viewModel.getIsLoading().get()
                            viewModelIsLoadingGet = viewModelIsLoading1.get();
                        }
                    if ((dirtyFlags & 0x1a00L) != 0) {
                        if (viewModelIsLoadingGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.getIsLoading() ? View.VISIBLE : View.GONE
                        viewModelIsLoading = viewModelIsLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1c00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsListEnabled()
                            viewModelIsListEnabled1 = viewModel.isGifReady();
                        }
                        // Slot 10 watches the model's isGifReady observable; its value decides
                        // whether listView is enabled.
                        updateRegistration(10, viewModelIsListEnabled1);


                        if (viewModelIsListEnabled1 != null) {
                            // read viewModel.getIsListEnabled().get()
                            viewModelIsListEnabled = viewModelIsListEnabled1.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1900L) != 0) {

            // One flag drives the enabled state of all three buttons.
            this.closeButton.setEnabled(viewModelIsSaveEnabled);
            this.primaryButton.setEnabled(viewModelIsSaveEnabled);
            this.secondaryButton.setEnabled(viewModelIsSaveEnabled);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Listeners are attached here and nowhere else; a new model is still used because
            // onClick reads this.viewModel at click time.
            this.closeButton.setOnClickListener(clickListener2);
            this.primaryButton.setOnClickListener(clickListener4);
            this.secondaryButton.setOnClickListener(clickListener5);
            this.checkBox.setOnClickListener(clickListener6);
            this.iconImage.setOnClickListener(clickListener3);
            this.containerLayout.setOnClickListener(clickListener1);
            this.titleText.setOnClickListener(clickListener7);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // The adapter calls setChecked only when the state differs, so rebinding the same
            // value does not fire checked-change callbacks again.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelTermsAccepted);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // May receive null when no model or list is available.
            GifBindingAdapters.setGifFrames(this.listView, viewModelSelectedItems);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.listView.setEnabled(viewModelIsListEnabled);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // listView and thumbnailImage share the upload-button visibility value.
            this.listView.setVisibility(viewModelIsUploadButtonVisible);
            this.thumbnailImage.setVisibility(viewModelIsUploadButtonVisible);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.detailsGroup.setVisibility(viewModelIsSelectionVisible);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.priceGroup.setVisibility(viewModelIsPreviewVisible);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.iconImage.setEnabled(viewModelIsPreviewEnabled);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            GifBindingAdapters.loadImage(this.thumbnailImage, viewModelSelectedFrameUrl);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.loadingBar.setVisibility(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.extraGroup.setVisibility(viewModelIsSubmitVisible);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source ids follow the listener setup: 1 is containerLayout (retry), 2 closeButton
        // (openFrameGallery), 3 iconImage (stopRecording), 4 primaryButton (validateAndSubmit), 5
        // secondaryButton (startRecording), 6 checkBox (toggleTerms) and 7 titleText
        // (showTermsDialog).
        switch(sourceId) {
            case 1: {
                GalbeDexViewModel viewModel = this.viewModel;
                // Each case reads the model at click time and does nothing when none is bound.
                if (viewModel != null) {
                    viewModel.retry();
                }
                break;
            }
            case 2: {
                GalbeDexViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openFrameGallery();
                }
                break;
            }
            case 3: {
                GalbeDexViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.stopRecording();
                }
                break;
            }
            case 4: {
                GalbeDexViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.validateAndSubmit();
                }
                break;
            }
            case 5: {
                GalbeDexViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startRecording();
                }
                break;
            }
            case 6: {
                GalbeDexViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleTerms();
                }
                break;
            }
            case 7: {
                GalbeDexViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showTermsDialog();
                }
                break;
            }
            // An unknown source id is ignored.
            default:
                break;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.isPreviewVisible()
        flag 1 (0x2L): viewModel.getIsPreviewEnabled()
        flag 2 (0x4L): viewModel.getIsUploadButtonVisible()
        flag 3 (0x8L): viewModel.getSelectedItems()
        flag 4 (0x10L): viewModel.getTermsAccepted()
        flag 5 (0x20L): viewModel.getIsSelectionVisible()
        flag 6 (0x40L): viewModel.getSelectedFrameUrl()
        flag 7 (0x80L): viewModel.getIsSubmitVisible()
        flag 8 (0x100L): viewModel.getIsSaveEnabled()
        flag 9 (0x200L): viewModel.getIsLoading()
        flag 10 (0x400L): viewModel.getIsListEnabled()
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.getIsLoading() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.getIsLoading() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.getIsUploadButtonVisible() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.getIsUploadButtonVisible() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.getIsSubmitVisible() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.getIsSubmitVisible() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.isPreviewVisible() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.isPreviewVisible() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.getIsSelectionVisible() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.getIsSelectionVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
