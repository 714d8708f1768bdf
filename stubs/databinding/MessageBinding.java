// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout message (the activity base's deactivation dialog).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class MessageBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final Button actionButton;
    public final TextView messageText;

    private MessageBinding(LinearLayout rootView, Button actionButton, TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageBinding bind(View root) {
        // Generated bindings throw a NullPointerException naming a missing required view, but this
        // stub stores null for an absent id.
        return new MessageBinding((LinearLayout) root,
                root.findViewById(R.id.actionButton), root.findViewById(R.id.messageText));
    }
}
