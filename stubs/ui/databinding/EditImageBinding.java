// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout edit_image (EditImageSheet, the choices for an image).
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class EditImageBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView optionOneButton;
    public final TextView optionTwoButton;

    private EditImageBinding(LinearLayout rootView, TextView titleText, TextView optionOneButton,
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

    public static EditImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.edit_image, parent, attachToParent));
    }

    public static EditImageBinding bind(View root) {
        // A view that is not found leaves its field null in this stub, unlike a generated binding,
        // whose bind throws a NullPointerException naming that id.
        return new EditImageBinding((LinearLayout) root, root.findViewById(R.id.titleText),
                root.findViewById(R.id.optionOneButton), root.findViewById(R.id.optionTwoButton));
    }
}
