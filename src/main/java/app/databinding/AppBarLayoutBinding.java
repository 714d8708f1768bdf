/*
 * Binds a GifPreviewDeleteViewModel, held in handler, to an app bar layout. executeBindings copies
 * the view model's selected, createdDate, checked, gifUrl and loading observables onto
 * subtitleText, searchImage, profileImage and loadingIndicator. Four ClickHandler listeners send
 * taps back through onClick to the view model. One dirtyFlags word, guarded by synchronized(this),
 * is shared by every path: the onChange methods, setViewModel and invalidateAll set bits, and
 * executeBindings takes and clears them, then touches only the views whose bits were set.
 * Observables are registered into slots 0 to 4 during executeBindings, and onFieldChange maps a
 * slot back to its bit, so a later change to one observable schedules only its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import image.ImageBindingAdapter;

/**
 * Bits: 0x1 slot 0 (selected), 0x2 slot 1 (createdDate), 0x4 slot 2 (checked), 0x8 slot 3
 * (gifUrl), 0x10 slot 4 (loading), 0x20 a new view model, 0x40 the full bind from invalidateAll;
 * 0x7f tests for any of them.
 */
public class AppBarLayoutBinding extends CollapsingToolbarBinding implements ClickHandler.ClickCallback {

    /**
     * Pairs the layout ids of views that have no binding expression with their positions 8 to 12
     * in the array that mapBindings fills; the private constructor hands those five entries to the
     * superclass.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Set from views[0]; it takes no bound values.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // Click listeners
    private final View.OnClickListener closeClickListener;
    /**
     * Each listener is a ClickHandler carrying a click id that onClick maps: 4 on
     * notificationImage calls onShareClicked, 2 on searchImage calls onHideClicked, 3 on moreImage
     * calls onSaveClicked, and 1 on toolbarContainer calls onReportClicked.
     */
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener previousClickListener;
    private final View.OnClickListener menuClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before any pass; the
     * constructor's invalidateAll then narrows it to 0x40.
     */
    private long dirtyFlags = -1L;
    /**
     * Set from views[1]; it receives menuClickListener in the full bind.
     */
    @NonNull
    private final RelativeLayout toolbarContainer;

    // View id -> index in the mapped views array
    static {
        // The five slots line up with the AppBarLayout, Toolbar, ImageView, TextView and plain
        // View that the private constructor casts from views[8] to views[12].
        viewIdMap.put(2131230811, 8);
        viewIdMap.put(2131231564, 9);
        viewIdMap.put(2131230826, 10);
        viewIdMap.put(2131231565, 11);
        viewIdMap.put(2131231737, 12);
    }

