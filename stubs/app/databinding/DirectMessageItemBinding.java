// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdm_direct_message_item (DirectMessageListAdapter's conversation row).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvora.R;

public final class DirectMessageItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout itemLayout;
    public final SimpleDraweeView profileImage;
    public final TextView nameText;
    public final TextView lastMessageText;
    public final TextView timeText;

    private DirectMessageItemBinding(LinearLayout rootView, LinearLayout itemLayout, SimpleDraweeView profileImage, TextView nameText, TextView lastMessageText, TextView timeText) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.lastMessageText = lastMessageText;
        this.timeText = timeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DirectMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns parent, so bind gets parent instead of the
        // inflated row.
        return bind(inflater.inflate(R.layout.sdkdm_direct_message_item, parent, attachToParent));
    }

    public static DirectMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DirectMessageItemBinding bind(View root) {
        // A missing id leaves its field null here, whereas a generated bind throws
        // NullPointerException naming the missing view.
        return new DirectMessageItemBinding((LinearLayout) root,
                root.findViewById(R.id.itemLayout),
                root.findViewById(R.id.profileImage),
                root.findViewById(R.id.nameText),
                root.findViewById(R.id.lastMessageText),
                root.findViewById(R.id.timeText));
    }
}
