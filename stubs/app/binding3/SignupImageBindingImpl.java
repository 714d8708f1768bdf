// Stand-in for data-binding compiler output (not generated in this build): the binding of layout
// plus_saw_signup_fragment_email_verify (the e-mail verification screen), its views found by id and its included toolbar
// bound through the data-binding runtime.
package app.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telvora.R;

public class SignupImageBindingImpl extends SignupImageBinding {

    public SignupImageBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.email_verifyTitleText),
                root.findViewById(R.id.email_verifyInputField),
                root.findViewById(R.id.email_verifyContentLayout),
                root.findViewById(R.id.email_verifyHeaderText),
                root.findViewById(R.id.email_verifyIconView),
                root.findViewById(R.id.email_verifyProgressBar),
                root.findViewById(R.id.email_verifyFooterText),
                (TitleImageBinding) DataBindingUtil.bind(root.findViewById(R.id.email_verifyToolbar), component));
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
