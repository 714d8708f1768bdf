// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout activity_permission.
package presentationbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class ActivityPermissionBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final Button actionButton;
    public final TextView messageText;

    private ActivityPermissionBinding(LinearLayout rootView, Button actionButton, TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_permission, null, false));
    }

    public static ActivityPermissionBinding bind(View root) {
        // A view ID absent from the layout leaves that field null in this stub, unlike generated
        // view binding, which throws NullPointerException naming the missing ID.
        return new ActivityPermissionBinding((LinearLayout) root,
                root.findViewById(R.id.actionButton), root.findViewById(R.id.messageText));
    }
}
