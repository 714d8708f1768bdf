/*
 * Abstract base of a data binding for a form bound to a ChangePasswordViewModel. It holds final
 * references to a submit button, three text inputs with their TextInputLayout wrappers, an icon, a
 * progress bar and a message view, plus a protected view model slot. The constructor only stores
 * the views handed to it and passes localFieldCount on to ViewDataBinding, which sizes its
 * observable registrations from it; no binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import changepassword.ChangePasswordViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AuthFormBinding extends ViewDataBinding {

    // views
    public final Button submitButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final ImageView toggleIcon;
    public final ContentLoadingProgressBar progressBar;
    public final TextView messageView;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;
    // variables
    protected ChangePasswordViewModel formViewModel;

    /**
     * Parameters are stored as given, with no null checks, so a subclass must pass views of the
     * right types in this exact order.
     */
    protected AuthFormBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              Button submitButton,
                              EditText firstInput,
                              EditText secondInput,
                              EditText thirdInput,
                              ImageView toggleIcon,
                              ContentLoadingProgressBar progressBar,
                              TextView messageView,
                              TextInputLayout firstInputLayout,
                              TextInputLayout secondInputLayout,
                              TextInputLayout thirdInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.toggleIcon = toggleIcon;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
    }

}// end AuthFormBinding
