// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout creator_dialog_tag_user (the post screen's tag-people dialog, com.miriria.creator.ui.square.PostVideoFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class DialogTagUserBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView dialogTitle;
    public final EditText searchInput;
    public final RecyclerView userRecycler;
    public final ImageView closeButton;
    public final ProgressBar progressBar;

    private DialogTagUserBinding(ConstraintLayout rootView, TextView dialogTitle, EditText searchInput, RecyclerView userRecycler, ImageView closeButton, ProgressBar progressBar) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.searchInput = searchInput;
        this.userRecycler = userRecycler;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogTagUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTagUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.creator_dialog_tag_user, parent, attachToParent));
    }

    public static DialogTagUserBinding bind(View root) {
        return new DialogTagUserBinding((ConstraintLayout) root,
                (TextView) root.findViewById(R.id.dialogTitle),
                (EditText) root.findViewById(R.id.searchInput),
                (RecyclerView) root.findViewById(R.id.userRecycler),
                (ImageView) root.findViewById(R.id.closeButton),
                (ProgressBar) root.findViewById(R.id.progressBar));
    }
}
