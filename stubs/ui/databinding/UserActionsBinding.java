// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkcomments_user_actions (app.brivobex.UserActionsDialogFragment, the actions on a user:
// the notice, report, cancel).
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class UserActionsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView showCloseDialogButton;
    public final TextView reportButton;
    public final TextView cancelButton;

    private UserActionsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // These lookups have no null check, so a missing view gives a null field here, while
        // generated bindings throw a NullPointerException naming the missing id.
        showCloseDialogButton = rootView.findViewById(R.id.userActionsNotice);
        reportButton = rootView.findViewById(R.id.userActionsReport);
        cancelButton = rootView.findViewById(R.id.userActionsCancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UserActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkcomments_user_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new UserActionsBinding((LinearLayout) root);
    }
}