    /**
     * mapBindings fills a 13-element array with the views found under root, and the private
     * constructor unpacks it by index.
     */
    public AppBarLayoutBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 13, null, viewIdMap));
    }

    /**
     * Reached through onFieldChange for slot 1, which holds createdDate. fieldId 0 means the whole
     * observable changed, so it sets 0x2 and returns true, and the base class then requests a
     * rebind; any other fieldId is ignored.
     */
    private boolean onChangeTitle(ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds selected; its 0x1 bit rebinds only subtitleText's visibility.
     */
    private boolean onChangeName(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds checked; its 0x4 bit rebinds searchImage's visibility.
     */
    private boolean onChangeSubtitle(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds gifUrl; its 0x8 bit reloads profileImage.
     */
    private boolean onChangeCaption(ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the loading flag; its 0x10 bit rebinds loadingIndicator's visibility.
     */
    private boolean onChangeButtonVisible(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 12; the cast throws if the object is not a
     * GifPreviewDeleteViewModel. Any other id returns false so the caller knows the variable is
     * not used here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((app.viewmodel3.GifPreviewDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns rather than ORs, so pending bits are replaced by 0x40. Every group mask includes
     * 0x40, so the next pass re-reads all five observables and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Sets 0x20, which every group mask includes, so all observables are re-read from the new view
     * model and re-registered. 0x40 is not set, so the listeners are not reattached. The value may
     * be null.
     */
    public void setViewModel(@Nullable app.viewmodel3.GifPreviewDeleteViewModel ViewModel) {
        this.handler = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Each case copies handler into a local before the null check, so a setViewModel on another
     * thread cannot swap it between the check and the call. Unknown ids and a missing view model
     * do nothing.
     */
    @Override
    public final void onClick(int clickId, @Nullable View view) {
        switch (clickId) {
            case 1: {
                app.viewmodel3.GifPreviewDeleteViewModel handler = this.handler;
                if (handler != null) {
                    handler.onReportClicked();
                }

                break;
            }
            case 2: {
                app.viewmodel3.GifPreviewDeleteViewModel handler = this.handler;
                if (handler != null) {
                    handler.onHideClicked();
                }

                break;
            }
            case 3: {
                app.viewmodel3.GifPreviewDeleteViewModel handler = this.handler;
                if (handler != null) {
                    handler.onSaveClicked();
                }

                break;
            }
            case 4: {
                app.viewmodel3.GifPreviewDeleteViewModel handler = this.handler;
                if (handler != null) {
                    handler.onShareClicked();
                }

                break;
            }
        }
    }

    /**
     * Works in two phases: it reads each dirty observable, registering it and computing visibility
     * values, and then it pushes those values to the views. Example: a change to selected alone
     * leaves 0x1. The 0x61 test passes, so selected is re-read and subtitleText's visibility is
     * set; 0x62 fails, so createdDate and subtitleText's text stay untouched.
     */
    @Override
    protected void executeBindings() {
        // The copy and clear happen under the same lock the setters use, so a change that arrives
        // mid-pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelVisibleGone2 = 0;
        ObservableField<java.lang.Boolean> viewModelGetSelected = null;
        java.lang.String viewModelGetCreatedDate = null;
        int viewModelVisibleGone1 = 0;
        ObservableField<java.lang.Boolean> viewModelGetChecked = null;
        java.lang.String viewModelGetImageUrl4 = null;
        int viewModelVisibleGone3 = 0;
        ObservableBoolean viewModelIsVisible = null;
        app.viewmodel3.GifPreviewDeleteViewModel viewModel = this.handler;

        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelected()
                    viewModelGetSelected = viewModel.getSelected();
                }
                // Replaces whatever observable slot 0 held; with a null view model, null is
                // registered and the old field stops notifying this binding.
                updateRegistration(0, viewModelGetSelected);

                // safeUnbox turns a missing field or a null value into false, so subtitleText
                // becomes GONE rather than throwing.
                boolean viewModelSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetSelected != null ? viewModelGetSelected.get() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelSelected) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.getSelected().get() ? View.VISIBLE : View.GONE
                viewModelVisibleGone2 = ((viewModelSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 covers createdDate; with no view model or no field, subtitleText gets null
            // text.
            if ((dirtyFlags & 0x62L) != 0) {

                ObservableField<java.lang.String> viewModelCreatedDate = null;
                if (viewModel != null) {
                    // read viewModel.getCreatedDate()
                    viewModelCreatedDate = viewModel.getCreatedDate();
                }
                updateRegistration(1, viewModelCreatedDate);

                if (viewModelCreatedDate != null) {
                    viewModelGetCreatedDate = viewModelCreatedDate.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getChecked()
                    viewModelGetChecked = viewModel.getChecked();
                }
                updateRegistration(2, viewModelGetChecked);

                // Same unboxing rule: a missing checked value hides searchImage.
                boolean viewModelChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetChecked != null ? viewModelGetChecked.get() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelChecked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.getChecked().get() ? View.VISIBLE : View.GONE
                viewModelVisibleGone1 = ((viewModelChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                ObservableField<java.lang.String> viewModelGifUrl = null;
                if (viewModel != null) {
                    // read viewModel.getGifUrl()
                    viewModelGifUrl = viewModel.getGifUrl();
                }
                updateRegistration(3, viewModelGifUrl);

                if (viewModelGifUrl != null) {
                    viewModelGetImageUrl4 = viewModelGifUrl.get();
                }
            }
            // The value read for slot 4 comes from getLoading.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisible()
                    viewModelIsVisible = viewModel.getLoading();
                }
                updateRegistration(4, viewModelIsVisible);

                // Defaults to false, so without a loading field the indicator is GONE.
                boolean viewModelVisible = false;
                if (viewModelIsVisible != null) {
                    viewModelVisible = viewModelIsVisible.get();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.isVisible().get() ? View.VISIBLE : View.GONE
                viewModelVisibleGone3 = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only invalidateAll sets 0x40, so listeners are attached on the first pass and after each
        // invalidateAll, but not on a view-model swap.
        if ((dirtyFlags & 0x40L) != 0) {
            this.searchImage.setOnClickListener(this.nextClickListener);
            this.notificationImage.setOnClickListener(this.closeClickListener);
            this.moreImage.setOnClickListener(this.previousClickListener);
            this.toolbarContainer.setOnClickListener(this.menuClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.searchImage.setVisibility(viewModelVisibleGone1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Receives null when there is no view model or gifUrl field.
            ImageBindingAdapter.setImageUrl(this.profileImage, viewModelGetImageUrl4);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.loadingIndicator.setVisibility(viewModelVisibleGone3);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Text and visibility of subtitleText come from different observables, with bits 0x2
            // and 0x1, so either one can update without the other.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetCreatedDate);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.subtitleText.setVisibility(viewModelVisibleGone2);
        }
    }

    /**
     * True while any bit is pending, including the all-ones state before the constructor finishes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings; each cast relies on that
     * slot holding the type registered there. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeCaption((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeButtonVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Passes 5 as the observable slot count, which matches slots 0 to 4. It then clears the tags
     * that mapBindings used to find these views.
     */
    private AppBarLayoutBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 5, (AppBarLayout) views[8], (ImageView) views[10], (ImageView) views[4], (ImageView) views[6],
                (ImageView) views[2], (ImageView) views[5], (ContentLoadingProgressBar) views[7], (Toolbar) views[9],
                (TextView) views[11], (TextView) views[3], (View) views[12]);
        this.searchImage.setTag(null);
        this.notificationImage.setTag(null);
        this.profileImage.setTag(null);
        this.moreImage.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.toolbarContainer = (RelativeLayout) views[1];
        this.toolbarContainer.setTag(null);
        this.loadingIndicator.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // The listeners are built before invalidateAll, so the full pass it schedules attaches
        // non-null listeners.
        closeClickListener = new ClickHandler(this, 4);
        nextClickListener = new ClickHandler(this, 2);
        previousClickListener = new ClickHandler(this, 3);
        menuClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
