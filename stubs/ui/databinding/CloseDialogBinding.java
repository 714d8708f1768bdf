// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_close_dialog (a notice sheet with its close button).
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class CloseDialogBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView closeButton;

    private CloseDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.close_dialog_close);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CloseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_close_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CloseDialogBinding((LinearLayout) root);
    }
}
