/*
 * Exposes the views of a login form as public final fields, together with the ContactInfoViewModel
 * the subclass binds. The views are two buttons, email and password inputs with their
 * TextInputLayouts, an icon, a progress bar, an error text and a helper text. The constructor only
 * stores the views it is given and passes the local field count to ViewDataBinding. Which layout
 * slot feeds which field is decided by the subclass, so its argument order must match this one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.contact.ContactInfoViewModel;

public abstract class LoginFormBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.Button registerButton;
    @NonNull
    public final android.widget.EditText emailInput;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.TextView helperText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    /**
     * Assigned by the subclass's setViewModel and read at the moment of use by its listeners and
     * executeBindings; it is null until set.
     */
    protected ContactInfoViewModel mViewModel;

    protected LoginFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button loginButton
        , android.widget.Button registerButton
        , android.widget.EditText emailInput
        , android.widget.EditText passwordInput
        , android.widget.ImageView iconView
        , ContentLoadingProgressBar progressBar
        , android.widget.TextView errorText
        , android.widget.TextView helperText
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout passwordLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.helperText = helperText;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
    }
}
