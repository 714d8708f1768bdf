/*
 * Holds references to every view of a multi-part form, along with the MembershipFormViewModel it
 * is bound to. The views include address and contact inputs, three spinners, a radio group, two
 * check boxes, five buttons, a progress bar, labels and TextInputLayouts. The class is abstract: a
 * concrete subclass resolves the views and hands them to the single protected constructor. That
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * copies each view into a public final field for callers to use.
 */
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
 * constructor and sets dataModel. The view fields are final, so they are fixed once built.
 */
public abstract class FormLayoutBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Protected, so only subclasses or classes in app.databinding can assign it; nothing in this
     * class reads or writes it.
     */
    protected MembershipFormViewModel dataModel;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final Button otpButton;
    @NonNull
    public final Button verifyButton;
    @NonNull
    public final CheckBox consentCheckBox;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final RelativeLayout areaRelativeLayout;
    @NonNull
    public final ConstraintLayout addressContainer;
    @NonNull
    public final LinearLayout bottomButtonContainer;
    @NonNull
    public final EditText addressLineOneInput;
    @NonNull
    public final EditText addressLineTwoInput;
    @NonNull
    public final EditText areaInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText otpInput;
    @NonNull
    public final EditText landmarkInput;
    @NonNull
    public final EditText mobileInput;
    @NonNull
    public final EditText fullNameInput;
    @NonNull
    public final EditText cardNameInput;
    @NonNull
    public final EditText jerseyNameInput;
    @NonNull
    public final EditText jerseyNumberInput;
    @NonNull
    public final EditText pincodeInput;
    @NonNull
    public final RecyclerView jerseyDetailsList;
    @NonNull
    public final Spinner secondSpinner;
    @NonNull
    public final RelativeLayout genreRelativeLayout;
    @NonNull
    public final LinearLayout genreLinearLayout;
    /**
     * ContentLoadingProgressBar throttles its own show() and hide(), so its visibility can lag
     * briefly behind those calls.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RadioButton secondRadioButton;
    @NonNull
    public final RadioGroup roleRadioGroup;
    @NonNull
    public final Spinner thirdSpinner;
    @NonNull
    public final RelativeLayout shirtRelativeLayout;
    @NonNull
    public final ConstraintLayout thirdForm;
    @NonNull
    public final TextView linkTextView;
    @NonNull
    public final TextView headerTextView;
    @NonNull
    public final TextView confirmTitleView;
    @NonNull
    public final TextView personalizationTextView;
    @NonNull
    public final TextView cityLabel;
    @NonNull
    public final TextView stateLabel;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView countryLabel;
    @NonNull
    public final TextView listLabelTextView;
    @NonNull
    public final TextView consentEmailLabel;
    @NonNull
    public final TextView consentLinkLabel;
    @NonNull
    public final TextView verificationCodeLabel;
    /**
     * Declared with the fully qualified Material type although TextInputLayout is imported; both
     * name the same class.
     */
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
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references
     * in the layout.
     */
    @NonNull
    public final Group topGroup;
    @NonNull
    public final ConstraintLayout fourthForm;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final TextView priceText;

    protected FormLayoutBinding2(Object bindingComponent, View root, int localFieldCount,
        Button firstFormButton, Button secondFormYesButton, Button secondFormNoButton,
        Button adviceFormButton, Button emailFormButton, CheckBox consentCheckBox,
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
        // localFieldCount sizes the table of observed fields that ViewDataBinding keeps, one slot
        // per observable a subclass registers through updateRegistration.
        super(bindingComponent, root, localFieldCount);
        // The five Button arguments fill submitButton, secondaryButton, tertiaryButton, otpButton
        // and verifyButton in that order, so adviceFormButton, for example, ends up as otpButton.
        this.submitButton = firstFormButton;
        this.secondaryButton = secondFormYesButton;
        this.tertiaryButton = secondFormNoButton;
        this.otpButton = adviceFormButton;
        this.verifyButton = emailFormButton;
        this.consentCheckBox = consentCheckBox;
        // firstSpinner fills spinner; secondSpinner and thirdSpinner below keep their names.
        this.spinner = firstSpinner;
        this.areaRelativeLayout = areaRelativeLayout;
        // firstForm fills addressContainer and areaLinearLayout fills bottomButtonContainer.
        this.addressContainer = firstForm;
        this.bottomButtonContainer = areaLinearLayout;
        // The nine EditText parameters from nameInput to socialInput fill addressLineOneInput
        // through cardNameInput in order; phoneInput becomes areaInput and zipCodeInput becomes
        // mobileInput.
        this.addressLineOneInput = nameInput;
        this.addressLineTwoInput = emailInput;
        this.areaInput = phoneInput;
        // The parameter emailInput shadows this field and was already stored in
        // addressLineTwoInput; the this. prefix is what sends locationInput, not that parameter,
        // into the emailInput field.
        this.emailInput = locationInput;
        this.otpInput = cityInput;
        this.landmarkInput = stateInput;
        this.mobileInput = zipCodeInput;
        this.fullNameInput = countryInput;
        this.cardNameInput = socialInput;
        // emailTextInput, linkTextInput and codeFormInput fill jerseyNameInput, jerseyNumberInput
        // and pincodeInput.
        this.jerseyNameInput = emailTextInput;
        this.jerseyNumberInput = linkTextInput;
        this.pincodeInput = codeFormInput;
        // listView fills jerseyDetailsList, the only RecyclerView.
        this.jerseyDetailsList = listView;
        this.secondSpinner = secondSpinner;
        this.genreRelativeLayout = genreRelativeLayout;
        this.genreLinearLayout = genreLinearLayout;
        this.progressBar = progressBar;
        // membershipRadioButton fills secondRadioButton; roleRadioGroup is stored on its own and
        // the two are not linked here.
        this.secondRadioButton = membershipRadioButton;
        this.roleRadioGroup = roleRadioGroup;
        this.thirdSpinner = thirdSpinner;
        this.shirtRelativeLayout = shirtRelativeLayout;
        this.thirdForm = thirdForm;
        // nameLabel, emailLabel and phoneLabel fill linkTextView, headerTextView and
        // confirmTitleView.
        this.linkTextView = nameLabel;
        this.headerTextView = emailLabel;
        this.confirmTitleView = phoneLabel;
        // locationLabel fills personalizationTextView, while locationTextInputLayout below still goes to
        // locationInputLayout.
        this.personalizationTextView = locationLabel;
        this.cityLabel = cityLabel;
        this.stateLabel = stateLabel;
        // zipCodeLabel fills messageTextView and socialLabel fills listLabelTextView, while
        // cityLabel, stateLabel and countryLabel keep their names.
        this.messageTextView = zipCodeLabel;
        this.countryLabel = countryLabel;
        this.listLabelTextView = socialLabel;
        this.consentEmailLabel = emailLabelText;
        this.consentLinkLabel = linkLabelText;
        this.verificationCodeLabel = codeTextLabel;
        // Unlike the EditTexts and labels, the twelve TextInputLayout parameters keep matching
        // names, with only the last three renamed to consentEmail, consentLink and
        // verificationCode.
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
        // formGroupView fills topGroup.
        this.topGroup = formGroupView;
        this.fourthForm = fourthForm;
        this.termsCheckBox = termsCheckBox;
        // fourthTextLabel fills priceText, the last view field; Java requires every final field to
        // be assigned before the constructor returns.
        this.priceText = fourthTextLabel;
    }
}
