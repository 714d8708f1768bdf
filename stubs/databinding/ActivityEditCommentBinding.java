// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout activity_edit_comment (EditCommentActivity).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvora.R;

/**
 * Binds the edit-comment layout's header, back button, avatar, text field and update button by id;
 * any view not found stays null, where generated bindings throw NullPointerException.
 */
public final class ActivityEditCommentBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ConstraintLayout headerLayout;
    public final ImageView backButton;
    public final SimpleDraweeView profileImage;
    public final EditText commentEditText;
    public final TextView updateButton;

    private ActivityEditCommentBinding(LinearLayout root) {
        this.rootView = root;
        this.headerLayout = root.findViewById(R.id.headerLayout);
        this.backButton = root.findViewById(R.id.backButton);
        this.profileImage = root.findViewById(R.id.profileImage);
        this.commentEditText = root.findViewById(R.id.commentEditText);
        this.updateButton = root.findViewById(R.id.updateButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEditCommentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_edit_comment, null, false));
    }

    public static ActivityEditCommentBinding bind(View root) {
        return new ActivityEditCommentBinding((LinearLayout) root);
    }
}
