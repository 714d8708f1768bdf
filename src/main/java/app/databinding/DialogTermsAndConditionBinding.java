package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.login.terms.TermsAndConditionsViewModel;

import com.telvora.R;

/**
 * Binding of dialog_terms_and_condition, the terms step of a new social sign-in: the mobile number,
 * its OTP and the pincode are two-way bound to TermsAndConditionsViewModel, the send-OTP link shows
 * the model's text, the check boxes toggle the terms and WhatsApp consent, the terms link and the
 * close icon go to the model, and the loader follows the model's loading flag.
 */
public class DialogTermsAndConditionBinding extends ViewDataBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.terms_close, 1);
        VIEW_IDS.put(R.id.terms_phone, 2);
        VIEW_IDS.put(R.id.terms_send_otp, 3);
        VIEW_IDS.put(R.id.terms_otp, 4);
        VIEW_IDS.put(R.id.terms_pincode, 5);
        VIEW_IDS.put(R.id.terms_accept, 6);
        VIEW_IDS.put(R.id.terms_link, 7);
        VIEW_IDS.put(R.id.terms_whatsapp, 8);
        VIEW_IDS.put(R.id.terms_submit, 9);
        VIEW_IDS.put(R.id.terms_progress, 10);
    }

    public final ImageView closeIcon;
    public final EditText phoneField;
    public final TextView sendOtpText;
    public final EditText otpField;
    public final EditText pincodeField;
    public final CheckBox termsCheckBox;
    public final TextView termsLink;
    public final CheckBox whatsappCheckBox;
    public final Button submitButton;
    public final ContentLoadingProgressBar progressBar;

    private TermsAndConditionsViewModel viewModel;
    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public DialogTermsAndConditionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private DialogTermsAndConditionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        closeIcon = (ImageView) bindings[1];
        phoneField = (EditText) bindings[2];
        sendOtpText = (TextView) bindings[3];
        otpField = (EditText) bindings[4];
        pincodeField = (EditText) bindings[5];
        termsCheckBox = (CheckBox) bindings[6];
        termsLink = (TextView) bindings[7];
        whatsappCheckBox = (CheckBox) bindings[8];
        submitButton = (Button) bindings[9];
        progressBar = (ContentLoadingProgressBar) bindings[10];
        setRootTag(root);
        pushTyping(phoneField, 0);
        pushTyping(otpField, 1);
        pushTyping(pincodeField, 2);
        closeIcon.setOnClickListener(v -> { if (viewModel != null) viewModel.emitDismissEvent(); });
        sendOtpText.setOnClickListener(v -> { if (viewModel != null) viewModel.onSendOtpClicked(); });
        termsCheckBox.setOnClickListener(v -> { if (viewModel != null) viewModel.toggleTermsAccepted(); });
        termsLink.setOnClickListener(v -> { if (viewModel != null) viewModel.emitCloseEvent(); });
        whatsappCheckBox.setOnClickListener(v -> { if (viewModel != null) viewModel.toggleWhatsappConsent(); });
        submitButton.setOnClickListener(v -> { if (viewModel != null) viewModel.onLoginClicked(); });
    }

    /** Typing in a field goes into the model's matching value (0 number, 1 OTP, 2 pincode). */
    private void pushTyping(EditText field, int which) {
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable text) {
                ObservableField<String> value = valueOf(which);
                if (value != null && !text.toString().equals(value.get())) {
                    value.set(text.toString());
                }
            }
        });
    }

    @Nullable
    private ObservableField<String> valueOf(int which) {
        if (viewModel == null) {
            return null;
        }
        return which == 0 ? viewModel.getPhoneNumber() : which == 1 ? viewModel.getOtp() : viewModel.getPincode();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != app.BR.termsAndConditionsViewModel) {
            return false;
        }
        viewModel = (TermsAndConditionsViewModel) variable;
        if (viewModel != null) {
            viewModel.getPhoneNumber().addOnPropertyChangedCallback(rebind);
            viewModel.getOtp().addOnPropertyChangedCallback(rebind);
            viewModel.getPincode().addOnPropertyChangedCallback(rebind);
            viewModel.getSendOtpText().addOnPropertyChangedCallback(rebind);
            viewModel.getLoading().addOnPropertyChangedCallback(rebind);
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        TermsAndConditionsViewModel model = viewModel;
        if (model == null) {
            return;
        }
        setIfChanged(phoneField, model.getPhoneNumber().get());
        setIfChanged(otpField, model.getOtp().get());
        setIfChanged(pincodeField, model.getPincode().get());
        sendOtpText.setText(model.getSendOtpText().get());
        progressBar.setVisibility(model.getLoading().get() ? View.VISIBLE : View.GONE);
    }

    private static void setIfChanged(EditText field, @Nullable String value) {
        String text = value == null ? "" : value;
        if (!text.equals(field.getText().toString())) {
            field.setText(text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
