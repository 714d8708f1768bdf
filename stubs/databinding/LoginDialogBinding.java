// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_login_dialog (the module's "sign up to continue" prompt: sign up, log in, not now).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class LoginDialogBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvSignup;
    public final TextView tvSignupLogin;
    public final TextView tvNotNow;

    private LoginDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvSignup = rootView.findViewById(R.id.tv_signup);
        this.tvSignupLogin = rootView.findViewById(R.id.tv_signup_login);
        this.tvNotNow = rootView.findViewById(R.id.tv_not_now);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.sdkprofile_login_dialog, null, false));
    }

    public static LoginDialogBinding bind(View root) {
        return new LoginDialogBinding((LinearLayout) root);
    }
}
