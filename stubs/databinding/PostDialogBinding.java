// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout creator_post_tag_dialog (the vertical post screen's tag-people dialog, com.miriria.creator.ui.vertical.VerticalPostVideoFragment).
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

public final class PostDialogBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final ImageView searchIcon;
    public final EditText searchEditText;
    public final RecyclerView profileRecyclerView;
    public final ImageView closeButton;
    public final ProgressBar loader;

    private PostDialogBinding(ConstraintLayout rootView, TextView titleText, ImageView searchIcon, EditText searchEditText, RecyclerView profileRecyclerView, ImageView closeButton, ProgressBar loader) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.searchIcon = searchIcon;
        this.searchEditText = searchEditText;
        this.profileRecyclerView = profileRecyclerView;
        this.closeButton = closeButton;
        this.loader = loader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PostDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PostDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.creator_post_tag_dialog, parent, attachToParent));
    }

    public static PostDialogBinding bind(View root) {
        return new PostDialogBinding((ConstraintLayout) root,
                (TextView) root.findViewById(R.id.titleText),
                (ImageView) root.findViewById(R.id.searchIcon),
                (EditText) root.findViewById(R.id.searchEditText),
                (RecyclerView) root.findViewById(R.id.profileRecyclerView),
                (ImageView) root.findViewById(R.id.closeButton),
                (ProgressBar) root.findViewById(R.id.loader));
    }
}
