// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkaccount_change_password (the module's change-password form: old, new and confirmed password with their errors, the terms, submit).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class FragmentChangePasswordBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout toolbarContainer;
    public final EditText oldPasswordInput;
    public final TextView oldPasswordError;
    public final EditText newPasswordInput;
    public final TextView newPasswordError;
    public final EditText confirmPasswordInput;
    public final TextView confirmPasswordError;
    public final TextView termsText;
    public final Button submitButton;
    public final ProgressBar progressBar;

    private FragmentChangePasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A view missing from the layout leaves its field null here, unlike Android view binding,
        // which throws NullPointerException for a missing required view.
        this.toolbarContainer = rootView.findViewById(R.id.sdkaccount_cp_toolbar);
        this.oldPasswordInput = rootView.findViewById(R.id.sdkaccount_cp_old_password);
        this.oldPasswordError = rootView.findViewById(R.id.sdkaccount_cp_old_password_error);
        this.newPasswordInput = rootView.findViewById(R.id.sdkaccount_cp_new_password);
        this.newPasswordError = rootView.findViewById(R.id.sdkaccount_cp_new_password_error);
        this.confirmPasswordInput = rootView.findViewById(R.id.sdkaccount_cp_confirm_password);
        this.confirmPasswordError = rootView.findViewById(R.id.sdkaccount_cp_confirm_password_error);
        this.termsText = rootView.findViewById(R.id.sdkaccount_cp_terms);
        this.submitButton = rootView.findViewById(R.id.sdkaccount_cp_submit);
        this.progressBar = rootView.findViewById(R.id.sdkaccount_cp_progress);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Runs no bindings: this layout binds no variables. */
    public void executePendingBindings() {
    }

    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkaccount_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentChangePasswordBinding((LinearLayout) root);
    }

    public static FragmentChangePasswordBinding bind(View root) {
        return new FragmentChangePasswordBinding((LinearLayout) root);
    }
}
