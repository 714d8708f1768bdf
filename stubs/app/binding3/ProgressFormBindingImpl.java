// Stand-in for data-binding compiler output (not generated in this build): the binding of layout
// plus_saw_signup_fragment_email_validation (the e-mail check screen), its views found by id.
package app.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.telvora.R;

public class ProgressFormBindingImpl extends ProgressFormBinding {

    public ProgressFormBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.formRootLayout),
                root.findViewById(R.id.formEditText),
                root.findViewById(R.id.formHeadingText),
                root.findViewById(R.id.formCaptionText),
                root.findViewById(R.id.formProgressBar),
                root.findViewById(R.id.formIconView),
                root.findViewById(R.id.formFooterText));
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
