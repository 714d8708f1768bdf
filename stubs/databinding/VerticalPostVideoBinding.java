// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout creator_vertical_post_video (the vertical creator's post screen, com.miriria.creator.ui.vertical.VerticalPostVideoFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.login.widget.LoginButton;
import com.miriria.creator.utils.ExtendedChipGroup;
import com.telvora.R;

public final class VerticalPostVideoBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ImageView coverImage;
    public final TextView editCoverButton;
    public final EditText titleEditText;
    public final MultiAutoCompleteTextView descriptionEditText;
    public final TextView descriptionCount;
    public final TextView hashtagButton;
    public final TextView tagPeopleButton;
    public final ExtendedChipGroup categoryChipGroup;
    public final RecyclerView mediaRecyclerView;
    public final TextView shareLabel;
    public final ImageView facebookShareIcon;
    public final ImageView instagramShareIcon;
    public final LoginButton facebookLoginButton;
    public final TextView postButton;

    private VerticalPostVideoBinding(ConstraintLayout rootView, ImageView backButton, ImageView coverImage, TextView editCoverButton, EditText titleEditText, MultiAutoCompleteTextView descriptionEditText, TextView descriptionCount, TextView hashtagButton, TextView tagPeopleButton, ExtendedChipGroup categoryChipGroup, RecyclerView mediaRecyclerView, TextView shareLabel, ImageView facebookShareIcon, ImageView instagramShareIcon, LoginButton facebookLoginButton, TextView postButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.editCoverButton = editCoverButton;
        this.titleEditText = titleEditText;
        this.descriptionEditText = descriptionEditText;
        this.descriptionCount = descriptionCount;
        this.hashtagButton = hashtagButton;
        this.tagPeopleButton = tagPeopleButton;
        this.categoryChipGroup = categoryChipGroup;
        this.mediaRecyclerView = mediaRecyclerView;
        this.shareLabel = shareLabel;
        this.facebookShareIcon = facebookShareIcon;
        this.instagramShareIcon = instagramShareIcon;
        this.facebookLoginButton = facebookLoginButton;
        this.postButton = postButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VerticalPostVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerticalPostVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.creator_vertical_post_video, parent, attachToParent));
    }

    public static VerticalPostVideoBinding bind(View root) {
        return new VerticalPostVideoBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.backButton),
                (ImageView) root.findViewById(R.id.coverImage),
                (TextView) root.findViewById(R.id.editCoverButton),
                (EditText) root.findViewById(R.id.titleEditText),
                (MultiAutoCompleteTextView) root.findViewById(R.id.descriptionEditText),
                (TextView) root.findViewById(R.id.descriptionCount),
                (TextView) root.findViewById(R.id.hashtagButton),
                (TextView) root.findViewById(R.id.tagPeopleButton),
                (ExtendedChipGroup) root.findViewById(R.id.categoryChipGroup),
                (RecyclerView) root.findViewById(R.id.mediaRecyclerView),
                (TextView) root.findViewById(R.id.shareLabel),
                (ImageView) root.findViewById(R.id.facebookShareIcon),
                (ImageView) root.findViewById(R.id.instagramShareIcon),
                (LoginButton) root.findViewById(R.id.facebookLoginButton),
                (TextView) root.findViewById(R.id.postButton));
    }
}
