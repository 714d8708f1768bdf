package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel2.MembershipFormViewModel;

/**
 * Base binding for the membership form layout. A subclass supplies every view through the
 * constructor and sets mDataModel. The view fields are final, so they are fixed once built.
 */
public abstract class FormLayoutBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Set by the subclass; null until then.
     */
    protected MembershipFormViewModel mDataModel;
    @NonNull
    public final Button sendCodeButton;
    @NonNull
    public final Button yesFirstButton;
    @NonNull
    public final Button yesSecondButton;
    @NonNull
    public final Button noSecondButton;
    @NonNull
    public final Button adviceButton;
    @NonNull
    public final CheckBox interestCheckBox;
    @NonNull
    public final Spinner areaSpinner;
    @NonNull
    public final RelativeLayout areaRelativeLayout;
    @NonNull
    public final ConstraintLayout firstForm;
    @NonNull
    public final LinearLayout areaLinearLayout;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText locationInput;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final EditText stateInput;
    @NonNull
    public final EditText zipCodeInput;
    @NonNull
    public final EditText countryInput;
    @NonNull
    public final EditText socialInput;
    @NonNull
    public final EditText consentEmailInput;
    @NonNull
    public final EditText consentLinkInput;
    @NonNull
    public final EditText verificationCodeInput;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final Spinner genreSpinner;
    @NonNull
    public final RelativeLayout genreRelativeLayout;
    @NonNull
    public final LinearLayout genreLinearLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RadioButton membershipRadioButton;
    @NonNull
    public final RadioGroup roleRadioGroup;
    @NonNull
    public final Spinner shirtSpinner;
    @NonNull
    public final RelativeLayout shirtRelativeLayout;
    @NonNull
    public final ConstraintLayout thirdForm;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final TextView cityLabel;
    @NonNull
    public final TextView stateLabel;
    @NonNull
    public final TextView zipCodeLabel;
    @NonNull
    public final TextView countryLabel;
    @NonNull
    public final TextView socialLabel;
    @NonNull
    public final TextView consentEmailLabel;
    @NonNull
    public final TextView consentLinkLabel;
    @NonNull
    public final TextView verificationCodeLabel;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout locationInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cityInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout stateInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout zipCodeInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout countryInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout socialInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout consentEmailInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout consentLinkInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout verificationCodeInputLayout;
    @NonNull
    public final Group groupView;
    @NonNull
    public final ConstraintLayout fourthForm;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final TextView fourthTextLabel;

    /**
     * Views are assigned strictly by position. Several parameter names differ from the field they
     * fill, so a subclass must follow this parameter order, not the field names.
     */
    protected FormLayoutBinding2(Object bindingComponent, View root, int localFieldCount,
        Button firstFormButton, Button secondFormYesButton, Button secondFormNoButton,
        Button adviceFormButton, Button emailFormButton, CheckBox checkBox,
        Spinner firstSpinner, RelativeLayout areaRelativeLayout,
        ConstraintLayout firstForm, LinearLayout areaLinearLayout, EditText nameInput,
        EditText emailInput, EditText phoneInput, EditText locationInput,
        EditText cityInput, EditText stateInput, EditText zipCodeInput,
        EditText countryInput, EditText socialInput, EditText emailTextInput,
        EditText linkTextInput, EditText codeFormInput, RecyclerView listView,
        Spinner secondSpinner, RelativeLayout genreRelativeLayout,
        LinearLayout genreLinearLayout, ContentLoadingProgressBar progressBar,
        RadioButton membershipRadioButton, RadioGroup roleRadioGroup, Spinner thirdSpinner,
        RelativeLayout shirtRelativeLayout, ConstraintLayout thirdForm, TextView nameLabel,
        TextView emailLabel, TextView phoneLabel, TextView locationLabel, TextView cityLabel,
        TextView stateLabel, TextView zipCodeLabel, TextView countryLabel,
        TextView socialLabel, TextView emailLabelText, TextView linkLabelText,
        TextView codeTextLabel, TextInputLayout nameTextInputLayout,
        TextInputLayout emailTextInputLayout, TextInputLayout phoneTextInputLayout,
        TextInputLayout locationTextInputLayout, TextInputLayout cityTextInputLayout,
        TextInputLayout stateTextInputLayout, TextInputLayout zipcodeTextInputLayout,
        TextInputLayout countryTextInputLayout, TextInputLayout socialTextInputLayout,
        TextInputLayout emailFormInputLayout, TextInputLayout linkFormInputLayout,
        TextInputLayout codeFormInputLayout, Group formGroupView,
        ConstraintLayout fourthForm, CheckBox termsCheckBox,
        TextView fourthTextLabel) {
        // localFieldCount is the number of observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.sendCodeButton = firstFormButton;
        this.yesFirstButton = secondFormYesButton;
        this.yesSecondButton = secondFormNoButton;
        this.noSecondButton = adviceFormButton;
        this.adviceButton = emailFormButton;
        this.interestCheckBox = checkBox;
        this.areaSpinner = firstSpinner;
        this.areaRelativeLayout = areaRelativeLayout;
        this.firstForm = firstForm;
        this.areaLinearLayout = areaLinearLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.locationInput = locationInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipCodeInput = zipCodeInput;
        this.countryInput = countryInput;
        this.socialInput = socialInput;
        // emailTextInput, linkTextInput and codeFormInput fill consentEmailInput, consentLinkInput
        // and verificationCodeInput.
        this.consentEmailInput = emailTextInput;
        this.consentLinkInput = linkTextInput;
        this.verificationCodeInput = codeFormInput;
        this.listView = listView;
        this.genreSpinner = secondSpinner;
        this.genreRelativeLayout = genreRelativeLayout;
        this.genreLinearLayout = genreLinearLayout;
        this.progressBar = progressBar;
        this.membershipRadioButton = membershipRadioButton;
        this.roleRadioGroup = roleRadioGroup;
        this.shirtSpinner = thirdSpinner;
        this.shirtRelativeLayout = shirtRelativeLayout;
        this.thirdForm = thirdForm;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        // locationLabel fills addressLabel, while locationTextInputLayout below still goes to
        // locationInputLayout.
        this.addressLabel = locationLabel;
        this.cityLabel = cityLabel;
        this.stateLabel = stateLabel;
        this.zipCodeLabel = zipCodeLabel;
        this.countryLabel = countryLabel;
        this.socialLabel = socialLabel;
        // emailLabelText, linkLabelText and codeTextLabel fill the consent and verification
        // labels.
        this.consentEmailLabel = emailLabelText;
        this.consentLinkLabel = linkLabelText;
        this.verificationCodeLabel = codeTextLabel;
        this.nameInputLayout = nameTextInputLayout;
        this.emailInputLayout = emailTextInputLayout;
        this.phoneInputLayout = phoneTextInputLayout;
        this.locationInputLayout = locationTextInputLayout;
        this.cityInputLayout = cityTextInputLayout;
        this.stateInputLayout = stateTextInputLayout;
        this.zipCodeInputLayout = zipcodeTextInputLayout;
        this.countryInputLayout = countryTextInputLayout;
        this.socialInputLayout = socialTextInputLayout;
        this.consentEmailInputLayout = emailFormInputLayout;
        this.consentLinkInputLayout = linkFormInputLayout;
        this.verificationCodeInputLayout = codeFormInputLayout;
        // formGroupView fills groupView.
        this.groupView = formGroupView;
        this.fourthForm = fourthForm;
        this.termsCheckBox = termsCheckBox;
        this.fourthTextLabel = fourthTextLabel;
    }
}
