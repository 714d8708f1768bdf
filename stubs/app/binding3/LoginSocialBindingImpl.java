// Stand-in for data-binding compiler output (not generated in this build): the binding of layout
// plus_saw_signup_fragment_sign_in (the sign-in screen), its views found by id and its included
// header bound through the data-binding runtime.
package app.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telvora.R;

public class LoginSocialBindingImpl extends LoginSocialBinding {

    public LoginSocialBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.signInFacebookLoginButton),
                root.findViewById(R.id.signInGoogleButton),
                root.findViewById(R.id.signInFacebookCard),
                root.findViewById(R.id.signInGoogleCard),
                root.findViewById(R.id.signInTitleText),
                root.findViewById(R.id.signInEmailLayout),
                root.findViewById(R.id.signInEmailInput),
                (RadioOptionsBinding) DataBindingUtil.bind(root.findViewById(R.id.signInHeader), component),
                root.findViewById(R.id.signInPasswordInput),
                root.findViewById(R.id.signInForgotPasswordText),
                root.findViewById(R.id.signInPasswordLayout),
                root.findViewById(R.id.signInSignupText),
                root.findViewById(R.id.signInProgressBar),
                root.findViewById(R.id.signInLogoView),
                root.findViewById(R.id.signInSubtitleText),
                root.findViewById(R.id.signInSocialButtonsLayout),
                root.findViewById(R.id.signInTermsText),
                root.findViewById(R.id.signInHelpText),
                root.findViewById(R.id.signInFooterLayout));
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
