/*
 * Binds a login screen's views to a LoginViewModel. Each view-model observable is watched as a
 * numbered local field, and a change to it sets one bit in mDirtyFlags. executeBindings later
 * reads those bits, re-reads only the matching observables, and pushes visibility, enabled state,
 * text and backgrounds into the views. Two InverseBindingListeners copy edited text from the two
 * EditTexts back into view-model fields, and five ClickListeners route taps through
 * onCallbackClick to view-model methods. The listeners are attached only on a full rebind (bit
 * 0x4000), so the first pass after construction must run before taps or edits can reach the model.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.telvora.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import app.injection.login.LoginViewModel;
import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty-bit layout: bits 0x1 through 0x1000 belong to local fields 0 to 12, 0x2000 marks a newly
 * set view model, and 0x4000 marks a full rebind.
 */
public class LoginBinding2 extends LoginBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids of views that have no binding expression to their slots 19 to 37 in the array that
     * mapBindings fills, so they can be found by id rather than by tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Pending-change bit mask; every read and write of it happens inside synchronized(this),
     * because observables may fire while executeBindings runs.
     */
    private long mDirtyFlags;
    private final NestedScrollView mboundView0;
    /**
     * Although named 10, this view is taken from slot 16 of the bindings array, not slot 10.
     */
    private final ConstraintLayout mboundView10;
    private final LinearLayout mboundView5;
    private final TextView mboundView6;
    /**
     * Each listener is built with a number from 1 to 5, the same values onCallbackClick switches
     * on; see the constructor for which view receives which listener.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * mobileTextCallback is attached to otpEditText and writes to getOtpInput, while
     * otpTextCallback is attached to mobileEditText and writes to getMobileNumber.
     */
    private InverseBindingListener mobileTextCallback;
    private InverseBindingListener otpTextCallback;

    static {
        viewsWithIds.put(R.id.parentLoginLay, 19);
        viewsWithIds.put(R.id.card_view_top, 20);
        viewsWithIds.put(R.id.iv_one_family, 21);
        viewsWithIds.put(R.id.seperator, 22);
        viewsWithIds.put(R.id.iv_cards, 23);
        viewsWithIds.put(R.id.tvMiFamilyText, 24);
        viewsWithIds.put(R.id.tvLoginNote, 25);
        viewsWithIds.put(R.id.text_input_layout, 26);
        viewsWithIds.put(R.id.tvTitle, 27);
        viewsWithIds.put(R.id.text_input_layout1, 28);
        viewsWithIds.put(R.id.tvResendOTP, 29);
        viewsWithIds.put(R.id.termsAndConditionsLayout, 30);
        viewsWithIds.put(R.id.text, 31);
        viewsWithIds.put(R.id.whatsAppConsentLayout, 32);
        viewsWithIds.put(R.id.whatsAppcheckbox, 33);
        viewsWithIds.put(R.id.whatsApptext, 34);
        viewsWithIds.put(R.id.signInLayout, 35);
        viewsWithIds.put(R.id.btnRegister, 36);
        viewsWithIds.put(R.id.tvCreateAccount, 37);
    }

    public LoginBinding2(DataBindingComponent bindingComponent, View view) {
        // 38 is the size of the bindings array, giving slots 0 to 37; this must cover every tagged
        // view and every index in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, includes, viewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // 13 is the number of local observable fields, which matches cases 0 to 12 in
        // onFieldChange; each array slot is cast to the view type the layout holds at that
        // position.
        super(bindingComponent, view, 13, (ConstraintLayout) mapBindings[36], (Button) mapBindings[4],
                (ConstraintLayout) mapBindings[12], (ConstraintLayout) mapBindings[20], (CheckBox) mapBindings[10],
                (EditText) mapBindings[7], (EditText) mapBindings[3], (ImageView) mapBindings[2],
                (SignInButton) mapBindings[15], (ImageView) mapBindings[23], (ImageView) mapBindings[17],
                (ImageView) mapBindings[21], (ContentLoadingProgressBar) mapBindings[18],
                (FrameLayout) mapBindings[19], (ImageView) mapBindings[22], (LinearLayout) mapBindings[35],
                (ConstraintLayout) mapBindings[9], (ConstraintLayout) mapBindings[30], (TextView) mapBindings[31],
                (TextInputLayout) mapBindings[26], (TextInputLayout) mapBindings[28], (TextView) mapBindings[8],
                (TextView) mapBindings[37], (TextView) mapBindings[25], (TextView) mapBindings[24],
                (TextView) mapBindings[11], (TextView) mapBindings[29], (TextView) mapBindings[27],
                (TextView) mapBindings[13], (ImageView) mapBindings[1], (TwitterLoginButton) mapBindings[14],
                (ConstraintLayout) mapBindings[32], (CheckBox) mapBindings[33], (TextView) mapBindings[34]);
        // Called when the text in otpEditText changes; it copies that text into the view model's
        // getOtpInput field.
        this.mobileTextCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textValue = TextViewBindingAdapter.getTextString(LoginBinding2.this.otpEditText);
                LoginViewModel loginViewModel = LoginBinding2.this.viewModel;
                // If no view model is set yet, or the field is null, the edit is dropped and
                // nothing is stored.
                if ((loginViewModel != null ? 1 : 0) != 0) {
                    ObservableField<String> otpTextObs = loginViewModel.getOtpInput();
                    if ((otpTextObs == null ? 0 : 1) != 0) {
                        otpTextObs.set(textValue);
                    }
                }
            }
        };
        // Called when the text in mobileEditText changes; it copies that text into the view
        // model's getMobileNumber field.
        this.otpTextCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textValue = TextViewBindingAdapter.getTextString(LoginBinding2.this.mobileEditText);
                LoginViewModel loginViewModel = LoginBinding2.this.viewModel;
                if ((loginViewModel != null ? 1 : 0) != 0) {
                    ObservableField<String> inputMobileText = loginViewModel.getMobileNumber();
                    if ((inputMobileText == null ? 0 : 1) != 0) {
                        inputMobileText.set(textValue);
                    }
                }
            }
        };
        // Setting -1 marks every bit dirty, but invalidateAll at the end of the constructor
        // replaces the value with 0x4000.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, leaving their tags free.
        this.submitButton.setTag(null);
        this.verifyLayout.setTag(null);
        this.consentCheckBox.setTag(null);
        this.otpEditText.setTag(null);
        this.mobileEditText.setTag(null);
        this.firstSocialImage.setTag(null);
        this.googleSignInButton.setTag(null);
        this.createAccountImage.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (NestedScrollView) mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ConstraintLayout) mapBindings[16];
        this.mboundView10.setTag(null);
        this.mboundView5 = (LinearLayout) mapBindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) mapBindings[6];
        this.mboundView6.setTag(null);
        this.otpHiddenLayout.setTag(null);
        this.otpFieldText.setTag(null);
        this.countryText.setTag(null);
        this.submitLabelText.setTag(null);
        this.secondSocialImage.setTag(null);
        this.twitterLoginButton.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(view);
        // Numbers map to handlers as follows: 2 sends the OTP from submitButton, 4 calls
        // validateEmail from verifyLayout, 1 verifies the OTP from consentCheckBox, 5 creates an
        // account from createAccountImage, and 3 toggles password visibility from countryText.
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 4);
        this.mCallback4 = new ClickListener(this, 5);
        this.mCallback5 = new ClickListener(this, 1);
        // Schedules the first full pass; without it no listener would be attached and no view
        // would show model state.
        invalidateAll();
    }

    /**
     * Local field 7 (getLoginLoading) sets bit 0x80. Like every handler below, it reacts only to
     * fieldId 0, the whole-value change an Observable reports, and returns true so the base class
     * requests a rebind.
     */
    private boolean onSignInEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12 (getMobileVerified) sets bit 0x1000, which refreshes submitButton's
     * background and enabled state.
     */
    private boolean onOtpVisibleChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 (getLoginFormVisible) sets bit 0x2, which refreshes the visibility of
     * progressBar.
     */
    private boolean onMobileNumberChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 (getMobileEnabled) sets bit 0x1, which refreshes the visibility of
     * mboundView10.
     */
    private boolean onTermsChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 (the first getTermsAccepted registration) sets bit 0x4, which refreshes
     * verifyLayout's enabled state.
     */
    private boolean onCountryCodeChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 (the second getTermsAccepted registration) sets bit 0x100, which refreshes
     * verifyLayout's background drawable.
     */
    private boolean onResendEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9 (getOtpSent) sets bit 0x200, which refreshes submitButton's visibility and
     * mobileEditText's enabled state.
     */
    private boolean onLoadingChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10 (a second getOtpSent registration) sets bit 0x400, which refreshes the
     * visibility of verifyLayout and mboundView5.
     */
    private boolean onWhatsAppChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 (getOtpInput) sets bit 0x40, which re-sets the text of otpEditText.
     */
    private boolean onOtpChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 (getMobileNumber) sets bit 0x10, which refreshes mobileEditText and the OTP
     * note in mboundView6.
     */
    private boolean onMobileTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 (getSubmitLabel) sets bit 0x20, which refreshes submitLabelText.
     */
    private boolean onOtpTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11 (getSavedCountry) sets bit 0x800, which refreshes countryText.
     */
    private boolean onErrorChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 (getOtpFieldHidden) sets bit 0x8, which refreshes otpHiddenLayout and
     * otpFieldText.
     */
    private boolean onCheckedChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4000 and discards other pending bits. This is enough because every
            // mask tested in executeBindings includes 0x4000, so all blocks run.
            this.mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings, so
        // each case's cast must match the observable registered under that number.
        switch (localFieldId) {
            case 0:
                return onTermsChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onMobileNumberChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onCountryCodeChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onMobileTextChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onOtpTextChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onOtpChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onSignInEnabledChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onResendEnabledChanged((ObservableBoolean) object, fieldId);
            case 9:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 10:
                return onWhatsAppChanged((ObservableBoolean) object, fieldId);
            case 11:
                return onErrorChanged((ObservableField<String>) object, fieldId);
            case 12:
                return onOtpVisibleChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean binding_variable = false;
        // 20 is the binding id of the viewModel variable; any other id returns false so the caller
        // knows the variable was not accepted.
        if (20 == variableId) {
            setViewModel((LoginViewModel) variable);
            binding_variable = true;
        }
        return binding_variable;
    }

    @Override
    public final void onCallbackClick(int index, View socialLoginListActionId_) {
        boolean view_null = false;
        // index is the number each ClickListener was built with; an unknown index does nothing.
        switch (index) {
            case 1:
                // Every case calls into the view model only when one is set; a tap before
                // setViewModel is ignored.
                LoginViewModel targetViewModel = this.viewModel;
                if ((targetViewModel != null ? 1 : 0) != 0) {
                    view_null = true;
                }
                if (view_null) {
                    targetViewModel.onVerifyOtpClicked();
                    return;
                }
                return;
            case 2:
                LoginViewModel mbinding_runnable = this.viewModel;
                if ((mbinding_runnable != null ? 1 : 0) != 0) {
                    view_null = true;
                }
                if (view_null) {
                    mbinding_runnable.onSendOtpClicked();
                    return;
                }
                return;
            case 3:
                LoginViewModel isdarktheme_ = this.viewModel;
                if ((isdarktheme_ != null ? 1 : 0) != 0) {
                    view_null = true;
                }
                if (view_null) {
                    isdarktheme_.togglePasswordVisibility();
                    return;
                }
                return;
            case 4:
                LoginViewModel loginViewModel = this.viewModel;
                if ((loginViewModel != null ? 1 : 0) != 0) {
                    view_null = true;
                }
                if (view_null) {
                    loginViewModel.validateEmail();
                    return;
                }
                return;
            case 5:
                LoginViewModel isLoggedIn_ = this.viewModel;
                if ((isLoggedIn_ != null ? 1 : 0) != 0) {
                    view_null = true;
                }
                if (view_null) {
                    isLoggedIn_.onCreateAccountClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setViewModel(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
        // Bit 0x2000 appears in every mask, so the next pass re-reads and re-registers every
        // observable against the new model, dropping listeners on the old one.
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners of this binding that property 20 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long flag;
        String videoPlayer1String = null;
        String otpNoteString = null;
        boolean countryCodeObs = false;
        int cardSelected1 = 0;
        int whatsAppObs = 0;
        boolean whatsAppString = false;
        int submitCardBinding = 0;
        int whatsAppString1 = 0;
        String videoPlayer2String = null;
        String cardSelectedString = null;
        String mobileTextObsString = null;
        boolean submitCardBinding1 = false;
        boolean countryCodeObs1 = false;
        Drawable headerTextString10 = null;
        boolean countryCodeObs2 = false;
        int cardSelected = 0;
        Drawable headerTextString2 = null;
        boolean submitCardBinding2 = false;
        boolean whatsAppString2 = false;
        int otpSentVisibility = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.viewModel;
        // 0x7fff covers bits 0 to 14, that is, all local fields plus the view-model and
        // full-rebind bits.
        if ((flag & 0x7fffL) != 0) {
            // Example: after invalidateAll the flag is 0x4000, and 0x4000 & 0x6001 is nonzero, so
            // this block runs; after only onTermsChanged the flag is 0x1, and it runs too.
            if ((flag & 0x6001L) != 0) {
                ObservableBoolean otpFieldHidden = loginViewModel != null ? loginViewModel.getMobileEnabled() : null;
                // Registers the observable as local field 0, or unregisters that slot when it is
                // null, so later changes reach onFieldChange.
                updateRegistration(0, otpFieldHidden);
                if (otpFieldHidden != null) {
                    countryCodeObs = otpFieldHidden.get();
                }
                if ((flag & 0x6001L) != 0) {
                    if (countryCodeObs) {
                        flag |= 0x400000000L;
                    } else {
                        flag |= 0x200000000L;
                    }
                }
                // true makes mboundView10 GONE; false, including a missing view model, makes it
                // VISIBLE.
                if (countryCodeObs) {
                    whatsAppObs = View.GONE;
                } else {
                    whatsAppObs = View.VISIBLE;
                }
            }
            ObservableBoolean mobileEnabledObs = null;
            if ((flag & 0x6002L) != 0) {
                mobileEnabledObs = loginViewModel != null ? loginViewModel.getLoginFormVisible() : null;
                updateRegistration(1, mobileEnabledObs);
                if (mobileEnabledObs != null) {
                    countryCodeObs1 = mobileEnabledObs.get();
                }
                if ((flag & 0x6002L) != 0) {
                    if (countryCodeObs1) {
                        flag |= 0x10000000L;
                    } else {
                        flag |= 0x8000000L;
                    }
                }
                // progressBar is VISIBLE only when getLoginFormVisible is true.
                if (!countryCodeObs1) {
                    cardSelected1 = View.GONE;
                } else {
                    cardSelected1 = View.VISIBLE;
                }
            }
            ObservableBoolean countryTextObs = null;
            if ((flag & 0x6004L) != 0) {
                // This observable controls only the enabled state of verifyLayout; a null
                // observable leaves it disabled.
                countryTextObs = loginViewModel != null ? loginViewModel.getTermsAccepted() : null;
                updateRegistration(2, countryTextObs);
                if (countryTextObs != null) {
                    countryCodeObs2 = countryTextObs.get();
                }
            }
            if ((flag & 0x6008L) != 0) {
                ObservableBoolean onSuccessObs = loginViewModel != null ? loginViewModel.getOtpFieldHidden() : null;
                updateRegistration(3, onSuccessObs);
                if (onSuccessObs != null) {
                    submitCardBinding2 = onSuccessObs.get();
                }
                if ((flag & 0x6008L) != 0) {
                    if (submitCardBinding2) {
                        flag |= 0x10000L;
                        flag |= 0x100000000L;
                    } else {
                        flag |= 0x8000L;
                        flag |= 0x80000000L;
                    }
                }
                // The two visibilities are opposites: true shows otpHiddenLayout and hides
                // otpFieldText, and false does the reverse.
                if (submitCardBinding2) {
                    submitCardBinding = View.VISIBLE;
                } else {
                    submitCardBinding = View.GONE;
                }
                if (submitCardBinding2) {
                    cardSelected = View.GONE;
                } else {
                    cardSelected = View.VISIBLE;
                }
            }
            ObservableField<String> mobileTextObs = null;
            if ((flag & 0x6010L) != 0) {
                mobileTextObs = loginViewModel != null ? loginViewModel.getMobileNumber() : null;
                updateRegistration(4, mobileTextObs);
                mobileTextObsString = mobileTextObs != null ? mobileTextObs.get() : null;
                // Example: a mobile number of "98765" gives "Enter the 6 digit OTP sent on 98765
                // to proceed"; by Java string concatenation, a null value appears as the text
                // "null".
                otpNoteString = "Enter the 6 digit OTP sent on " + mobileTextObsString + " to proceed";
            }
            ObservableField<String> otpTextObs = null;
            if ((flag & 0x6020L) != 0) {
                otpTextObs = loginViewModel != null ? loginViewModel.getSubmitLabel() : null;
                updateRegistration(5, otpTextObs);
                if (otpTextObs != null) {
                    videoPlayer2String = otpTextObs.get();
                }
            }
            ObservableField<String> videoPlayer1Obs = null;
            if ((flag & 0x6040L) != 0) {
                videoPlayer1Obs = loginViewModel != null ? loginViewModel.getOtpInput() : null;
                updateRegistration(6, videoPlayer1Obs);
                if (videoPlayer1Obs != null) {
                    videoPlayer1String = videoPlayer1Obs.get();
                }
            }
            ObservableBoolean titleObs = null;
            if ((flag & 0x6080L) != 0) {
                boolean loginLoading = false;
                titleObs = loginViewModel != null ? loginViewModel.getLoginLoading() : null;
                updateRegistration(7, titleObs);
                if (titleObs != null) {
                    loginLoading = titleObs.get();
                }
                if ((flag & 0x6080L) != 0) {
                    if (loginLoading) {
                        flag |= 0x4000000L;
                    } else {
                        flag |= 0x2000000L;
                    }
                }
                // While login is loading, the social sign-in views are disabled.
                whatsAppString2 = !loginLoading;
            }
            ObservableBoolean isLoginObs = null;
            if ((flag & 0x6100L) != 0) {
                boolean termsAccepted = false;
                // The same getter as local field 2, registered here as field 8; this copy selects
                // verifyLayout's background drawable.
                isLoginObs = loginViewModel != null ? loginViewModel.getTermsAccepted() : null;
                updateRegistration(8, isLoginObs);
                if (isLoginObs != null) {
                    termsAccepted = isLoginObs.get();
                }
                if ((flag & 0x6100L) != 0) {
                    if (termsAccepted) {
                        flag |= 0x40000L;
                    } else {
                        flag |= 0x20000L;
                    }
                }
                // Accepted terms select login_button_bg; anything else, including no view model,
                // selects disable_button_ui.
                if (termsAccepted) {
                    headerTextString10 = AppCompatResources.getDrawable(this.verifyLayout.getContext(),
                            R.drawable.login_button_bg);
                } else {
                    headerTextString10 = AppCompatResources.getDrawable(this.verifyLayout.getContext(),
                            R.drawable.disable_button_ui);
                }
            }
            ObservableBoolean userProfileObs = null;
            if ((flag & 0x6200L) != 0) {
                boolean otpSent = false;
                userProfileObs = loginViewModel != null ? loginViewModel.getOtpSent() : null;
                updateRegistration(9, userProfileObs);
                if (userProfileObs != null) {
                    otpSent = userProfileObs.get();
                }
                if ((flag & 0x6200L) != 0) {
                    if (otpSent) {
                        flag |= 0x100000L;
                        flag |= 0x400000L;
                    } else {
                        flag |= 0x80000L;
                        flag |= 0x200000L;
                    }
                }
                // Once the OTP is sent, submitButton is hidden and mobileEditText is disabled.
                whatsAppString = !otpSent;
                if (otpSent) {
                    whatsAppString1 = View.GONE;
                } else {
                    whatsAppString1 = View.VISIBLE;
                }
            }
            if ((flag & 0x6400L) != 0) {
                boolean otpSentShown = false;
                // getOtpSent is registered a second time as field 10, and this copy drives the OTP
                // section's visibility, which is the inverse of submitButton's.
                userProfileObs = loginViewModel != null ? loginViewModel.getOtpSent() : null;
                updateRegistration(10, userProfileObs);
                if (userProfileObs != null) {
                    otpSentShown = userProfileObs.get();
                }
                if ((flag & 0x6400L) != 0) {
                    if (otpSentShown) {
                        flag |= 0x1000000L;
                    } else {
                        flag |= 0x800000L;
                    }
                }
                if (otpSentShown) {
                    otpSentVisibility = View.VISIBLE;
                } else {
                    otpSentVisibility = View.GONE;
                }
            }
            if ((flag & 0x6800L) != 0) {
                ObservableField<String> savedCountryObs = loginViewModel != null ? loginViewModel.getSavedCountry() : null;
                updateRegistration(11, savedCountryObs);
                if (savedCountryObs != null) {
                    cardSelectedString = savedCountryObs.get();
                }
            }
            ObservableBoolean cardSelectedObs = null;
            if ((flag & 0x7000L) != 0) {
                // A verified mobile number gives submitButton the enabled look and enables it;
                // otherwise it gets disable_button_ui and is disabled.
                cardSelectedObs = loginViewModel != null ? loginViewModel.getMobileVerified() : null;
                updateRegistration(12, cardSelectedObs);
                if (cardSelectedObs != null) {
                    submitCardBinding1 = cardSelectedObs.get();
                }
                if ((flag & 0x7000L) != 0) {
                    if (submitCardBinding1) {
                        flag |= 0x40000000L;
                    } else {
                        flag |= 0x20000000L;
                    }
                }
                if (submitCardBinding1) {
                    headerTextString2 = AppCompatResources.getDrawable(this.submitButton.getContext(),
                            R.drawable.login_button_bg);
                } else {
                    headerTextString2 = AppCompatResources.getDrawable(this.submitButton.getContext(),
                            R.drawable.disable_button_ui);
                }
            }
        }
        // The apply phase reuses the same masks as the read phase, so each view is written only
        // with values computed in this pass.
        if ((flag & 0x7000L) != 0) {
            // Passes submitButton and the chosen drawable to e0.f_2.a.
            e0.f_2.a(this.submitButton, headerTextString2);
            this.submitButton.setEnabled(submitCardBinding1);
        }
        // Listeners and text watchers are attached only on a full rebind; a later setViewModel
        // alone does not reattach them.
        if ((flag & 0x4000L) != 0) {
            this.submitButton.setOnClickListener(this.mCallback1);
            this.verifyLayout.setOnClickListener(this.mCallback3);
            this.consentCheckBox.setOnClickListener(this.mCallback5);
            // Only the last argument is given, so mobileTextCallback runs when otpEditText's text
            // changes, with no before or on-change hooks.
            TextViewBindingAdapter.setTextWatcher(this.otpEditText, null, null, null, this.mobileTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.mobileEditText, null, null, null, this.otpTextCallback);
            this.createAccountImage.setOnClickListener(this.mCallback4);
            this.countryText.setOnClickListener(this.mCallback2);
        }
        if ((flag & 0x6200L) != 0) {
            // Both values come from the same getOtpSent read, so the button's visibility and the
            // field's enabled state change together.
            this.submitButton.setVisibility(whatsAppString1);
            this.mobileEditText.setEnabled(whatsAppString);
        }
        if ((flag & 0x6100L) != 0) {
            // Passes verifyLayout and the drawable chosen from the terms flag to e0.f_2.a.
            e0.f_2.a(this.verifyLayout, headerTextString10);
        }
        if ((flag & 0x6004L) != 0) {
            this.verifyLayout.setEnabled(countryCodeObs2);
        }
        if ((flag & 0x6400L) != 0) {
            this.verifyLayout.setVisibility(otpSentVisibility);
            this.mboundView5.setVisibility(otpSentVisibility);
        }
        if ((flag & 0x6040L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is equal, which
            // keeps the write-back through mobileTextCallback from looping.
            TextViewBindingAdapter.setText(this.otpEditText, videoPlayer1String);
        }
        if ((flag & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.mobileEditText, mobileTextObsString);
            TextViewBindingAdapter.setText(this.mboundView6, otpNoteString);
        }
        if ((flag & 0x6080L) != 0) {
            // All four social sign-in views share one enabled value, the inverse of the loading
            // flag.
            this.firstSocialImage.setEnabled(whatsAppString2);
            this.googleSignInButton.setEnabled(whatsAppString2);
            this.secondSocialImage.setEnabled(whatsAppString2);
            this.twitterLoginButton.setEnabled(whatsAppString2);
        }
        if ((flag & 0x6002L) != 0) {
            this.progressBar.setVisibility(cardSelected1);
        }
        if ((flag & 0x6001L) != 0) {
            // mboundView10's visibility follows local field 0, the getMobileEnabled value.
            this.mboundView10.setVisibility(whatsAppObs);
        }
        if ((flag & 0x6008L) != 0) {
            // These two views always receive opposite visibilities from the same boolean.
            this.otpHiddenLayout.setVisibility(submitCardBinding);
            this.otpFieldText.setVisibility(cardSelected);
        }
        if ((flag & 0x6800L) != 0) {
            // countryText shows the saved country, or no text when it is null.
            TextViewBindingAdapter.setText(this.countryText, cardSelectedString);
        }
        if ((flag & 0x6020L) != 0) {
            // submitLabelText shows the label from getSubmitLabel.
            TextViewBindingAdapter.setText(this.submitLabelText, videoPlayer2String);
        }
    }
}
