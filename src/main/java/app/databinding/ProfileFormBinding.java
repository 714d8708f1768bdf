/*
 * Abstract binding base for a profile sign-up form that holds a sign-up view model and final
 * public references to 46 views. These are buttons, edit fields, input layouts, labels, check
 * boxes, spinners, radio buttons, a RelativeRadioGroup, an avatar image, a loading bar and the
 * layouts around them. A subclass finds the views and passes them in one fixed order through the
 * constructor. The constructor first hands the root view and observed-field count to
 * ViewDataBinding and then stores each view exactly once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.contact.SignUpViewModel;

public abstract class ProfileFormBinding extends ViewDataBinding {

    // variables
    protected SignUpViewModel viewModel;

    /**
     * Parameters are positional and many share a type, so a subclass that swaps two Buttons,
     * EditTexts, TextViews or TextInputLayouts still compiles but wires the wrong view into each
     * field; the parameter order is the contract.
     */
    protected ProfileFormBinding(Object localFieldId, View root_, int localFieldCount
        , android.widget.LinearLayout containerLayout
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , android.widget.Button thirdButton
        , android.widget.Button fourthButton
        , android.widget.Button fifthButton
        , androidx.cardview.widget.CardView cardView
        , android.widget.CheckBox termsCheckBox
        , android.widget.Spinner countrySpinner
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
        , android.widget.EditText nameEdit
        , android.widget.EditText emailEdit
        , android.widget.EditText phoneEdit
        , android.widget.EditText addressEdit
        , android.widget.EditText cityEdit
        , android.widget.EditText stateEdit
        , android.widget.EditText zipEdit
        , android.widget.EditText notesEdit
        , android.widget.EditText otherEdit
        , com.telvora.utils.RelativeRadioGroup genderGroup
        , android.widget.ImageView avatarImage
        , androidx.core.widget.ContentLoadingProgressBar loadingBar
        , android.widget.RadioButton optionRadio1
        , android.widget.RadioButton optionRadio2
        , android.widget.RadioButton optionRadio3
        , android.widget.RadioButton optionRadio4
        , android.widget.Spinner timezoneSpinner
        , androidx.constraintlayout.widget.ConstraintLayout sectionLayout1
        , androidx.constraintlayout.widget.ConstraintLayout sectionLayout2
        , android.widget.TextView label1
        , android.widget.TextView label2
        , android.widget.TextView label3
        , android.widget.TextView label4
        , android.widget.TextView label5
        , android.widget.TextView label6
        , com.google.android.material.textfield.TextInputLayout inputLayout1
        , com.google.android.material.textfield.TextInputLayout inputLayout2
        , com.google.android.material.textfield.TextInputLayout inputLayout3
        , com.google.android.material.textfield.TextInputLayout inputLayout4
        , com.google.android.material.textfield.TextInputLayout inputLayout5
        , com.google.android.material.textfield.TextInputLayout inputLayout6
        , com.google.android.material.textfield.TextInputLayout inputLayout7
        , com.google.android.material.textfield.TextInputLayout inputLayout8
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.CheckBox newsletterCheckBox
        , android.widget.TextView errorText
        ) {
        // The base constructor must run first, as Java requires, so the root view and observer
        // count are set before any field is stored.
        super(localFieldId, root_, localFieldCount);
        // Each view is stored as given, with no null check, so a view absent from the layout
        // leaves its field null and fails only when a caller uses it.
        this.containerLayout = containerLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.cardView = cardView;
        this.termsCheckBox = termsCheckBox;
        this.countrySpinner = countrySpinner;
        this.formLayout = formLayout;
        // The nine edit fields are stored in the same order as their parameters, from nameEdit to
        // otherEdit.
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.cityEdit = cityEdit;
        this.stateEdit = stateEdit;
        this.zipEdit = zipEdit;
        this.notesEdit = notesEdit;
        this.otherEdit = otherEdit;
        // The group has the custom RelativeRadioGroup type, unlike the four platform RadioButtons
        // stored below it.
        this.genderGroup = genderGroup;
        this.avatarImage = avatarImage;
        this.loadingBar = loadingBar;
        this.optionRadio1 = optionRadio1;
        this.optionRadio2 = optionRadio2;
        this.optionRadio3 = optionRadio3;
        this.optionRadio4 = optionRadio4;
        this.timezoneSpinner = timezoneSpinner;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        // Eight input layouts follow in number order, each assigned to the field with the same
        // number.
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        this.inputLayout7 = inputLayout7;
        this.inputLayout8 = inputLayout8;
        this.footerLayout = footerLayout;
        this.newsletterCheckBox = newsletterCheckBox;
        this.errorText = errorText;
    }

    /**
     * Fields are public and final: callers reach the views directly, and Java requires each to be
     * assigned exactly once in the constructor, so adding a view means adding a parameter, an
     * assignment and a field together.
     */
    public final android.widget.LinearLayout containerLayout;
    /**
     * Five buttons, held in the order they were passed.
     */
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final android.widget.Button thirdButton;
    public final android.widget.Button fourthButton;
    public final android.widget.Button fifthButton;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.CheckBox termsCheckBox;
    public final android.widget.Spinner countrySpinner;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    /**
     * Nine edit fields, one per text input on the form.
     */
    public final android.widget.EditText nameEdit;
    public final android.widget.EditText emailEdit;
    public final android.widget.EditText phoneEdit;
    public final android.widget.EditText addressEdit;
    public final android.widget.EditText cityEdit;
    public final android.widget.EditText stateEdit;
    public final android.widget.EditText zipEdit;
    public final android.widget.EditText notesEdit;
    public final android.widget.EditText otherEdit;
    public final com.telvora.utils.RelativeRadioGroup genderGroup;
    public final android.widget.ImageView avatarImage;
    public final androidx.core.widget.ContentLoadingProgressBar loadingBar;
    /**
     * Four radio buttons, held separately from genderGroup.
     */
    public final android.widget.RadioButton optionRadio1;
    public final android.widget.RadioButton optionRadio2;
    public final android.widget.RadioButton optionRadio3;
    public final android.widget.RadioButton optionRadio4;
    public final android.widget.Spinner timezoneSpinner;
    public final androidx.constraintlayout.widget.ConstraintLayout sectionLayout1;
    public final androidx.constraintlayout.widget.ConstraintLayout sectionLayout2;
    /**
     * Six labels, numbered in parameter order.
     */
    public final android.widget.TextView label1;
    public final android.widget.TextView label2;
    public final android.widget.TextView label3;
    public final android.widget.TextView label4;
    public final android.widget.TextView label5;
    public final android.widget.TextView label6;
    /**
     * Eight text input layouts, numbered in parameter order.
     */
    public final com.google.android.material.textfield.TextInputLayout inputLayout1;
    public final com.google.android.material.textfield.TextInputLayout inputLayout2;
    public final com.google.android.material.textfield.TextInputLayout inputLayout3;
    public final com.google.android.material.textfield.TextInputLayout inputLayout4;
    public final com.google.android.material.textfield.TextInputLayout inputLayout5;
    public final com.google.android.material.textfield.TextInputLayout inputLayout6;
    public final com.google.android.material.textfield.TextInputLayout inputLayout7;
    public final com.google.android.material.textfield.TextInputLayout inputLayout8;
    /**
     * footerLayout, newsletterCheckBox and errorText close the list in the same order as the last
     * three parameters.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final android.widget.CheckBox newsletterCheckBox;
    public final android.widget.TextView errorText;
}
