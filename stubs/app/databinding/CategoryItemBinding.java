// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdm_category_item (ConversationAdapter's row of a message the user sent).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class CategoryItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView dateText;
    public final TextView messageText;
    public final TextView timeText;
    public final ImageView statusIcon;

    private CategoryItemBinding(LinearLayout rootView, TextView dateText, TextView messageText, TextView timeText, ImageView statusIcon) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.messageText = messageText;
        this.timeText = timeText;
        this.statusIcon = statusIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns parent, so bind gets parent. A
        // generated binding inflates with false, adds the child itself and binds that child.
        return bind(inflater.inflate(R.layout.sdkdm_category_item, parent, attachToParent));
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoryItemBinding bind(View root) {
        return new CategoryItemBinding((LinearLayout) root,
                root.findViewById(R.id.dateText),
                root.findViewById(R.id.messageText),
                root.findViewById(R.id.timeText),
                root.findViewById(R.id.statusIcon));
    }
}
