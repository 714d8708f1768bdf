// Stand-in for data-binding compiler output (not generated in this build): the binding of layout
// plus_saw_signup_fragment_forgot_password (the forgot-password screen), its views found by id and its included toolbar
// bound through the data-binding runtime.
package app.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telvora.R;

public class SignupFormBindingImpl extends SignupFormBinding {

    public SignupFormBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.forgot_passwordHeaderText),
                root.findViewById(R.id.forgot_passwordTitleText),
                root.findViewById(R.id.forgot_passwordInputField),
                root.findViewById(R.id.forgot_passwordContentLayout),
                root.findViewById(R.id.forgot_passwordLabelText),
                root.findViewById(R.id.forgot_passwordIconView),
                root.findViewById(R.id.forgot_passwordProgressBar),
                root.findViewById(R.id.forgot_passwordActionText),
                root.findViewById(R.id.forgot_passwordSecondaryText),
                root.findViewById(R.id.forgot_passwordFooterText),
                (TitleImageBinding) DataBindingUtil.bind(root.findViewById(R.id.forgot_passwordToolbar), component));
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
