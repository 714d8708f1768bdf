/*
 * Binds a sign-up form's views to a SignUpViewModel in both directions. The view model's
 * observable fields are registered under local ids 0 to 21. A change to any of them sets the bit 1
 * << id in mDirtyFlags, and executeBindings later takes a snapshot of those bits and recomputes
 * and pushes only the text, colors, visibility and enabled states that depend on them. Edits in
 * text views and buttons flow back through InverseBindingListeners into the same fields, and
 * clicks pass through ClickHandler instances into onClick, which calls view-model actions. Every
 * update mask includes bits 0x400000 and 0x800000, so setViewModel or invalidateAll makes every
 * block run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telvora.utils.RelativeRadioGroup;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.contact.SignUpViewModel;

/**
 * The view fields and the viewModel field used here come from ProfileFormBinding, which this class
 * fills through its constructor. The class implements ClickHandler.ClickCallback, and the
 * ClickHandler instances built in the constructor are given this binding.
 */
public class FormFragmentBinding extends ProfileFormBinding implements ClickHandler.ClickCallback {

    /**
     * Maps view ids to binding slots 28 to 46 of the 47-entry array that mapBindings fills. The
     * map is read when each binding is built and is never changed afterwards.
     */
    private static final SparseIntArray sViewIndices;

    static {
        sViewIndices = new SparseIntArray();
        // Each key is a view id and each value is a slot number. The constructor casts some slots
        // that only this table fills, such as 29 (a CardView), 37 (a Spinner) and 42 (a
        // RelativeRadioGroup).
        sViewIndices.put(2131231183, 28);
        sViewIndices.put(2131230908, 29);
        sViewIndices.put(2131231623, 30);
        sViewIndices.put(2131231664, 31);
        sViewIndices.put(2131231662, 32);
        sViewIndices.put(2131231666, 33);
        sViewIndices.put(2131231492, 34);
        sViewIndices.put(2131231490, 35);
        sViewIndices.put(2131230926, 36);
        sViewIndices.put(2131230924, 37);
        sViewIndices.put(2131231674, 38);
        sViewIndices.put(2131231673, 39);
        sViewIndices.put(2131231658, 40);
        sViewIndices.put(2131231625, 41);
        sViewIndices.put(2131231079, 42);
        sViewIndices.put(2131231598, 43);
        sViewIndices.put(2131231532, 44);
        sViewIndices.put(2131231753, 45);
        sViewIndices.put(2131231755, 46);
    }

