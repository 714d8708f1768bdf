/*
 * Declares the shared shape of the social login binding: eighteen view references plus the nested
 * header binding, each set once in the constructor from views a subclass maps. Subclasses supply
 * the view lookup and the rebinding logic. The static inflate methods inflate the social login
 * layout through the data binding runtime and return the binding it creates, cast to this type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.card.MaterialCardView;

import app.res.LayoutIds;

/**
 * Base binding for the social login screens.
 */
public abstract class LoginSocialBinding extends ViewDataBinding {
    @NonNull
    public final LoginButton facebookLoginButton;

    @NonNull
    public final SignInButton googleSignInButton;

    @NonNull
    public final MaterialCardView facebookCard;

    @NonNull
    public final MaterialCardView googleCard;

    @NonNull
    public final ObvaToRegularTextView titleText;

    @NonNull
    public final ConstraintLayout emailLayout;

    @NonNull
    public final ObvaToEditText emailInput;

    /**
     * Binding of the included header layout. It is the only field typed as a binding rather than a
     * view, and the only one marked nullable.
     */
    @Nullable
    public final RadioOptionsBinding headerBinding;

    @NonNull
    public final ObvaToEditText passwordInput;

    @NonNull
    public final ObvaToRegularTextView forgotPasswordText;

    @NonNull
    public final ConstraintLayout passwordLayout;

    @NonNull
    public final ObvaToRegularTextView signupText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final ObvaToMediumTextView subtitleText;

    @NonNull
    public final LinearLayout socialButtonsLayout;

    @NonNull
    public final ObvaToRegularTextView termsText;

    @NonNull
    public final ObvaToRegularTextView helpText;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Arguments are positional: the subclass passes views by slot index in exactly this order.
     * Swapping two parameters of the same type, such as the email and password inputs, would
     * compile and bind the wrong views.
     */
    public LoginSocialBinding(Object bindingComponent, View rootView, int fieldCount,
            LoginButton facebookButton, SignInButton googleButton, MaterialCardView facebookCard,
            MaterialCardView googleCard, ObvaToRegularTextView title, ConstraintLayout emailLayout,
            ObvaToEditText emailInput, RadioOptionsBinding header, ObvaToEditText passwordInput,
            ObvaToRegularTextView forgotPassword, ConstraintLayout passwordLayout,
            ObvaToRegularTextView signup, ProgressBar progress, ImageView logo,
            ObvaToMediumTextView subtitle, LinearLayout socialButtons,
            ObvaToRegularTextView terms, ObvaToRegularTextView help,
            ConstraintLayout footer) {
        // `fieldCount` is how many observed fields the runtime tracks for this binding;
        // `LoginFullBinding` passes 1 for the header.
        super(bindingComponent, rootView, fieldCount);
        this.facebookLoginButton = facebookButton;
        this.googleSignInButton = googleButton;
        this.facebookCard = facebookCard;
        this.googleCard = googleCard;
        this.titleText = title;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.headerBinding = header;
        this.passwordInput = passwordInput;
        this.forgotPasswordText = forgotPassword;
        this.passwordLayout = passwordLayout;
        this.signupText = signup;
        this.progressBar = progress;
        this.logoView = logo;
        this.subtitleText = subtitle;
        this.socialButtonsLayout = socialButtons;
        this.termsText = terms;
        this.helpText = help;
        this.footerLayout = footer;
    }

    @NonNull
    public static LoginSocialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Falls back to the process-wide default `DataBindingComponent`.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own component; the three-argument overload routes here with the
     * default one.
     */
    @NonNull
    @Deprecated
    public static LoginSocialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, Object component) {
        // `inflateInternal` both inflates the layout and builds its binding. The cast holds only
        // if the binding built for that layout extends this class.
        return (LoginSocialBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.loginSocialLayout,
                parent, attachToParent, component);
    }
}
