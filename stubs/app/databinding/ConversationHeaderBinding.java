// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdm_conversation_header (ConversationAdapter's row of a message the other user sent).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvora.R;

public final class ConversationHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView dateText;
    public final SimpleDraweeView profileImage;
    public final TextView nameText;
    public final TextView messageText;
    public final TextView timeText;

    private ConversationHeaderBinding(LinearLayout rootView, TextView dateText, SimpleDraweeView profileImage, TextView nameText, TextView messageText, TextView timeText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConversationHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.sdkdm_conversation_header, parent, attachToParent));
    }

    public static ConversationHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationHeaderBinding bind(View root) {
        // A missing id leaves its field null here, whereas a generated bind throws
        // NullPointerException naming the missing required view.
        return new ConversationHeaderBinding((LinearLayout) root,
                root.findViewById(R.id.dateText),
                root.findViewById(R.id.profileImage),
                root.findViewById(R.id.nameText),
                root.findViewById(R.id.messageText),
                root.findViewById(R.id.timeText));
    }
}
