/*
 * Two-way binds an EraseProfileViewModel to a checkbox, an edit text, two text views, a progress
 * bar and a confirm button. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then reads only the observables whose bits are set, registers each under its
 * local field id so later changes come back through onFieldChange, and writes the values into the
 * views. Edits go the other way through four InverseBindingListeners that copy the checkbox state
 * and three texts into the view model's observables. Clicks on the image, container and button
 * reach onClick and call showProgress, toggleCheckbox or confirm.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.account.viewmodel.EraseProfileViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

/**
 * Binds an EraseProfileViewModel to nine views and routes three click sources back to it. In
 * dirtyFlags, bits 0x1 to 0x20 stand for field ids 0 to 5 handled in onFieldChange, 0x40 for a new view model
 * and 0x80 for a full rebind.
 */
public class SettingsToggleBinding extends ProfileFragmentBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id-only views, so mapBindings fills every slot from the layout's binding tags.
        sViewsWithIds = null;
    }

    /**
     * Created once with source ids 2, 3 and 1 in this order and attached only at 0x80:
     * closeClickListener goes on the container, detailsClickListener on the button and
     * saveClickListener on the image.
     */
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener detailsClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;

    @Nullable
    private final ConstraintLayout rootLayout;

    /**
     * Slot 6; written from the view model's email and watched by titleListener.
     */
    @NonNull
    private final TextView titleText;

    public SettingsToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, so the root and eight child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null,
        sViewsWithIds));
    }
    private SettingsToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 6 matches the six field ids 0 to 5 handled in onFieldChange. Slots 0 (root) and 6 (title) are
        // kept in this class, and slots 1 to 5, 7 and 8 go to the base.
        super(bindingComponent, root, 6
            , (Button) bindings[7]
, (CheckBox) bindings[5]
, (EditText) bindings[3]
, (ImageView) bindings[1]
, (ContentLoadingProgressBar) bindings[8]
, (LinearLayout) bindings[4]
, (TextView) bindings[2]
        );
        // Clears the binding tags on every mapped view, including the two kept in this class, now
        // that mapBindings has placed them in slots.
        this.button.setTag(null);
        this.checkBox.setTag(null);
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that handleClick receives: 1 for the image, 2 for
        // the container and 3 for the button, following the listeners set in executeBindings.
        closeClickListener = new callback.ClickHandler(this, 2);
        detailsClickListener = new callback.ClickHandler(this, 3);
        saveClickListener = new callback.ClickHandler(this, 1);
        // Replaces the all-ones initial value with 0x80. Every update mask in executeBindings includes 0x80, so
        // the first bind reads every value and attaches all listeners.
        invalidateAll();

    }

    /**
     * Attached to the checkbox at 0x80 and copies its checked state into getCheckboxChecked; with
     * no view model or a null observable, the change stays in the view only. The set marks 0x10
     * through onFieldChange, and the rebind's CompoundButtonBindingAdapter.setChecked only touches
     * the box when the state differs, which ends the round trip.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            EraseProfileViewModel viewModel = SettingsToggleBinding.this.viewModel;
            if(viewModel != null) {
                ObservableBoolean checkedObserver = viewModel.getCheckboxChecked();
                if(checkedObserver != null) {
                    checkedObserver.set(checked);
                }
            }
        }
    };
    /**
     * Copies the editText contents into getReason, the field that executeBindings writes back into
     * editText under 0x4. A null view model or reason drops the edit.
     */
    private InverseBindingListener subtitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String subtitle = TextViewBindingAdapter.getTextString(editText);
            EraseProfileViewModel viewModel = SettingsToggleBinding.this.viewModel;
            if(viewModel != null) {
                ObservableField reason = viewModel.getReason();
                if(reason != null) {
                    reason.set(subtitle);
                }
            }
        }
    };
    /**
     * Copies titleText into getEmail, the field written back into titleText under 0x8. A null view
     * model or email drops the change.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(SettingsToggleBinding.this.titleText);
            EraseProfileViewModel viewModel = SettingsToggleBinding.this.viewModel;
            if(viewModel != null) {
                ObservableField remail = viewModel.getEmail();
                if(remail != null) {
                    remail.set(value);
                }
            }
        }
    };

    /**
     * Copies secondaryText into getUserGuid, the field written back into secondaryText under 0x2.
     * A null view model or user guid drops the change.
     */
    private InverseBindingListener secondaryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondaryText = TextViewBindingAdapter.getTextString(SettingsToggleBinding.this.secondaryText);
            EraseProfileViewModel viewModel = SettingsToggleBinding.this.viewModel;
            if(viewModel != null) {
                ObservableField userGuid = viewModel.getUserGuid();
                if(userGuid != null) {
                    userGuid.set(secondaryText);
                }
            }
        }
    };
    /**
     * All ones until the constructor's invalidateAll sets it to 0x80; every read and change of it
     * happens under the object lock.
     */
    private long dirtyFlags = -1L;

    /**
     * The case id, not the method name, decides the bit. executeBindings reads loading under id 0 and bit 0x1,
     * user guid under 1 and 0x2, reason under 2 and 0x4, email under 3 and 0x8, checkbox under 4
     * and 0x10, and confirm under 5 and 0x20. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeChecked((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeSubtitle((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeSecondaryText((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeTitle((ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeCheckbox((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeSelected((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Handles local id 1, the user guid: 0x2 makes the next bind reread it into secondaryText.
     * ObservableField and ObservableBoolean report a set with field id 0; any other id leaves the
     * flags alone and returns false, so no rebind follows.
     */
    private boolean onChangeSubtitle(ObservableField Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, the email: 0x8 rewrites titleText.
     */
    private boolean onChangeTitle(ObservableField Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, the checkbox state: 0x10 rereads it and resets the checkbox.
     */
    private boolean onChangeCheckbox(ObservableBoolean Checkbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0, the loading flag: 0x1 redoes the progress bar visibility.
     */
    private boolean onChangeChecked(ObservableBoolean Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, the confirm flag: 0x20 redoes the button's enabled state and alpha.
     */
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, the reason: 0x4 rewrites editText.
     */
    private boolean onChangeSecondaryText(ObservableField SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the only variable this layout takes; other ids return false without touching the
        // view model, and a value of the wrong type fails the cast with ClassCastException.
        if (7 == variableId) {
            setViewModel((EraseProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This assigns rather than ORs, so bits pending at that moment are replaced by 0x80. Nothing
     * is lost, because 0x80 is in every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * 0x40 is part of every 0xc? mask in executeBindings, so a new or null view model re-reads all six values.
     * The listeners depend on 0x80 only, so they stay attached.
     */
    public void setViewModel(@Nullable EraseProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1, 2 and 3 come from the image, container and button listeners. The view model
        // is read when the click happens, so a click before any view model is set, or after it is
        // set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EraseProfileViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1, the image view's click.
                    viewModel.showProgress();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EraseProfileViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3, the button's click; executeBindings sets the button's enabled
                    // state from confirmEnabled.
                    viewModel.confirm();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EraseProfileViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2, the container's click.
                    viewModel.toggleCheckbox();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so an observable that changes while this
        // pass runs sets a new bit and requests another bind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EraseProfileViewModel viewModel = this.viewModel;
        int progressVisibility = 0;
        String viewModelReasonValue = null;
        String viewModelEmailValue = null;
        boolean viewModelCheckboxCheckedValue = false;
        float buttonAlpha = 0f;
        boolean viewModelConfirmEnabledValue = false;
        String viewModelUserGuidValue = null;

        // 0xff covers the six field bits plus 0x40 and 0x80. Each inner mask is one field bit plus
        // those two, so a field change rereads only its own field while a new view model or full
        // rebind rereads all six. For example, a user guid change sets 0x2, and only the 0xc2
        // block and the secondaryText write run.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean viewModelLoading = (viewModel) != (null) ? viewModel.getLoading() : null;
                // updateRegistration moves local id 0 onto the current loading observable and
                // drops the previous one when the view model changes or becomes null, so only the
                // current view model's changes mark 0x1.
                updateRegistration(0, viewModelLoading);
                boolean viewModelLoadingValue = (viewModelLoading) != (null) ? viewModelLoading.get() : false;
                dirtyFlags |= viewModelLoadingValue ? 0x200L : 0x100L;
                // A null view model or loading field counts as false, which hides the bar with
                // GONE.
                progressVisibility = viewModelLoadingValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField viewModelUserGuid = (viewModel) != (null) ? viewModel.getUserGuid() : null;
                updateRegistration(1, viewModelUserGuid);
                viewModelUserGuidValue = (viewModelUserGuid) != (null) ? (String) viewModelUserGuid.get() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField viewModelReason = (viewModel) != (null) ? viewModel.getReason() : null;
                updateRegistration(2, viewModelReason);
                viewModelReasonValue = (viewModelReason) != (null) ? (String) viewModelReason.get() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField viewModelEmail = (viewModel) != (null) ? viewModel.getEmail() : null;
                updateRegistration(3, viewModelEmail);
                viewModelEmailValue = (viewModelEmail) != (null) ? (String) viewModelEmail.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean viewModelCheckboxChecked = (viewModel) != (null) ? viewModel.getCheckboxChecked() : null;
                updateRegistration(4, viewModelCheckboxChecked);
                viewModelCheckboxCheckedValue = (viewModelCheckboxChecked) != (null) ? viewModelCheckboxChecked.get() : false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean viewModelConfirmEnabled = (viewModel) != (null) ? viewModel.getConfirmEnabled() : null;
                updateRegistration(5, viewModelConfirmEnabled);
                viewModelConfirmEnabledValue = (viewModelConfirmEnabled) != (null) ? viewModelConfirmEnabled.get() : false;
                dirtyFlags |= viewModelConfirmEnabledValue ? 0x800L : 0x400L;
                // a disabled button is drawn semi-transparent
                buttonAlpha = viewModelConfirmEnabledValue ? 1.0f : 0.7f;
            }
        }
        // Runs for 0x20, 0x40 or 0x80; with no view model the value is false, so the button ends
        // up disabled at alpha 0.7.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.button.setEnabled(viewModelConfirmEnabledValue);
            // View.setAlpha exists only from API level 11, so older builds get the enabled state
            // but not the alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.button.setAlpha(buttonAlpha);
            }
        }
        // Each watcher and listener reads SettingsToggleBinding.this.viewModel when it fires, so
        // the ones attached here keep serving a view model set later.
        if ((dirtyFlags & 0x80L) != 0) {
            // The button gets the handler created with id 3, which calls confirm.
            this.button.setOnClickListener(detailsClickListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, subtitleListener);
            this.imageView.setOnClickListener(saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, titleListener);
            this.container.setOnClickListener(closeClickListener);
            TextViewBindingAdapter.setTextWatcher(this.secondaryText, null, null, null, secondaryTextListener);
        }
        // CompoundButtonBindingAdapter.setChecked changes the box only when the state differs, so
        // a value that came from checkedListener does not fire it again.
        if ((dirtyFlags & 0xd0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckboxCheckedValue);
        }
        // TextViewBindingAdapter.setText leaves the view alone when it already shows the same
        // text, so an edit written back by subtitleListener does not reset the cursor or loop.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelReasonValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelEmailValue);
        }
        // Visibility comes from the 0x1 block: VISIBLE while loading, GONE otherwise.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, viewModelUserGuidValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit (field, view model or full rebind) is waiting for executeBindings.
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
