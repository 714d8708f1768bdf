// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkaccount_confirm_dialog (the account confirmation dialog: message, password field, error, progress, buttons).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class ConfirmDialogBinding implements ViewBinding {

    private final LinearLayout rootView;
    /** The message. */
    public final TextView footerText;
    public final LinearLayout layUserPassword;
    public final EditText inputField;
    public final TextView errorText;
    public final ProgressBar progressBar;
    /** The confirm button (id btn_positive). */
    public final TextView subtitleText;
    /** The cancel button (id btn_negative). */
    public final TextView titleText;

    private ConfirmDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A missing view leaves its field null here, whereas Android view binding throws
        // NullPointerException for a missing required view.
        this.footerText = rootView.findViewById(R.id.sdkaccount_confirm_message);
        this.layUserPassword = rootView.findViewById(R.id.sdkaccount_confirm_password_layout);
        this.inputField = rootView.findViewById(R.id.sdkaccount_confirm_password);
        this.errorText = rootView.findViewById(R.id.sdkaccount_confirm_error);
        this.progressBar = rootView.findViewById(R.id.sdkaccount_confirm_progress);
        this.subtitleText = rootView.findViewById(R.id.btn_positive);
        this.titleText = rootView.findViewById(R.id.btn_negative);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkaccount_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ConfirmDialogBinding((LinearLayout) root);
    }

    public static ConfirmDialogBinding bind(View root) {
        return new ConfirmDialogBinding((LinearLayout) root);
    }
}