    /**
     * Write-back for fifthButton's text. Whenever the text changes, it reads the button's current
     * text and stores it in getMobileSendOtpLabel, the field that executeBindings shows on this
     * button. If there is no view model or the field is null, the edit is dropped.
     */
    private InverseBindingListener fifthButtonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the view's current text as a String, so the stored value
            // follows the view exactly.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.fifthButton);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> dApplication = viewModel.getMobileSendOtpLabel();
                if (dApplication != null) {
                    // Setting the field fires its change callback. That marks bit 0x10 and
                    // schedules a pass, which then writes the same text back to the button.
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for firstButton's text into getEmailSendOtpLabel, which is registered under local
     * id 5 and shown on this button.
     */
    private InverseBindingListener firstButtonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.firstButton);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> dApplication = viewModel.getEmailSendOtpLabel();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for thirdButton's text into getEmailVerifyText, which is registered under local
     * id 8 and shown on this button.
     */
    private InverseBindingListener thirdButtonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.thirdButton);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> dApplication = viewModel.getEmailVerifyText();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for fourthButton's text into getMobileVerifyText, which is registered under local
     * id 6 and shown on this button.
     */
    private InverseBindingListener fourthButtonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.fourthButton);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> dApplication = viewModel.getMobileVerifyText();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for cityEdit into getCityField, local id 13. Each keystroke updates the field,
     * sets bit 0x2000 and schedules a pass.
     */
    private InverseBindingListener cityEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.cityEdit);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> dApplication = viewModel.getCityField();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * stateEdit displays getEmailField (local id 15), so this listener stores its text in that
     * same field and keeps both directions tied to one value.
     */
    private InverseBindingListener stateEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.stateEdit);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> dApplication = viewModel.getEmailField();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for phoneEdit into getPhoneField, local id 16. A null view model drops the edit
     * without error.
     */
    private InverseBindingListener phoneEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.phoneEdit);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> dApplication = viewModel.getPhoneField();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for nameEdit into getFirstName, local id 7, the field executeBindings shows in
     * nameEdit.
     */
    private InverseBindingListener nameEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.nameEdit);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> dApplication = viewModel.getFirstName();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The round trip for zipEdit sets the field, which marks bit 0x40000. The next pass then hands
     * the same text to zipEdit, and the adapter skips text that has not changed, so the loop stops
     * there.
     */
    private InverseBindingListener zipEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.zipEdit);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                // zipEdit writes back into getMobileOtpInput, the field displayed in zipEdit under id
                // 18.
                ObservableField<String> dApplication = viewModel.getMobileOtpInput();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * emailEdit displays getOtpInput (local id 14), so its edits are stored back in that field.
     */
    private InverseBindingListener emailEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.emailEdit);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> dApplication = viewModel.getOtpInput();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * This listener is attached to notesEdit, not to an email view. It reads notesEdit's text on
     * every change.
     */
    private InverseBindingListener cEmailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.notesEdit);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                // notesEdit writes back into getAddressField, the field displayed in notesEdit under id
                // 1.
                ObservableField<String> dApplication = viewModel.getAddressField();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * This listener is attached to otherEdit. It reads otherEdit's text on every change.
     */
    private InverseBindingListener cEmailOtpTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FormFragmentBinding.this.otherEdit);
            SignUpViewModel viewModel = FormFragmentBinding.this.viewModel;
            if (viewModel != null) {
                // otherEdit writes back into getPincode, the field displayed in otherEdit under id
                // 20.
                ObservableField<String> dApplication = viewModel.getPincode();
                if (dApplication != null) {
                    dApplication.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Each callback is a ClickHandler holding one id from 1 to 13. They are created once in the
     * constructor and attached to their views only in a pass that has bit 0x800000 set.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    /**
     * Root layout from slot 0. It is held only so its tag can be cleared during construction.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Bits 0 to 21 mirror local observable ids 0 to 21, each as 1 << id. Bit 22 (0x400000) marks a
     * new view model and bit 23 (0x800000) marks a full invalidate. All access is synchronized on
     * this. The field starts at -1, so every bit reads as dirty until invalidateAll replaces it at
     * the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view's hierarchy once and fills a 47-slot array. Slots listed in
     * sViewIndices are found by view id; mapBindings fills the others itself.
     */
    public FormFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, null, sViewIndices));
    }

    /**
     * Passes 22, the number of local observable ids used by onFieldChange, along with each view
     * cast from its slot. The order of the casts must follow the base constructor's parameters,
     * because a slot cast to the wrong type throws ClassCastException when the binding is built.
     */
    private FormFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22, (LinearLayout) bindings[26], (Button) bindings[9], (Button) bindings[3],
                (Button) bindings[25], (Button) bindings[6], (Button) bindings[12], (CardView) bindings[29],
                (CheckBox) bindings[22], (Spinner) bindings[37], (ConstraintLayout) bindings[36],
                (EditText) bindings[21], (EditText) bindings[16], (EditText) bindings[2], (EditText) bindings[8],
                (EditText) bindings[1], (EditText) bindings[11], (EditText) bindings[5], (EditText) bindings[15],
                (EditText) bindings[14], (RelativeRadioGroup) bindings[42], (ImageView) bindings[28],
                (ContentLoadingProgressBar) bindings[27], (RadioButton) bindings[17], (RadioButton) bindings[18],
                (RadioButton) bindings[19], (RadioButton) bindings[20], (Spinner) bindings[35],
                (ConstraintLayout) bindings[34], (ConstraintLayout) bindings[44], (TextView) bindings[23],
                (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[43], (TextView) bindings[30],
                (TextView) bindings[41], (TextInputLayout) bindings[40], (TextInputLayout) bindings[32],
                (TextInputLayout) bindings[31], (TextInputLayout) bindings[33], (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[4], (TextInputLayout) bindings[39], (TextInputLayout) bindings[38],
                (ConstraintLayout) bindings[45], (CheckBox) bindings[24], (TextView) bindings[46]);
        // Clearing the tags that mapBindings read leaves each bound view's tag free once the
        // binding exists.
        this.footerLayout.setTag(null);
        this.fifthButton.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.addressEdit.setTag(null);
        this.cityEdit.setTag(null);
        this.stateEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.zipEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.notesEdit.setTag(null);
        this.otherEdit.setTag(null);

        // Slot 0 holds the root ConstraintLayout. No base constructor parameter receives it, so it
        // is kept here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.loadingBar.setTag(null);
        this.optionRadio1.setTag(null);
        this.optionRadio2.setTag(null);
        this.optionRadio3.setTag(null);
        this.optionRadio4.setTag(null);
        this.label1.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.inputLayout2.setTag(null);
        this.inputLayout1.setTag(null);
        this.newsletterCheckBox.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);

        // listeners
        mCallback11 = new ClickHandler(this, 11);
        // The id given to each handler matches a case in onClick. For example, id 12 leads to
        // submitRegistration, and that callback is attached to secondButton in the first pass.
        mCallback12 = new ClickHandler(this, 12);
        mCallback9 = new ClickHandler(this, 9);
        mCallback8 = new ClickHandler(this, 8);
        mCallback10 = new ClickHandler(this, 10);
        mCallback3 = new ClickHandler(this, 3);
        mCallback6 = new ClickHandler(this, 6);
        mCallback7 = new ClickHandler(this, 7);
        mCallback13 = new ClickHandler(this, 13);
        mCallback1 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 5);
        // Called last so that every final callback is assigned before the scheduled first pass
        // attaches them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8388608 is 0x800000, bit 23. Besides refreshing all values, it is the only bit that
            // triggers the block attaching listeners and text watchers.
            mDirtyFlags = 8388608L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations in a row
        // lead to a single pass.
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Id 1 is attached to firstButton, whose label is the email send-OTP text.
            case 1: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestEmailOtp();
                }
                break;
            }
            // Id 2 is attached to thirdButton, which is shown only while the email OTP-sent value
            // is true.
            case 2: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.verifyEmailOtp();
                }
                break;
            }
            // Id 3 is attached to fifthButton, which is hidden once the mobile number is verified.
            case 3: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestMobileOtp();
                }
                break;
            }
            // Id 4 is attached to fourthButton, which is shown only while the mobile OTP-sent
            // value is true.
            case 4: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.verifyMobileOtp();
                }
                break;
            }
            // Ids 5 to 8 are attached to optionRadio1 through optionRadio4 in that order; this one
            // is optionRadio1.
            case 5: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectFemale();
                }
                break;
            }
            // Id 6 comes from optionRadio2.
            case 6: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectMale();
                }
                break;
            }
            // Id 7 comes from optionRadio3.
            case 7: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectOther();
                }
                break;
            }
            // Id 8 comes from optionRadio4.
            case 8: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectPreferNotToDisclose();
                }
                break;
            }
            // Id 9 comes from termsCheckBox. Terms state does not feed back into any view through
            // this binding.
            case 9: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleTerms();
                }
                break;
            }
            // Id 10 comes from label1.
            case 10: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.markRegisterPending();
                }
                break;
            }
            // Id 11 comes from newsletterCheckBox.
            case 11: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleNewsletter();
                }
                break;
            }
            // Id 12 comes from secondButton.
            case 12: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submitRegistration();
                }
                break;
            }
            // Id 13 comes from footerLayout.
            case 13: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showLoading();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Replaces the bound view model and sets bit 0x400000. Every update mask contains that bit, so
     * the next pass re-reads each field from the new model, and updateRegistration moves each
     * local id's listener from the old field to the new one. With null, every field reads as null
     * or false. For example, email-verified then counts as false, so firstButton becomes visible
     * and thirdButton, stateEdit and emailEdit become enabled.
     */
    public void setViewModel(SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4194304L;
        }
        // 35 is the same variable id that setVariable accepts, so observers of this binding's
        // variables see the change.
        notifyPropertyChanged(35);
        // Only schedules the pass; the views keep their old values until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDobDay((ObservableField) object, fieldId);
            case 1:
                return onChangeAddress((ObservableField) object, fieldId);
            case 2:
                return onChangeEmailVerified((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeMobileOtpSent((ObservableField) object, fieldId);
            case 4:
                return onChangeMobileSendOtpLabel((ObservableField) object, fieldId);
            case 5:
                return onChangeEmailSendOtpLabel((ObservableField) object, fieldId);
            case 6:
                return onChangeMobileVerifyText((ObservableField) object, fieldId);
            case 7:
                return onChangeFirstName((ObservableField) object, fieldId);
            case 8:
                return onChangeEmailVerifyText((ObservableField) object, fieldId);
            case 9:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeMobileVerified((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeDobMonth((ObservableField) object, fieldId);
            case 12:
                return onChangeEmailOtpLoading((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeCity((ObservableField) object, fieldId);
            case 14:
                return onChangeOtpInput((ObservableField) object, fieldId);
            case 15:
                return onChangeEmail((ObservableField) object, fieldId);
            case 16:
                return onChangePhone((ObservableField) object, fieldId);
            case 17:
                return onChangeMobileOtpLoading((ObservableBoolean) object, fieldId);
            case 18:
                return onChangeMobileOtpInput((ObservableField) object, fieldId);
            case 19:
                return onChangeEmailOtpSent((ObservableField) object, fieldId);
            case 20:
                return onChangePincode((ObservableField) object, fieldId);
            case 21:
                return onChangeDobYear((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCity(ObservableField cityField, int fieldId) {
        // fieldId 0 is what an observable field reports when its whole value changes. Only then is
        // bit 1 << 13 (8192) set and true returned, which lets the base binding schedule a rebind.
        // Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is registered to getDayFieldValue in executeBindings.
     */
    private boolean onChangeDobDay(ObservableField dobDay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDobMonth(ObservableField dobMonth, int fieldId) {
        // Local id 11, bit 0x800. It shares the date mask 0xe00801 with the day and year bits.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDobYear(ObservableField dobYear, int fieldId) {
        // Local id 21, bit 0x200000. Any of day, month or year changing rebuilds the whole date
        // string, because the date block tests all three bits together.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmail(ObservableField emailField, int fieldId) {
        // Local id 15, bit 0x8000, which drives stateEdit's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtpInput(ObservableField otpInput, int fieldId) {
        // Local id 14, bit 0x4000, which drives emailEdit's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailOtpSent(ObservableField emailOtpSent, int fieldId) {
        // Local id 19, bit 0x80000, which drives the visibility of thirdButton and inputLayout1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailVerified(ObservableBoolean emailVerified, int fieldId) {
        // Local id 2, bit 0x4. It drives the enabled state and colors of thirdButton, stateEdit
        // and emailEdit, and the visibility of firstButton.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        // Local id 9, bit 0x200, which drives loadingBar's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMobileOtpSent(ObservableField mobileOtpSent, int fieldId) {
        // Local id 3, bit 0x8, which drives the visibility of fourthButton and inputLayout2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMobileVerified(ObservableBoolean mobileVerified, int fieldId) {
        // Local id 10, bit 0x400. It drives fifthButton's visibility and the enabled state and
        // colors of fourthButton, phoneEdit and zipEdit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMobileOtpInput(ObservableField mobileOtpInput, int fieldId) {
        // Local id 18, bit 0x40000, which drives zipEdit's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddress(ObservableField addressField, int fieldId) {
        // Local id 1, bit 0x2, which drives notesEdit's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhone(ObservableField phoneField, int fieldId) {
        // Local id 16, bit 0x10000, which drives phoneEdit's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePincode(ObservableField pincode, int fieldId) {
        // Local id 20, bit 0x100000. Its mask is 0xd00000 because 0xc00000 | 0x100000 = 0xd00000.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailOtpLoading(ObservableBoolean emailOtpLoading, int fieldId) {
        // Local id 12, bit 0x1000, which drives label4's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMobileOtpLoading(ObservableBoolean mobileOtpLoading, int fieldId) {
        // Local id 17, bit 0x20000, which drives label5's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailSendOtpLabel(ObservableField emailSendOtpLabel, int fieldId) {
        // Local id 5, bit 0x20, which drives firstButton's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMobileSendOtpLabel(ObservableField mobileSendOtpLabel, int fieldId) {
        // Local id 4, bit 0x10, which drives fifthButton's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstName(ObservableField firstName, int fieldId) {
        // Local id 7, bit 0x80, which drives nameEdit's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailVerifyText(ObservableField emailVerifyText, int fieldId) {
        // Local id 8, bit 0x100, which drives thirdButton's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMobileVerifyText(ObservableField mobileVerifyText, int fieldId) {
        // Local id 6, bit 0x40, which drives fourthButton's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and the flags cleared under one lock. A field change arriving
            // during the pass therefore sets bits for the next pass instead of being wiped by this
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignUpViewModel viewModel = this.viewModel;
        boolean mobileInputsEnabled;
        String addressText;
        String mobileVerifyText;
        int emailFieldColor;
        int loadingVisibility;
        int emailSendOtpVisibility;
        int mobileSendOtpVisibility;
        int mobileVerifyColor;
        int emailStatusVisibility;
        String emailVerifyText;
        String otpInputText;
        String emailText;
        String phoneText;
        String dobText;
        int mobileStatusVisibility;
        String mobileText;
        String pincodeText;
        String mobileSendOtpLabel;
        boolean emailInputsEnabled;
        int mobileFieldColor;
        String firstNameText;
        String cityText;
        int emailVerifyColor;
        int phoneFieldColor;
        String emailSendOtpLabel;
        int otpInputColor;
        int emailOtpVisibility;
        int mobileOtpVisibility;
        // 0xffffff covers bits 0 to 23, every bit this pass reads. If none is set, everything
        // falls to the defaults at the end and no apply block fires.
        if ((dirtyFlags & 0xffffffL) != 0L) {
            // 0xe00801 = 0xc00000 | 0x200000 | 0x800 | 0x1: both high bits plus the year (21),
            // month (11) and day (0) bits.
            if ((dirtyFlags & 0xe00801L) != 0L) {
                ObservableField dobDay;
                ObservableField dobMonth;
                ObservableField dobYear;
                if (viewModel != null) {
                    dobDay = viewModel.getDayFieldValue();
                    dobMonth = viewModel.getMonthField();
                    dobYear = viewModel.getYearField();
                } else {
                    dobDay = null;
                    dobMonth = null;
                    dobYear = null;
                }
                // Each call ties the given field to a local id for change callbacks and replaces
                // whatever was registered under that id before. A null field leaves the id with
                // nothing registered.
                updateRegistration(0, dobDay);
                updateRegistration(11, dobMonth);
                updateRegistration(21, dobYear);
                String dayText = dobDay != null ? (String) dobDay.get() : null;
                String monthText = dobMonth != null ? (String) dobMonth.get() : null;
                String yearText = dobYear != null ? (String) dobYear.get() : null;
                // Builds day-month-year with dashes. For example, "5", "7" and "1990" give
                // "5-7-1990". Java string concatenation writes a null part as the text "null".
                String dayWithDash = dayText + "-";
                String dayMonth = dayWithDash + monthText;
                String dayMonthWithDash = dayMonth + "-";
                dobText = dayMonthWithDash + yearText;
            } else {
                dobText = null;
            }
            // 0xc00002 is the two high bits plus bit 1. If only the address changed, the snapshot
            // is 0x2, so this block runs while, for example, the 0xc00004 block does not.
            if ((dirtyFlags & 0xc00002L) != 0L) {
                ObservableField addressField;
                if (viewModel != null) {
                    addressField = viewModel.getAddressField();
                } else {
                    addressField = null;
                }
                updateRegistration(1, addressField);
                if (addressField != null) {
                    addressText = (String) addressField.get();
                } else {
                    addressText = null;
                }
            } else {
                addressText = null;
            }
            // Bits 0xc00004 cover a new model, an invalidate or a change to the email-verified
            // flag.
            long emailVerifiedFlags = dirtyFlags & 0xc00004L;
            if (emailVerifiedFlags != 0L) {
                ObservableBoolean emailVerifiedField;
                if (viewModel != null) {
                    emailVerifiedField = viewModel.getEmailVerified();
                } else {
                    emailVerifiedField = null;
                }
                updateRegistration(2, emailVerifiedField);
                boolean emailVerified;
                if (emailVerifiedField != null) {
                    emailVerified = emailVerifiedField.get();
                } else {
                    // Without a view model or field, the email counts as not verified.
                    emailVerified = false;
                }
                if (emailVerifiedFlags != 0L) {
                    dirtyFlags |= emailVerified ? 565297153048576L : 282648576524288L;
                }
                EditText emailEdit = this.emailEdit;
                if (emailVerified) {
                    // The color is resolved through the view's own context. Verified text takes
                    // one color resource and unverified text another; the same pair is used for
                    // stateEdit below.
                    otpInputColor = ViewDataBinding.getColorFromResource(emailEdit, 2131034226);
                } else {
                    otpInputColor = ViewDataBinding.getColorFromResource(emailEdit, 2131034167);
                }
                Button thirdButton = this.thirdButton;
                // thirdButton uses the same verified color as the fields but a different
                // unverified resource.
                emailVerifyColor = emailVerified ? ViewDataBinding.getColorFromResource(thirdButton, 2131034226)
                        : ViewDataBinding.getColorFromResource(thirdButton, 2131034233);
                if (emailVerified) {
                    // 8 is View.GONE and 0 is View.VISIBLE. Once the email is verified,
                    // firstButton, which requests the email OTP, is removed from layout.
                    emailSendOtpVisibility = 8;
                } else {
                    emailSendOtpVisibility = 0;
                }
                // Verification locks the email inputs. thirdButton, stateEdit and emailEdit all
                // take this flag.
                emailInputsEnabled = !emailVerified;
                if (emailVerified) {
                    emailFieldColor = ViewDataBinding.getColorFromResource(this.stateEdit, 2131034226);
                } else {
                    emailFieldColor = ViewDataBinding.getColorFromResource(this.stateEdit, 2131034167);
                }
            } else {
                // These defaults never reach the views, because the apply block for these values
                // tests the same 0xc00004 mask that was just found clear.
                otpInputColor = 0;
                emailFieldColor = 0;
                emailVerifyColor = 0;
                emailSendOtpVisibility = 0;
                emailInputsEnabled = false;
            }
            // Mask 0xc00008 adds bit 3 for the mobile OTP-sent field.
            long mobileOtpSentFlags = dirtyFlags & 0xc00008L;
            if (mobileOtpSentFlags != 0L) {
                ObservableField mobileOtpSentField;
                if (viewModel != null) {
                    mobileOtpSentField = viewModel.getMobileOtpSent();
                } else {
                    mobileOtpSentField = null;
                }
                updateRegistration(3, mobileOtpSentField);
                // The field holds a Boolean. safeUnbox turns null, or a missing field, into false,
                // so the OTP controls stay hidden.
                boolean mobileOtpSent = ViewDataBinding.safeUnbox(
                        mobileOtpSentField != null ? (Boolean) mobileOtpSentField.get() : null);
                if (mobileOtpSentFlags != 0L) {
                    dirtyFlags |= mobileOtpSent ? 536870912L : 268435456L;
                }
                // Visible only when the value is true. For example, false gives 8 (GONE) for
                // fourthButton and inputLayout2.
                if (!mobileOtpSent) {
                    mobileOtpVisibility = 8;
                } else {
                    mobileOtpVisibility = 0;
                }
            } else {
                mobileOtpVisibility = 0;
            }
            // Mask 0xc00010 adds bit 4 for the mobile send-OTP label.
            if ((dirtyFlags & 0xc00010L) != 0L) {
                ObservableField mobileSendOtpLabelField;
                if (viewModel != null) {
                    mobileSendOtpLabelField = viewModel.getMobileSendOtpLabel();
                } else {
                    mobileSendOtpLabelField = null;
                }
                updateRegistration(4, mobileSendOtpLabelField);
                if (mobileSendOtpLabelField != null) {
                    mobileSendOtpLabel = (String) mobileSendOtpLabelField.get();
                } else {
                    mobileSendOtpLabel = null;
                }
            } else {
                mobileSendOtpLabel = null;
            }
            // Mask 0xc00020 adds bit 5 for the email send-OTP label.
            if ((dirtyFlags & 0xc00020L) != 0L) {
                ObservableField emailSendOtpLabelField;
                if (viewModel != null) {
                    emailSendOtpLabelField = viewModel.getEmailSendOtpLabel();
                } else {
                    emailSendOtpLabelField = null;
                }
                updateRegistration(5, emailSendOtpLabelField);
                if (emailSendOtpLabelField != null) {
                    emailSendOtpLabel = (String) emailSendOtpLabelField.get();
                } else {
                    emailSendOtpLabel = null;
                }
            } else {
                emailSendOtpLabel = null;
            }
            // Mask 0xc00040 adds bit 6 for the mobile verify label.
            if ((dirtyFlags & 0xc00040L) != 0L) {
                ObservableField mobileVerifyTextField;
                if (viewModel != null) {
                    mobileVerifyTextField = viewModel.getMobileVerifyText();
                } else {
                    mobileVerifyTextField = null;
                }
                updateRegistration(6, mobileVerifyTextField);
                if (mobileVerifyTextField != null) {
                    mobileVerifyText = (String) mobileVerifyTextField.get();
                } else {
                    mobileVerifyText = null;
                }
            } else {
                mobileVerifyText = null;
            }
            // Mask 0xc00080 adds bit 7 for the first-name field.
            if ((dirtyFlags & 0xc00080L) != 0L) {
                ObservableField firstNameField;
                if (viewModel != null) {
                    firstNameField = viewModel.getFirstName();
                } else {
                    firstNameField = null;
                }
                updateRegistration(7, firstNameField);
                if (firstNameField != null) {
                    firstNameText = (String) firstNameField.get();
                } else {
                    firstNameText = null;
                }
            } else {
                firstNameText = null;
            }
            // Mask 0xc00100 adds bit 8 for the email verify label.
            if ((dirtyFlags & 0xc00100L) != 0L) {
                ObservableField emailVerifyTextField;
                if (viewModel != null) {
                    emailVerifyTextField = viewModel.getEmailVerifyText();
                } else {
                    emailVerifyTextField = null;
                }
                updateRegistration(8, emailVerifyTextField);
                if (emailVerifyTextField != null) {
                    emailVerifyText = (String) emailVerifyTextField.get();
                } else {
                    emailVerifyText = null;
                }
            } else {
                emailVerifyText = null;
            }
            // Mask 0xc00200 adds bit 9 for the loading flag.
            long loadingFlags = dirtyFlags & 0xc00200L;
            if (loadingFlags != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(9, loadingField);
                boolean loading;
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 34359738368L : 17179869184L;
                }
                // loadingBar shows only while loading is true. A missing field counts as false and
                // gives GONE.
                if (!loading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // Mask 0xc00400 adds bit 10 for the mobile-verified flag, the mobile counterpart of
            // the email-verified block.
            long mobileVerifiedFlags = dirtyFlags & 0xc00400L;
            if (mobileVerifiedFlags != 0L) {
                ObservableBoolean mobileVerifiedField;
                if (viewModel != null) {
                    mobileVerifiedField = viewModel.getMobileVerified();
                } else {
                    mobileVerifiedField = null;
                }
                updateRegistration(10, mobileVerifiedField);
                boolean mobileVerified;
                if (mobileVerifiedField != null) {
                    mobileVerified = mobileVerifiedField.get();
                } else {
                    mobileVerified = false;
                }
                if (mobileVerifiedFlags != 0L) {
                    dirtyFlags |= mobileVerified ? 9192466964021248L : 4596233482010624L;
                }
                if (mobileVerified) {
                    // The same pair of color resources used for thirdButton is used for
                    // fourthButton, chosen by the mobile flag.
                    mobileVerifyColor = ViewDataBinding.getColorFromResource(this.fourthButton, 2131034226);
                } else {
                    mobileVerifyColor = ViewDataBinding.getColorFromResource(this.fourthButton, 2131034233);
                }
                EditText zipEdit = this.zipEdit;
                mobileFieldColor = mobileVerified ? ViewDataBinding.getColorFromResource(zipEdit, 2131034226)
                        : ViewDataBinding.getColorFromResource(zipEdit, 2131034167);
                if (mobileVerified) {
                    phoneFieldColor = ViewDataBinding.getColorFromResource(this.phoneEdit, 2131034226);
                } else {
                    phoneFieldColor = ViewDataBinding.getColorFromResource(this.phoneEdit, 2131034167);
                }
                // Same values as the 8 and 0 used elsewhere. Once the mobile number is verified,
                // fifthButton, which requests the mobile OTP, is removed.
                mobileSendOtpVisibility = mobileVerified ? View.GONE : View.VISIBLE;
                // Locks fourthButton, phoneEdit and zipEdit once the mobile number is verified.
                mobileInputsEnabled = !mobileVerified;
            } else {
                // Unused unless the 0xc00400 apply block runs, and it runs only when this block
                // ran.
                phoneFieldColor = 0;
                mobileInputsEnabled = false;
                mobileSendOtpVisibility = 0;
                mobileVerifyColor = 0;
                mobileFieldColor = 0;
            }
            // Mask 0xc01000 adds bit 12. Here the flag hides a view: true gives GONE for label4.
            long emailStatusFlags = dirtyFlags & 0xc01000L;
            if (emailStatusFlags != 0L) {
                ObservableBoolean emailStatusHiddenField;
                if (viewModel != null) {
                    emailStatusHiddenField = viewModel.getEmailOtpLoading();
                } else {
                    emailStatusHiddenField = null;
                }
                updateRegistration(12, emailStatusHiddenField);
                boolean emailStatusHidden;
                if (emailStatusHiddenField != null) {
                    emailStatusHidden = emailStatusHiddenField.get();
                } else {
                    emailStatusHidden = false;
                }
                if (emailStatusFlags != 0L) {
                    dirtyFlags |= emailStatusHidden ? 134217728L : 67108864L;
                }
                if (emailStatusHidden) {
                    emailStatusVisibility = 8;
                } else {
                    emailStatusVisibility = 0;
                }
            } else {
                emailStatusVisibility = 0;
            }
            // Mask 0xc02000 adds bit 13 for the city field.
            if ((dirtyFlags & 0xc02000L) != 0L) {
                ObservableField cityField;
                if (viewModel != null) {
                    cityField = viewModel.getCityField();
                } else {
                    cityField = null;
                }
                updateRegistration(13, cityField);
                if (cityField != null) {
                    cityText = (String) cityField.get();
                } else {
                    cityText = null;
                }
            } else {
                cityText = null;
            }
            // Mask 0xc04000 adds bit 14. The value is shown in emailEdit.
            if ((dirtyFlags & 0xc04000L) != 0L) {
                ObservableField otpInputField;
                if (viewModel != null) {
                    otpInputField = viewModel.getOtpInput();
                } else {
                    otpInputField = null;
                }
                updateRegistration(14, otpInputField);
                if (otpInputField != null) {
                    otpInputText = (String) otpInputField.get();
                } else {
                    otpInputText = null;
                }
            } else {
                otpInputText = null;
            }
            // Mask 0xc08000 adds bit 15. The value is shown in stateEdit.
            if ((dirtyFlags & 0xc08000L) != 0L) {
                ObservableField emailField;
                if (viewModel != null) {
                    emailField = viewModel.getEmailField();
                } else {
                    emailField = null;
                }
                updateRegistration(15, emailField);
                if (emailField != null) {
                    emailText = (String) emailField.get();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            // Mask 0xc10000 adds bit 16 for the phone field.
            if ((dirtyFlags & 0xc10000L) != 0L) {
                ObservableField phoneField;
                if (viewModel != null) {
                    phoneField = viewModel.getPhoneField();
                } else {
                    phoneField = null;
                }
                updateRegistration(16, phoneField);
                if (phoneField != null) {
                    phoneText = (String) phoneField.get();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            // Mask 0xc20000 adds bit 17. True hides label5, the same way bit 12 hides label4.
            long mobileStatusFlags = dirtyFlags & 0xc20000L;
            if (mobileStatusFlags != 0L) {
                ObservableBoolean mobileStatusHiddenField;
                if (viewModel != null) {
                    mobileStatusHiddenField = viewModel.getMobileOtpLoading();
                } else {
                    mobileStatusHiddenField = null;
                }
                updateRegistration(17, mobileStatusHiddenField);
                boolean mobileStatusHidden;
                if (mobileStatusHiddenField != null) {
                    mobileStatusHidden = mobileStatusHiddenField.get();
                } else {
                    mobileStatusHidden = false;
                }
                if (mobileStatusFlags != 0L) {
                    dirtyFlags |= mobileStatusHidden ? 2251799813685248L : 1125899906842624L;
                }
                if (mobileStatusHidden) {
                    mobileStatusVisibility = 8;
                } else {
                    mobileStatusVisibility = 0;
                }
            } else {
                mobileStatusVisibility = 0;
            }
            // Mask 0xc40000 adds bit 18. The value is shown in zipEdit.
            if ((dirtyFlags & 0xc40000L) != 0L) {
                ObservableField mobileField;
                if (viewModel != null) {
                    mobileField = viewModel.getMobileOtpInput();
                } else {
                    mobileField = null;
                }
                updateRegistration(18, mobileField);
                if (mobileField != null) {
                    mobileText = (String) mobileField.get();
                } else {
                    mobileText = null;
                }
            } else {
                mobileText = null;
            }
            // Mask 0xc80000 adds bit 19. True shows thirdButton and inputLayout1, and false or
            // null hides both.
            long emailOtpSentFlags = dirtyFlags & 0xc80000L;
            if (emailOtpSentFlags != 0L) {
                ObservableField emailOtpSentField;
                if (viewModel != null) {
                    emailOtpSentField = viewModel.getEmailOtpSent();
                } else {
                    emailOtpSentField = null;
                }
                updateRegistration(19, emailOtpSentField);
                boolean emailOtpSent = ViewDataBinding.safeUnbox(
                        emailOtpSentField != null ? (Boolean) emailOtpSentField.get() : null);
                if (emailOtpSentFlags != 0L) {
                    dirtyFlags |= emailOtpSent ? 33554432L : 16777216L;
                }
                if (!emailOtpSent) {
                    emailOtpVisibility = 8;
                } else {
                    emailOtpVisibility = 0;
                }
            } else {
                emailOtpVisibility = 0;
            }
            // Mask 0xd00000 adds bit 20. The value is shown in otherEdit.
            if ((dirtyFlags & 0xd00000L) != 0L) {
                ObservableField pincodeField;
                if (viewModel != null) {
                    pincodeField = viewModel.getPincode();
                } else {
                    pincodeField = null;
                }
                updateRegistration(20, pincodeField);
                if (pincodeField != null) {
                    pincodeText = (String) pincodeField.get();
                } else {
                    pincodeText = null;
                }
            } else {
                pincodeText = null;
            }
        } else {
            // No tracked bit is set, so every local gets a default only to satisfy definite
            // assignment. Every later test uses a mask within 0xffffff, so none of these values is
            // applied.
            mobileFieldColor = 0;
            emailOtpVisibility = 0;
            otpInputColor = 0;
            emailFieldColor = 0;
            emailVerifyColor = 0;
            emailSendOtpVisibility = 0;
            emailSendOtpLabel = null;
            emailInputsEnabled = false;
            mobileSendOtpLabel = null;
            mobileSendOtpVisibility = 0;
            mobileVerifyColor = 0;
            phoneFieldColor = 0;
            mobileInputsEnabled = false;
            pincodeText = null;
            otpInputText = null;
            mobileText = null;
            firstNameText = null;
            phoneText = null;
            emailText = null;
            cityText = null;
            dobText = null;
            mobileOtpVisibility = 0;
            emailVerifyText = null;
            loadingVisibility = 0;
            emailStatusVisibility = 0;
            mobileStatusVisibility = 0;
            addressText = null;
            mobileVerifyText = null;
        }
        // listeners and text watchers are attached only on the first binding pass
        if ((dirtyFlags & 0x800000L) != 0L) {
            // Bit 0x800000 is set only by invalidateAll. A view-model swap alone (0x400000) skips
            // this block, and the callbacks and listeners still work because they read
            // this.viewModel each time they fire.
            this.footerLayout.setOnClickListener(mCallback13);
            this.fifthButton.setOnClickListener(mCallback3);
            // Only the after-change slot is filled. The watcher calls the inverse listener after
            // each text change, which stores the text in the view model.
            TextViewBindingAdapter.setTextWatcher(this.fifthButton, null, null, null, fifthButtonTextListener);
            this.firstButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.firstButton, null, null, null, firstButtonTextListener);
            this.secondButton.setOnClickListener(mCallback12);
            this.thirdButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.thirdButton, null, null, null, thirdButtonTextListener);
            this.fourthButton.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.fourthButton, null, null, null, fourthButtonTextListener);
            this.termsCheckBox.setOnClickListener(mCallback9);
            TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, null, null, cityEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.stateEdit, null, null, null, stateEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.zipEdit, null, null, null, zipEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.notesEdit, null, null, null, cEmailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.otherEdit, null, null, null, cEmailOtpTextListener);
            this.optionRadio1.setOnClickListener(mCallback5);
            this.optionRadio2.setOnClickListener(mCallback6);
            this.optionRadio3.setOnClickListener(mCallback7);
            this.optionRadio4.setOnClickListener(mCallback8);
            this.label1.setOnClickListener(mCallback10);
            this.newsletterCheckBox.setOnClickListener(mCallback11);
        }
        // Applies the values derived from the mobile-verified flag. fifthButton's visibility and
        // the enabled state and colors of fourthButton, phoneEdit and zipEdit all change together.
        if ((dirtyFlags & 0xc00400L) != 0L) {
            this.fifthButton.setVisibility(mobileSendOtpVisibility);
            this.fourthButton.setEnabled(mobileInputsEnabled);
            this.fourthButton.setTextColor(mobileVerifyColor);
            this.phoneEdit.setTextColor(phoneFieldColor);
            this.phoneEdit.setEnabled(mobileInputsEnabled);
            this.zipEdit.setTextColor(mobileFieldColor);
            this.zipEdit.setEnabled(mobileInputsEnabled);
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            // The adapter's setText skips text equal to what the view already shows. This keeps
            // the write-back from fifthButton's text watcher from looping.
            TextViewBindingAdapter.setText(this.fifthButton, mobileSendOtpLabel);
        }
        // Applies the email-verified values to firstButton's visibility and to the enabled state
        // and colors of thirdButton, stateEdit and emailEdit.
        if ((dirtyFlags & 0xc00004L) != 0L) {
            this.firstButton.setVisibility(emailSendOtpVisibility);
            this.thirdButton.setEnabled(emailInputsEnabled);
            this.thirdButton.setTextColor(emailVerifyColor);
            this.stateEdit.setTextColor(emailFieldColor);
            this.stateEdit.setEnabled(emailInputsEnabled);
            this.emailEdit.setTextColor(otpInputColor);
            this.emailEdit.setEnabled(emailInputsEnabled);
        }
        if ((dirtyFlags & 0xc00020L) != 0L) {
            TextViewBindingAdapter.setText(this.firstButton, emailSendOtpLabel);
        }
        // The email OTP-sent flag controls thirdButton's visibility, while the email-verified flag
        // controls its enabled state, so both blocks can touch the same button in one pass.
        if ((dirtyFlags & 0xc80000L) != 0L) {
            this.thirdButton.setVisibility(emailOtpVisibility);
            this.inputLayout1.setVisibility(emailOtpVisibility);
        }
        if ((dirtyFlags & 0xc00100L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdButton, emailVerifyText);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthButton, mobileVerifyText);
        }
        // The mobile OTP-sent flag shows or hides fourthButton and inputLayout2 together.
        if ((dirtyFlags & 0xc00008L) != 0L) {
            this.fourthButton.setVisibility(mobileOtpVisibility);
            this.inputLayout2.setVisibility(mobileOtpVisibility);
        }
        if ((dirtyFlags & 0xe00801L) != 0L) {
            // addressEdit shows the assembled day-month-year string, not an address field, and has
            // no write-back listener.
            TextViewBindingAdapter.setText(this.addressEdit, dobText);
        }
        if ((dirtyFlags & 0xc02000L) != 0L) {
            TextViewBindingAdapter.setText(this.cityEdit, cityText);
        }
        if ((dirtyFlags & 0xc08000L) != 0L) {
            TextViewBindingAdapter.setText(this.stateEdit, emailText);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneEdit, phoneText);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, firstNameText);
        }
        if ((dirtyFlags & 0xc40000L) != 0L) {
            TextViewBindingAdapter.setText(this.zipEdit, mobileText);
        }
        if ((dirtyFlags & 0xc04000L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEdit, otpInputText);
        }
        if ((dirtyFlags & 0xc00002L) != 0L) {
            // notesEdit shows getAddressField, the same field its listener writes to.
            TextViewBindingAdapter.setText(this.notesEdit, addressText);
        }
        if ((dirtyFlags & 0xd00000L) != 0L) {
            // otherEdit shows getPincode, the same field its listener writes to.
            TextViewBindingAdapter.setText(this.otherEdit, pincodeText);
        }
        if ((dirtyFlags & 0xc00200L) != 0L) {
            // loadingBar is the only view tied to bit 9.
            this.loadingBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xc01000L) != 0L) {
            // label4 is hidden while the email OTP loading flag is true.
            this.label4.setVisibility(emailStatusVisibility);
        }
        if ((dirtyFlags & 0xc20000L) != 0L) {
            // label5 is hidden while the mobile OTP loading flag is true.
            this.label5.setVisibility(mobileStatusVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
