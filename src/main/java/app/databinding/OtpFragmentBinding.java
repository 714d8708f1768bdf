/*
 * Binds a LoginViewModel's observable fields to the views of the OTP login layout, and sends
 * clicks and text edits back to it. The constructor finds views through mapBindings, hands most of
 * them to LoginFormBinding3, keeps four in its own fields, creates five ClickHandler listeners and
 * then calls invalidateAll. When an observable changes, onFieldChange only sets a bit in
 * dirtyFlags under the object's lock. executeBindings later snapshots and clears those bits,
 * re-reads and re-registers the matching observables, and writes only the affected views. Typing
 * in otpField and passwordField flows back through the two InverseBindingListener fields, and
 * onClick maps the five listener ids to view-model methods.
 */
package app.databinding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;
import app.login.LoginViewModel;
import callback.ClickHandler;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class OtpFragmentBinding extends LoginFormBinding3 implements ClickHandler.ClickCallback {

    /**
     * Maps layout view IDs that have no binding tag to fixed slots 18 to 36 of the bindings array;
     * the lower slots are filled by mapBindings from the views' binding tags, which the
     * constructor then clears.
     */
    @Nullable
    private static final SparseIntArray ID_TO_INDEX;

    // views
    @NonNull
    private final NestedScrollView scrollView;
    /**
     * Shown or hidden from getSubmitEnabled: GONE when it is true, VISIBLE when false.
     */
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Always shares its visibility with emailLayout; both are driven by registration 10.
     */
    @NonNull
    private final LinearLayout resendLayout;
    /**
     * Shows the OTP prompt built from the current mobile number.
     */
    @NonNull
    private final TextView messageText;

    /**
     * Each ClickHandler forwards a click to onClick with its fixed id, and that id, not the field
     * name, decides which view-model method runs; for example, id 2 is attached to
     * rememberCheckBox and calls togglePasswordVisibility.
     */
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener fourthClickListener;
    @Nullable
    private final View.OnClickListener fifthClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;

    // Two-way binding: pushes the edited OTP text back to the view model
    private InverseBindingListener firstBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String; the text watcher calls this after each
            // change.
            String otpText = TextViewBindingAdapter.getTextString(OtpFragmentBinding.this.otpField);
            LoginViewModel loginViewModel = OtpFragmentBinding.this.viewModel;
            // With no view model set, the edit stays only in the view.
            if (loginViewModel != null) {
                ObservableField<String> viewModelOtp = loginViewModel.getOtp();
                if (viewModelOtp != null) {
                    // Setting the observable notifies registration 6, so the next pass writes the
                    // same text back; the text adapter leaves the field alone when the text
                    // already matches, which stops the round trip.
                    viewModelOtp.set(otpText);
                }
            }
        }
    };

    // Two-way binding: pushes the edited mobile number back to the view model
    private InverseBindingListener secondBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // passwordField holds the mobile number here, the same field the 0x6010 block fills
            // from getMobileNumber.
            String mobileText = TextViewBindingAdapter.getTextString(OtpFragmentBinding.this.passwordField);
            LoginViewModel loginViewModel = OtpFragmentBinding.this.viewModel;
            if (loginViewModel != null) {
                ObservableField<String> viewModelMobileNumber = loginViewModel.getMobileNumber();
                if (viewModelMobileNumber != null) {
                    // Arrives as registration 4, which also rebuilds messageText from the new
                    // number.
                    viewModelMobileNumber.set(mobileText);
                }
            }
        }
    };

    // values
    private long dirtyFlags = -1L;

    static {
        // Every index must stay below 37, the array size passed to mapBindings, and must match the
        // casts in the private constructor.
        ID_TO_INDEX = new SparseIntArray();

        ID_TO_INDEX.put(R.id.loading_container, 18);
        ID_TO_INDEX.put(R.id.backContainer, 19);
        ID_TO_INDEX.put(R.id.back_icon, 20);
        ID_TO_INDEX.put(R.id.send_email_button, 21);
        ID_TO_INDEX.put(R.id.logo_text_view, 22);
        ID_TO_INDEX.put(R.id.logo_image, 23);
        ID_TO_INDEX.put(R.id.header_text_view, 24);
        ID_TO_INDEX.put(R.id.label_email_mobile, 25);
        ID_TO_INDEX.put(R.id.label_password, 26);
        ID_TO_INDEX.put(R.id.hint_expired, 27);
        ID_TO_INDEX.put(R.id.password, 28);
        ID_TO_INDEX.put(R.id.remember_me, 29);
        ID_TO_INDEX.put(R.id.forgot_password, 30);
        ID_TO_INDEX.put(R.id.or_container, 31);
        ID_TO_INDEX.put(R.id.or_line_iv, 32);
        ID_TO_INDEX.put(R.id.or_text_view, 33);
        ID_TO_INDEX.put(R.id.google_sign_in_button, 34);
        ID_TO_INDEX.put(R.id.signUp, 35);
        ID_TO_INDEX.put(R.id.terms_text_view, 36);
    }

    /**
     * Collects the 37 binding slots first, then hands them to the private constructor, which casts
     * each one to its view type.
     */
    public OtpFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 37, null, ID_TO_INDEX));
    }

    private OtpFragmentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // The 13 passed up is the number of local observable registrations, ids 0 to 12, used by
        // updateRegistration and onFieldChange; the slot order must match the parent constructor's
        // parameter order.
        super(
                bindingComponent,
                root,
                13,
                (ConstraintLayout) bindings[35],
                (Button) bindings[4],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[19],
                (CheckBox) bindings[10],
                (EditText) bindings[7],
                (EditText) bindings[3],
                (ImageView) bindings[2],
                (SignInButton) bindings[14],
                (ImageView) bindings[22],
                (ImageView) bindings[16],
                (ImageView) bindings[20],
                (ContentLoadingProgressBar) bindings[17],
                (FrameLayout) bindings[18],
                (ImageView) bindings[21],
                (LinearLayout) bindings[34],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[29],
                (TextView) bindings[30],
                (TextInputLayout) bindings[25],
                (TextInputLayout) bindings[27],
                (TextView) bindings[8],
                (TextView) bindings[36],
                (TextView) bindings[24],
                (TextView) bindings[23],
                (TextView) bindings[11],
                (TextView) bindings[28],
                (TextView) bindings[26],
                (TextView) bindings[13],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[31],
                (CheckBox) bindings[32],
                (TextView) bindings[33]
        );

        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.signInButton.setTag(null);
        this.emailLayout.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.otpField.setTag(null);
        this.passwordField.setTag(null);
        this.logoImage.setTag(null);
        this.googleSignInButton.setTag(null);
        this.backIcon.setTag(null);
        this.progressBar.setTag(null);

        // These four views are not passed to the parent, so this class keeps them in its own final
        // fields.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.contentLayout = (ConstraintLayout) bindings[15];
        this.contentLayout.setTag(null);

        this.resendLayout = (LinearLayout) bindings[5];
        this.resendLayout.setTag(null);

        this.messageText = (TextView) bindings[6];
        this.messageText.setTag(null);

        this.headerLayout.setTag(null);
        this.termsText.setTag(null);
        this.hintText.setTag(null);
        this.captionText.setTag(null);
        this.footerIcon.setTag(null);

        // Marks the root view as belonging to this binding object.
        setRootTag(root);

        // listeners
        secondClickListener = new ClickHandler(this, 2);
        // Ids 1 to 5 match the cases in onClick; executeBindings attaches these listeners to views
        // only when bit 0x4000 is set.
        thirdClickListener = new ClickHandler(this, 3);
        fourthClickListener = new ClickHandler(this, 4);
        fifthClickListener = new ClickHandler(this, 5);
        firstClickListener = new ClickHandler(this, 1);

        // Runs last, so every field is assigned before the first pass is requested; it sets bit
        // 0x4000, which also makes that pass attach the listeners and text watchers.
        invalidateAll();
    }

    /**
     * True while any bit is set, including the interval between invalidateAll and the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs: 16384 is bit 0x4000, which every mask tested in executeBindings
     * includes, so the next pass recomputes all views and re-attaches listeners, covering any bits
     * that were pending before.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16384L;
        }

        requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the id given to
     * updateRegistration, so registration n sets bit 1 << n (1 up to 4096), while 8192 marks a new
     * view model and 16384 marks invalidateAll. Example: a change to getOtp arrives as id 6 and
     * sets bit 64.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeViewModelInput1((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeViewModelInput2((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeViewModelVisible3((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeViewModelText4((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeViewModelText5((ObservableField<String>) object, fieldId);
            case 6:
                return this.onChangeViewModelText6((ObservableField<String>) object, fieldId);
            case 7:
                return this.onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 8:
                return this.onChangeViewModelVisible8((ObservableBoolean) object, fieldId);
            case 9:
                return this.onChangeViewModelVisible9((ObservableBoolean) object, fieldId);
            case 10:
                return this.onChangeViewModelVisible10((ObservableBoolean) object, fieldId);
            case 11:
                return this.onChangeViewModelText11((ObservableField<String>) object, fieldId);
            case 12:
                return this.onChangeViewModelTimer((ObservableBoolean) object, fieldId);
            // Ids outside 0 to 12 are never registered here, so returning false ignores them.
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the whole observable changed, which is what set on ObservableBoolean and
     * ObservableField reports; any other id is ignored.
     */
    private boolean onChangeViewModelSubmitEnabled(ObservableBoolean loginViewModelSubmitEnabLed, int fieldId) {
        if (fieldId != 0)
            return false;

        // Pairs with executeBindings, which reads and clears dirtyFlags under the same lock, so a
        // bit set during a pass is kept for the next one.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        return true;
    }

    /**
     * Bit 2 drives progressBar visibility, read from getLoadingState.
     */
    private boolean onChangeViewModelInput1(ObservableBoolean loginViewModelInput1, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        return true;
    }

    /**
     * Bit 4 drives whether emailLayout is enabled, read from getSocialLoginVisible.
     */
    private boolean onChangeViewModelInput2(ObservableBoolean loginViewModelInput2, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        return true;
    }

    /**
     * Bit 8 drives headerLayout and termsText visibility, read from getMobileInputEnabled.
     */
    private boolean onChangeViewModelVisible3(ObservableBoolean loginViewModelVisible3, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        return true;
    }

    /**
     * Bit 16 re-reads getMobileNumber for passwordField and messageText.
     */
    private boolean onChangeViewModelText4(ObservableField<String> loginViewModelText4, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        return true;
    }

    /**
     * Bit 32 re-reads getAppVersion for captionText.
     */
    private boolean onChangeViewModelText5(ObservableField<String> loginViewModelText5, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        return true;
    }

    /**
     * Bit 64 re-reads getOtp for otpField.
     */
    private boolean onChangeViewModelText6(ObservableField<String> loginViewModelText6, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 64L;
        }

        return true;
    }

    /**
     * Bit 128 re-reads getLoading, which enables or disables three views.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean loginViewModelLoading, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 128L;
        }

        return true;
    }

    /**
     * Bit 256 picks emailLayout's background from getSocialLoginVisible, the same observable as
     * registration 2.
     */
    private boolean onChangeViewModelVisible8(ObservableBoolean loginViewModelVisible8, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 256L;
        }

        return true;
    }

    /**
     * Bit 512 sets signInButton visibility and whether passwordField is enabled, both from
     * getOtpFieldsVisible.
     */
    private boolean onChangeViewModelVisible9(ObservableBoolean loginViewModelVisible9, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 512L;
        }

        return true;
    }

    /**
     * Bit 1024 sets emailLayout and resendLayout visibility from getOtpFieldsVisible, which is
     * registered again under this id.
     */
    private boolean onChangeViewModelVisible10(ObservableBoolean loginViewModelVisible10, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }

        return true;
    }

    /**
     * Bit 2048 re-reads getVerifyButtonText for hintText.
     */
    private boolean onChangeViewModelText11(ObservableField<String> loginViewModelText11, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }

        return true;
    }

    /**
     * Bit 4096 re-reads getOtpSent for signInButton's background and enabled state.
     */
    private boolean onChangeViewModelTimer(ObservableBoolean loginViewModelLoginState, int fieldId) {
        if (fieldId != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 4096L;
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being written sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlagsCopy;

        synchronized (this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once per pass; with a null view model every observable below becomes null, which
        // clears its registration and falls back to false or null.
        LoginViewModel loginViewModel = this.viewModel;

        boolean submitOtpEnabled;
        Drawable signInButtonBackground;
        String verifyButtonText;
        String otpMessage;
        String otpValue;
        int headerVisibility;
        int termsVisibility;
        String appVersion;
        boolean inputsEnabled;
        int otpFieldsVisibility;
        boolean passwordFieldEnabled;
        int progressVisibility;
        String mobileNumber;
        boolean otpSent;
        Drawable submitOtpBackground;
        int signInButtonVisibility;
        int contentVisibility;

        // 0x7FFF covers bits 0 to 14, and every later mask lies inside it, so when none are set
        // the else branch fills defaults and no view is touched.
        if ((dirtyFlagsCopy & 0x7FFFL) != 0) {

            // Each mask is one registration bit plus 0x2000 (new view model) and 0x4000
            // (invalidateAll); for example, 0x6001 is 1 + 8192 + 16384, so setting a new view
            // model re-reads every observable.
            if ((dirtyFlagsCopy & 0x6001L) != 0) {
                ObservableBoolean viewModelSubmitEnabled;
                if (loginViewModel != null) {
                    viewModelSubmitEnabled = loginViewModel.getSubmitEnabled();
                } else {
                    viewModelSubmitEnabled = null;
                }
                // Registers this binding as listener of the current observable under id 0 and
                // replaces any earlier one, so its later changes come back through onFieldChange
                // with id 0.
                updateRegistration(0, viewModelSubmitEnabled);

                boolean submitEnabledValue;
                if (viewModelSubmitEnabled != null) {
                    submitEnabledValue = viewModelSubmitEnabled.get();
                } else {
                    submitEnabledValue = false;
                }

                if ((dirtyFlagsCopy & 0x6001L) != 0) {
                    dirtyFlagsCopy |= submitEnabledValue ? 17179869184L : 8589934592L;
                }

                // Example: getSubmitEnabled true gives contentLayout GONE; false, or no view
                // model, gives VISIBLE.
                contentVisibility = submitEnabledValue ? View.GONE : View.VISIBLE;
            } else {
                // Fallback only: the contentLayout write below is guarded by the same mask, so
                // this value is never applied.
                contentVisibility = View.VISIBLE;
            }

            if ((dirtyFlagsCopy & 0x6002L) != 0) {
                ObservableBoolean viewModelShowOtp;
                if (loginViewModel != null) {
                    viewModelShowOtp = loginViewModel.getLoadingState();
                } else {
                    viewModelShowOtp = null;
                }
                updateRegistration(1, viewModelShowOtp);

                boolean showOtpValue;
                if (viewModelShowOtp != null) {
                    showOtpValue = viewModelShowOtp.get();
                } else {
                    showOtpValue = false;
                }

                if ((dirtyFlagsCopy & 0x6002L) != 0) {
                    dirtyFlagsCopy |= showOtpValue ? 268435456L : 134217728L;
                }

                // getLoadingState true makes progressBar VISIBLE; otherwise it is GONE.
                progressVisibility = showOtpValue ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }

            if ((dirtyFlagsCopy & 0x6004L) != 0) {
                ObservableBoolean viewModelSubmitOtpEnabled;
                if (loginViewModel != null) {
                    viewModelSubmitOtpEnabled = loginViewModel.getSocialLoginVisible();
                } else {
                    viewModelSubmitOtpEnabled = null;
                }
                // The same getSocialLoginVisible observable is registered again under id 8 below;
                // each registration sets its own bit, so one change sets both bit 4 and bit 256.
                updateRegistration(2, viewModelSubmitOtpEnabled);

                if (viewModelSubmitOtpEnabled != null) {
                    submitOtpEnabled = viewModelSubmitOtpEnabled.get();
                } else {
                    submitOtpEnabled = false;
                }
            } else {
                submitOtpEnabled = false;
            }

            if ((dirtyFlagsCopy & 0x6008L) != 0) {
                ObservableBoolean viewModelMobileInputEnabled;
                if (loginViewModel != null) {
                    viewModelMobileInputEnabled = loginViewModel.getMobileInputEnabled();
                } else {
                    viewModelMobileInputEnabled = null;
                }
                updateRegistration(3, viewModelMobileInputEnabled);

                boolean mobileInputEnabledValue;
                if (viewModelMobileInputEnabled != null) {
                    mobileInputEnabledValue = viewModelMobileInputEnabled.get();
                } else {
                    mobileInputEnabledValue = false;
                }

                if ((dirtyFlagsCopy & 0x6008L) != 0) {
                    dirtyFlagsCopy |= mobileInputEnabledValue ? 4295032832L : 2147516416L;
                }

                // headerLayout and termsText are always set opposite: true shows the header and
                // hides the terms, false does the reverse.
                headerVisibility = mobileInputEnabledValue ? View.VISIBLE : View.GONE;
                termsVisibility = mobileInputEnabledValue ? View.GONE : View.VISIBLE;
            } else {
                headerVisibility = View.VISIBLE;
                termsVisibility = View.VISIBLE;
            }

            if ((dirtyFlagsCopy & 0x6010L) != 0) {
                ObservableField<String> viewModelMobileNumber;
                if (loginViewModel != null) {
                    viewModelMobileNumber = loginViewModel.getMobileNumber();
                } else {
                    viewModelMobileNumber = null;
                }
                // Registration 4 is the one that secondBoxListener feeds, so a typed number comes
                // back here as bit 16.
                updateRegistration(4, viewModelMobileNumber);

                if (viewModelMobileNumber != null) {
                    mobileNumber = viewModelMobileNumber.get();
                } else {
                    mobileNumber = null;
                }

                // Example: a mobile number of 5550100 gives "Enter the 6 digit OTP sent on 5550100
                // to proceed"; the message is rebuilt whenever bit 16 or a view-model bit is set.
                otpMessage = "Enter the 6 digit OTP sent on " + mobileNumber + " to proceed";
            } else {
                otpMessage = null;
                mobileNumber = null;
            }

            if ((dirtyFlagsCopy & 0x6020L) != 0) {
                ObservableField<String> viewModelAppVersion;
                if (loginViewModel != null) {
                    viewModelAppVersion = loginViewModel.getAppVersion();
                } else {
                    viewModelAppVersion = null;
                }
                updateRegistration(5, viewModelAppVersion);

                if (viewModelAppVersion != null) {
                    appVersion = viewModelAppVersion.get();
                } else {
                    appVersion = null;
                }
            } else {
                appVersion = null;
            }

            if ((dirtyFlagsCopy & 0x6040L) != 0) {
                ObservableField<String> viewModelOtp;
                if (loginViewModel != null) {
                    viewModelOtp = loginViewModel.getOtp();
                } else {
                    viewModelOtp = null;
                }
                // Registration 6 is the one that firstBoxListener feeds, so a typed OTP comes back
                // here as bit 64.
                updateRegistration(6, viewModelOtp);

                if (viewModelOtp != null) {
                    otpValue = viewModelOtp.get();
                } else {
                    otpValue = null;
                }
            } else {
                otpValue = null;
            }

            if ((dirtyFlagsCopy & 0x6080L) != 0) {
                ObservableBoolean viewModelLoading;
                if (loginViewModel != null) {
                    viewModelLoading = loginViewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(7, viewModelLoading);

                boolean loadingValue;
                if (viewModelLoading != null) {
                    loadingValue = viewModelLoading.get();
                } else {
                    loadingValue = false;
                }

                if ((dirtyFlagsCopy & 0x6080L) != 0) {
                    dirtyFlagsCopy |= loadingValue ? 67108864L : 33554432L;
                }

                // getLoading true yields false here, disabling logoImage, googleSignInButton and
                // footerIcon for the whole time loading is on.
                inputsEnabled = !loadingValue;
            } else {
                inputsEnabled = false;
            }

            if ((dirtyFlagsCopy & 0x6100L) != 0) {
                ObservableBoolean viewModelSubmitOtpEnabled;
                if (loginViewModel != null) {
                    viewModelSubmitOtpEnabled = loginViewModel.getSocialLoginVisible();
                } else {
                    viewModelSubmitOtpEnabled = null;
                }
                updateRegistration(8, viewModelSubmitOtpEnabled);

                boolean submitOtpEnabledValue;
                if (viewModelSubmitOtpEnabled != null) {
                    submitOtpEnabledValue = viewModelSubmitOtpEnabled.get();
                } else {
                    submitOtpEnabledValue = false;
                }

                if ((dirtyFlagsCopy & 0x6100L) != 0) {
                    dirtyFlagsCopy |= submitOtpEnabledValue ? 262144L : 131072L;
                }

                // Chooses between two drawable resources by the flag, resolved with emailLayout's
                // context.
                submitOtpBackground = AppCompatResources.getDrawable(this.emailLayout.getContext(),
                        submitOtpEnabledValue ? 2131165438 : 2131165359);
            } else {
                submitOtpBackground = null;
            }

            if ((dirtyFlagsCopy & 0x6200L) != 0) {
                ObservableBoolean viewModelOtpFieldsVisible;
                if (loginViewModel != null) {
                    viewModelOtpFieldsVisible = loginViewModel.getOtpFieldsVisible();
                } else {
                    viewModelOtpFieldsVisible = null;
                }
                updateRegistration(9, viewModelOtpFieldsVisible);

                boolean otpFieldsVisibleValue;
                if (viewModelOtpFieldsVisible != null) {
                    otpFieldsVisibleValue = viewModelOtpFieldsVisible.get();
                } else {
                    otpFieldsVisibleValue = false;
                }

                if ((dirtyFlagsCopy & 0x6200L) != 0) {
                    dirtyFlagsCopy |= otpFieldsVisibleValue ? 5242880L : 2621440L;
                }

                // getOtpFieldsVisible true hides signInButton and disables passwordField, the
                // field that holds the mobile number; false shows the button and enables the
                // field.
                passwordFieldEnabled = !otpFieldsVisibleValue;
                signInButtonVisibility = otpFieldsVisibleValue ? View.GONE : View.VISIBLE;
            } else {
                signInButtonVisibility = View.VISIBLE;
                passwordFieldEnabled = false;
            }

            if ((dirtyFlagsCopy & 0x6400L) != 0) {
                ObservableBoolean viewModelOtpFieldsVisible;
                if (loginViewModel != null) {
                    viewModelOtpFieldsVisible = loginViewModel.getOtpFieldsVisible();
                } else {
                    viewModelOtpFieldsVisible = null;
                }
                updateRegistration(10, viewModelOtpFieldsVisible);

                boolean otpFieldsVisibleValue;
                if (viewModelOtpFieldsVisible != null) {
                    otpFieldsVisibleValue = viewModelOtpFieldsVisible.get();
                } else {
                    otpFieldsVisibleValue = false;
                }

                if ((dirtyFlagsCopy & 0x6400L) != 0) {
                    dirtyFlagsCopy |= otpFieldsVisibleValue ? 16777216L : 8388608L;
                }

                // Same observable as registration 9; true makes emailLayout and resendLayout
                // VISIBLE, false makes them GONE.
                otpFieldsVisibility = otpFieldsVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                otpFieldsVisibility = View.VISIBLE;
            }

            if ((dirtyFlagsCopy & 0x6800L) != 0) {
                ObservableField<String> viewModelVerifyButtonText;
                if (loginViewModel != null) {
                    viewModelVerifyButtonText = loginViewModel.getVerifyButtonText();
                } else {
                    viewModelVerifyButtonText = null;
                }
                updateRegistration(11, viewModelVerifyButtonText);

                if (viewModelVerifyButtonText != null) {
                    verifyButtonText = viewModelVerifyButtonText.get();
                } else {
                    verifyButtonText = null;
                }
            } else {
                verifyButtonText = null;
            }

            if ((dirtyFlagsCopy & 0x7000L) != 0) {
                ObservableBoolean viewModelOtpSent;
                if (loginViewModel != null) {
                    viewModelOtpSent = loginViewModel.getOtpSent();
                } else {
                    viewModelOtpSent = null;
                }
                updateRegistration(12, viewModelOtpSent);

                if (viewModelOtpSent != null) {
                    otpSent = viewModelOtpSent.get();
                } else {
                    otpSent = false;
                }

                if ((dirtyFlagsCopy & 0x7000L) != 0) {
                    dirtyFlagsCopy |= otpSent ? 1073741824L : 536870912L;
                }

                // otpSent picks signInButton's background from the same two resources used for
                // emailLayout, and below it also decides whether the button is enabled.
                signInButtonBackground = AppCompatResources.getDrawable(this.signInButton.getContext(),
                        otpSent ? 2131165438 : 2131165359);
            } else {
                signInButtonBackground = null;
                otpSent = false;
            }
        } else {
            // Reached only when no bit in 0x7FFF is set; none of these values is written, because
            // every write below needs one of those bits.
            submitOtpBackground = null;
            otpMessage = null;
            signInButtonBackground = null;
            signInButtonVisibility = 0;
            otpSent = false;
            passwordFieldEnabled = false;
            submitOtpEnabled = false;
            otpFieldsVisibility = 0;
            inputsEnabled = false;
            progressVisibility = 0;
            contentVisibility = 0;
            mobileNumber = null;
            otpValue = null;
            verifyButtonText = null;
            termsVisibility = 0;
            headerVisibility = 0;
            appVersion = null;
        }

        // Each write below runs only when its own mask matched, so a change to one observable
        // updates just its views.
        if ((dirtyFlagsCopy & 0x7000L) != 0) {
            ViewBindingAdapter.setBackground(this.signInButton, signInButtonBackground);
            this.signInButton.setEnabled(otpSent);
        }
        // Listeners and text watchers are attached only on invalidateAll, not on a new view model;
        // they read this.viewModel when an event fires, so they still work after setViewModel.
        if ((0x4000L & dirtyFlagsCopy) != 0) {
            this.signInButton.setOnClickListener(this.firstClickListener);
            this.emailLayout.setOnClickListener(this.fourthClickListener);
            this.rememberCheckBox.setOnClickListener(this.secondClickListener);

            // The two InverseBindingListener fields go in the last slot, which the adapter calls
            // after each text change to push the text to the view model.
            TextViewBindingAdapter.setTextWatcher(this.otpField, null, null, null, firstBoxListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, secondBoxListener);

            this.backIcon.setOnClickListener(this.fifthClickListener);
            this.hintText.setOnClickListener(this.thirdClickListener);
        }
        // signInButton and passwordField both change together from registration 9's value.
        if ((0x6200L & dirtyFlagsCopy) != 0) {
            this.signInButton.setVisibility(signInButtonVisibility);
            this.passwordField.setEnabled(passwordFieldEnabled);
        }
        if ((0x6100L & dirtyFlagsCopy) != 0) {
            ViewBindingAdapter.setBackground(this.emailLayout, submitOtpBackground);
        }
        if ((dirtyFlagsCopy & 0x6004L) != 0) {
            this.emailLayout.setEnabled(submitOtpEnabled);
        }
        // The same visibility goes to emailLayout and resendLayout, so they always appear and
        // disappear together.
        if ((dirtyFlagsCopy & 0x6400L) != 0) {
            this.emailLayout.setVisibility(otpFieldsVisibility);
            this.resendLayout.setVisibility(otpFieldsVisibility);
        }
        if ((dirtyFlagsCopy & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.otpField, otpValue);
        }
        if ((dirtyFlagsCopy & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, mobileNumber);
            TextViewBindingAdapter.setText(this.messageText, otpMessage);
        }
        // All three views share one enabled state derived from getLoading.
        if ((0x6080L & dirtyFlagsCopy) != 0) {
            this.logoImage.setEnabled(inputsEnabled);
            this.googleSignInButton.setEnabled(inputsEnabled);
            this.footerIcon.setEnabled(inputsEnabled);
        }
        if ((dirtyFlagsCopy & 0x6002L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlagsCopy & 0x6001L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlagsCopy & 0x6008L) != 0) {
            this.headerLayout.setVisibility(headerVisibility);
            this.termsText.setVisibility(termsVisibility);
        }
        if ((0x6800L & dirtyFlagsCopy) != 0) {
            TextViewBindingAdapter.setText(this.hintText, verifyButtonText);
        }
        if ((dirtyFlagsCopy & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, appVersion);
        }
    }

    /**
     * Bit 8192 is in every mask in executeBindings except the listener block, so the next pass
     * re-reads and re-registers all 13 observables of the new view model, or clears them all for
     * null.
     */
    public void setViewModel(@Nullable LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;

        synchronized (this) {
            this.dirtyFlags |= 8192L;
        }

        // Notifies observers of this binding about property id 18, the same id that setVariable
        // accepts, then schedules the pass.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Returns true only for variable id 18, after passing the value to setViewModel, which casts
     * it to LoginViewModel; any other id is left unhandled and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean viewModelInput1StringLength = false;
        if (18 == variableId) {
            setViewModel((LoginViewModel) value);
            viewModelInput1StringLength = true;
        }
        return viewModelInput1StringLength;
    }

    /**
     * Every ClickHandler calls this. Each case reads the view model at click time and does nothing
     * when it is null. Id 1 comes from signInButton, 2 from rememberCheckBox, 3 from hintText, 4
     * from emailLayout and 5 from backIcon.
     */
    @Override
    public final void onClick(int intParam1, @Nullable View viewParam2) {
        switch(intParam1) {
            case 1: {
                LoginViewModel loginViewModel = this.viewModel;
                // null check
                if (loginViewModel != null)
                    loginViewModel.validatePhoneAndRequestOtp();

                break;
            }
            case 2: {
                LoginViewModel loginViewModel = this.viewModel;
                // null check
                if (loginViewModel != null)
                    loginViewModel.togglePasswordVisibility();

                break;
            }
            case 3: {
                LoginViewModel loginViewModel = this.viewModel;
                // null check
                if (loginViewModel != null)
                    loginViewModel.validateEmailAndSubmit();

                break;
            }
            case 4: {
                LoginViewModel loginViewModel = this.viewModel;
                // null check
                if (loginViewModel != null)
                    loginViewModel.submitOtp();

                break;
            }
            // After enableSubmit this case continues into default, which just returns.
            case 5: {
                LoginViewModel loginViewModel = this.viewModel;
                // null check
                if (loginViewModel != null)
                    loginViewModel.enableSubmit();
            }
            default: {
                return;
            }
        }
    }
}
