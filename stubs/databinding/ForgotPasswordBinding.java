// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkaccount_forgot_password (the forgot-password screen: toolbar, e-mail field, send button, progress).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class ForgotPasswordBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout toolbarContainer;
    public final EditText inputField;
    public final TextView txtSend;
    public final ProgressBar progressBar;

    private ForgotPasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Missing views give null fields here instead of the NullPointerException that Android
        // view binding throws.
        this.toolbarContainer = rootView.findViewById(R.id.sdkaccount_forgot_toolbar);
        this.inputField = rootView.findViewById(R.id.sdkaccount_forgot_email);
        this.txtSend = rootView.findViewById(R.id.sdkaccount_forgot_send);
        this.progressBar = rootView.findViewById(R.id.sdkaccount_forgot_progress);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkaccount_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ForgotPasswordBinding((LinearLayout) root);
    }

    public static ForgotPasswordBinding bind(View root) {
        return new ForgotPasswordBinding((LinearLayout) root);
    }
}
