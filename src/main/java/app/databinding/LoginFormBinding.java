/*
 * Two-way binds a login form to a ContactInfoViewModel. Model to view: setViewModel, invalidateAll
 * and the onChange handlers set bits in dirtyFlags. executeBindings then re-reads the marked
 * observables (message, loading, otp, password), re-registers them in local slots 0 to 3 and
 * writes the error text, progress bar, email input and password input. View to model: three
 * InverseBindingListeners copy edited text back into the matching ObservableField, whose
 * notification then feeds the first path. Clicks reach onClick through ClickHandler objects built
 * with ids 1 to 3, and each id calls one view model method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.contact.ContactInfoViewModel;

public class LoginFormBinding extends LoginFormBaseBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Views found by these id keys are placed into binding slots 8, 9 and 10; slots 0 to 7
        // come from binding tags.
        viewIds.put(2131231638, 8);
        viewIds.put(2131231655, 9);
        viewIds.put(2131231673, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * The constructor builds each listener as a ClickHandler with a callback id: first with 1,
     * attached to iconView; second with 2, on registerButton; third with 3, on loginButton.
     * onClick switches on that id.
     */
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    /**
     * Runs when emailInput's text changes and writes that text into viewModel.getOtp(), doing
     * nothing when the view model or the field is null. The set notifies slot 2, which marks bit
     * 4, and the next pass writes the same text back. TextViewBindingAdapter.setText leaves
     * unchanged content alone, so the round trip stops there.
     */
    private final InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otp.get()
            String emailInputText = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel
            ContactInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otp
            ObservableField<String> viewModelOtp = null;
            // viewModel.otp != null
            boolean viewModelOtpJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelOtp = viewModel.getOtp();

                viewModelOtpJavaLangObjectNull = (viewModelOtp) != (null);
                if (viewModelOtpJavaLangObjectNull) {
                    viewModelOtp.set(((java.lang.String) (emailInputText)));
                }
            }
        }
    };
    /**
     * Same flow for passwordInput into viewModel.getPassword(), which comes back through slot 3
     * and bit 8.
     */
    private final InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String passwordInputText = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            ContactInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(((java.lang.String) (passwordInputText)));
                }
            }
        }
    };
    /**
     * Same flow for errorText into viewModel.getMessage2(), which comes back through slot 0 and
     * bit 1.
     */
    private final InverseBindingListener thirdTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message.get()
            String messageJavaLangObjectNullGet = TextViewBindingAdapter.getTextString(errorText);
            // viewModel
            ContactInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.message
            ObservableField<String> viewModelMessage = null;
            // viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelMessage = viewModel.getMessage2();

                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {
                    viewModelMessage.set(((java.lang.String) (messageJavaLangObjectNullGet)));
                }
            }
        }
    };
    /**
     * Bits guarded by synchronized(this): 1 message (slot 0), 2 loading (slot 1), 4 otp (slot 2),
     * 8 password (slot 3), 16 new view model, 32 full rebind.
     */
    private long dirtyFlags = -1L;

    public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 7 are located by tag, 8 to 10 through viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    /**
     * Each onChange handler marks its bit only for fieldId 0, the id observable fields notify with
     * on set. True tells the library to schedule a rebind.
     */
    private boolean onChangeLoading(ObservableBoolean localLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailText(ObservableField<String> localEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordText(ObservableField<String> localPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(ObservableField<String> localMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 46 is accepted, matching the id setViewModel notifies; other ids return false.
        if (46 == variableId) {
            setViewModel((ContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the only bit that installs the listeners and text watchers, and it is also in
            // every per-observable mask, so a full rebind rewrites everything.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Bit 16 re-reads all four observables but does not re-install listeners. Those read
     * mViewModel when they fire, so they follow the new model anyway.
     */
    public void setViewModel(@Nullable ContactInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Each case reads mViewModel at click time and does nothing when it is null. Id 1 calls
     * showLoading, id 2 onSubmitClicked and id 3 resendOtp.
     */
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // viewModel
                ContactInfoViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showLoading();
                }
                break;
            }
            case 2: {
                // viewModel
                ContactInfoViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSubmitClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                ContactInfoViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resendOtp();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen under one lock, so an edit that notifies during this pass
            // leaves a bit set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactInfoViewModel viewModel = mViewModel;
        int loadingInteger = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGet = null;
        boolean loadingGet = false;
        androidx.databinding.ObservableBoolean loading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailTextOtp = null;
        java.lang.String viewModelEmailTextOtpGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordTextPassword = null;
        java.lang.String viewModelPasswordTextPasswordGet = null;
        // Example: the user types into passwordInput and the password field notifies slot 3, so
        // the snapshot is 8. Only 8 & 0x38 is non-zero, so password alone is re-read and only
        // passwordInput's text is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage2();
                }
                // Passing null when the view model is null unregisters whatever observable slot 0
                // held before.
                updateRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                updateRegistration(1, loading);


                if (loading != null) {
                    // read viewModel.loading.get()
                    loadingGet = loading.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= loadingGet ? 0x80L : 0x40L;
                }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                loadingInteger = ((loadingGet) ? (0) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.otp
                    viewModelEmailTextOtp = viewModel.getOtp();
                }
                updateRegistration(2, viewModelEmailTextOtp);


                if (viewModelEmailTextOtp != null) {
                    // read viewModel.otp.get()
                    viewModelEmailTextOtpGet = viewModelEmailTextOtp.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPasswordTextPassword = viewModel.getPassword();
                }
                updateRegistration(3, viewModelPasswordTextPassword);


                if (viewModelPasswordTextPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordTextPasswordGet = viewModelPasswordTextPassword.get();
                }
            }
        }
        // Only a full rebind attaches the click listeners and text watchers, so the first pass
        // after construction installs them and partial passes leave them in place. The null
        // arguments add no before-, on- or after-change callback, only the inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.loginButton.setOnClickListener(thirdClickListener);
            this.registerButton.setOnClickListener(secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, secondTextWatcher);
            this.iconView.setOnClickListener(firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.errorText, null, null, null, thirdTextWatcher);
        }
        // Each text is written only when its own bit, 16 or 32 is set; a null value empties the
        // view.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailTextOtpGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordTextPasswordGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.progressBar.setVisibility(loadingInteger);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, viewModelMessageGet);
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
        // Local field ids follow the registration order in executeBindings: 0 message, 1 loading,
        // 2 otp, 3 password.
        switch (localFieldId) {
            case 0:
                return onChangeMessage((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeEmailText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangePasswordText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position: 6 loginButton, 5 registerButton, 3 and 4 the inputs, 1 the
        // icon, 7 the progress bar, 2 errorText, 8 helperText, and 9 and 10 the layouts. The count
        // of 4 local fields matches the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (ContentLoadingProgressBar) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[10]
        );
        // Tagged views have their binding tags cleared; helperText and the two layouts, filled
        // through viewIds, are left as they are.
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // The final listener fields are set before invalidateAll, so they exist when the first
        // full pass attaches them.
        secondClickListener = new ClickHandler(this, 2);
        firstClickListener = new ClickHandler(this, 1);
        thirdClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }
}
