/*
 * Abstract binding for a form layout with sign-in and sign-up buttons. It exposes two check boxes,
 * four EditTexts with four TextInputLayouts, a logo, a progress bar, four labels and two
 * ConstraintLayout sections as public final fields. A concrete subclass resolves the views and
 * passes them to the protected constructor. That constructor hands the binding component, root and
 * local field count to ViewDataBinding, then stores each argument in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.textfield.TextInputLayout;

import app.login.terms.TermsAndConditionsViewModel;

public abstract class LoginFormBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Typed as TermsAndConditionsViewModel; this class never reads or writes it, so assigning it
     * is left to subclasses or other classes in the package.
     */
    protected TermsAndConditionsViewModel mViewModel;
    @NonNull
    public final Button signInButton;
    @NonNull
    public final Button signUpButton;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final EditText confirmInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ImageView brandLogo;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Typed as plain View, so a subclass may pass any view type for this slot.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout actionsLayout;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView messageLabel;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final TextInputLayout confirmInputLayout;
    @NonNull
    public final TextInputLayout nameInputLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final CheckBox checkTerms;
    @NonNull
    public final TextView footerMessageLabel;

    protected LoginFormBinding2(Object bindingComponent, View root, int localFieldCount,
        Button signInButton, Button signUpButton, CheckBox rememberCheckBox,
        EditText emailInput, EditText passwordInput, EditText confirmInput,
        EditText nameInput, ImageView brandLogo, ContentLoadingProgressBar progressBar,
        View dividerView,
        ConstraintLayout actionsLayout, TextView titleLabel, TextView subtitleLabel,
        TextView messageLabel, TextInputLayout emailInputLayout,
        TextInputLayout passwordInputLayout, TextInputLayout confirmInputLayout,
        TextInputLayout nameInputLayout, ConstraintLayout footerLayout,
        CheckBox checkTerms, TextView footerMessageLabel) {
        // localFieldCount sizes the table of observables that ViewDataBinding tracks for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.rememberCheckBox = rememberCheckBox;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.nameInput = nameInput;
        this.brandLogo = brandLogo;
        this.progressBar = progressBar;
        this.dividerView = dividerView;
        this.actionsLayout = actionsLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.messageLabel = messageLabel;
        this.emailInputLayout = emailInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.confirmInputLayout = confirmInputLayout;
        this.nameInputLayout = nameInputLayout;
        this.footerLayout = footerLayout;
        this.checkTerms = checkTerms;
        this.footerMessageLabel = footerMessageLabel;
    }

}
