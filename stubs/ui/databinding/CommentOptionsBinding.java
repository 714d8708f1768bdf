// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout comment_options (CommentOptionsSheet).
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class CommentOptionsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView optionOneButton;
    public final TextView optionTwoButton;

    private CommentOptionsBinding(LinearLayout rootView, TextView titleText, TextView optionOneButton,
            TextView optionTwoButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommentOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.comment_options, parent, attachToParent));
    }

    public static CommentOptionsBinding bind(View root) {
        // Views that are not found stay null in this stub, whereas a generated binding's bind
        // throws a NullPointerException naming the missing view id.
        return new CommentOptionsBinding((LinearLayout) root, root.findViewById(R.id.titleText),
                root.findViewById(R.id.optionOneButton), root.findViewById(R.id.optionTwoButton));
    }
}
