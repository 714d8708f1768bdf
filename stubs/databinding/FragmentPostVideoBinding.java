// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout creator_fragment_post_video (the square creator's post screen, com.miriria.creator.ui.square.PostVideoFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.login.widget.LoginButton;
import com.miriria.creator.utils.ExtendedChipGroup;
import com.telvora.R;

public final class FragmentPostVideoBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView obvaToCreatorPostVideoBack;
    public final ImageView obvaToCreatorPostVideoClose;
    public final ImageView obvaToCreatorPostVideoCover;
    public final TextView obvaToCreatorEditCover;
    public final EditText obvaToCreatorPostVideoTitle;
    public final MultiAutoCompleteTextView obvaToCreatorPostVideoCaption;
    public final TextView obvaToCreatorPostVideoTextDescriptionCount;
    public final TextView obvaToCreatorPostVideoHashtag;
    public final TextView obvaToCreatorPostVideoTagUser;
    public final ExtendedChipGroup obvaToCreatorCategoryChipGroup;
    public final RecyclerView obvaToCreatorPostContentRecycler;
    public final TextView obvaToCreatorSocialTitle;
    public final CardView obvaToCreatorPostFacebookCardView;
    public final CardView obvaToCreatorPostInstagramCardView;
    public final ImageView obvaToCreatorPostFacebookIcon;
    public final ImageView obvaToCreatorPostInstagramIcon;
    public final LoginButton obvaToCreatorFacebookLoginButton;
    public final TextView obvaToCreatorPostVideoUploadButton;

    private FragmentPostVideoBinding(ConstraintLayout rootView, ImageView obvaToCreatorPostVideoBack, ImageView obvaToCreatorPostVideoClose, ImageView obvaToCreatorPostVideoCover, TextView obvaToCreatorEditCover, EditText obvaToCreatorPostVideoTitle, MultiAutoCompleteTextView obvaToCreatorPostVideoCaption, TextView obvaToCreatorPostVideoTextDescriptionCount, TextView obvaToCreatorPostVideoHashtag, TextView obvaToCreatorPostVideoTagUser, ExtendedChipGroup obvaToCreatorCategoryChipGroup, RecyclerView obvaToCreatorPostContentRecycler, TextView obvaToCreatorSocialTitle, CardView obvaToCreatorPostFacebookCardView, CardView obvaToCreatorPostInstagramCardView, ImageView obvaToCreatorPostFacebookIcon, ImageView obvaToCreatorPostInstagramIcon, LoginButton obvaToCreatorFacebookLoginButton, TextView obvaToCreatorPostVideoUploadButton) {
        this.rootView = rootView;
        this.obvaToCreatorPostVideoBack = obvaToCreatorPostVideoBack;
        this.obvaToCreatorPostVideoClose = obvaToCreatorPostVideoClose;
        this.obvaToCreatorPostVideoCover = obvaToCreatorPostVideoCover;
        this.obvaToCreatorEditCover = obvaToCreatorEditCover;
        this.obvaToCreatorPostVideoTitle = obvaToCreatorPostVideoTitle;
        this.obvaToCreatorPostVideoCaption = obvaToCreatorPostVideoCaption;
        this.obvaToCreatorPostVideoTextDescriptionCount = obvaToCreatorPostVideoTextDescriptionCount;
        this.obvaToCreatorPostVideoHashtag = obvaToCreatorPostVideoHashtag;
        this.obvaToCreatorPostVideoTagUser = obvaToCreatorPostVideoTagUser;
        this.obvaToCreatorCategoryChipGroup = obvaToCreatorCategoryChipGroup;
        this.obvaToCreatorPostContentRecycler = obvaToCreatorPostContentRecycler;
        this.obvaToCreatorSocialTitle = obvaToCreatorSocialTitle;
        this.obvaToCreatorPostFacebookCardView = obvaToCreatorPostFacebookCardView;
        this.obvaToCreatorPostInstagramCardView = obvaToCreatorPostInstagramCardView;
        this.obvaToCreatorPostFacebookIcon = obvaToCreatorPostFacebookIcon;
        this.obvaToCreatorPostInstagramIcon = obvaToCreatorPostInstagramIcon;
        this.obvaToCreatorFacebookLoginButton = obvaToCreatorFacebookLoginButton;
        this.obvaToCreatorPostVideoUploadButton = obvaToCreatorPostVideoUploadButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPostVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPostVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.creator_fragment_post_video, parent, attachToParent));
    }

    public static FragmentPostVideoBinding bind(View root) {
        return new FragmentPostVideoBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.obvaToCreatorPostVideoBack),
                (ImageView) root.findViewById(R.id.obvaToCreatorPostVideoClose),
                (ImageView) root.findViewById(R.id.obvaToCreatorPostVideoCover),
                (TextView) root.findViewById(R.id.obvaToCreatorEditCover),
                (EditText) root.findViewById(R.id.obvaToCreatorPostVideoTitle),
                (MultiAutoCompleteTextView) root.findViewById(R.id.obvaToCreatorPostVideoCaption),
                (TextView) root.findViewById(R.id.obvaToCreatorPostVideoTextDescriptionCount),
                (TextView) root.findViewById(R.id.obvaToCreatorPostVideoHashtag),
                (TextView) root.findViewById(R.id.obvaToCreatorPostVideoTagUser),
                (ExtendedChipGroup) root.findViewById(R.id.obvaToCreatorCategoryChipGroup),
                (RecyclerView) root.findViewById(R.id.obvaToCreatorPostContentRecycler),
                (TextView) root.findViewById(R.id.obvaToCreatorSocialTitle),
                (CardView) root.findViewById(R.id.obvaToCreatorPostFacebookCardView),
                (CardView) root.findViewById(R.id.obvaToCreatorPostInstagramCardView),
                (ImageView) root.findViewById(R.id.obvaToCreatorPostFacebookIcon),
                (ImageView) root.findViewById(R.id.obvaToCreatorPostInstagramIcon),
                (LoginButton) root.findViewById(R.id.obvaToCreatorFacebookLoginButton),
                (TextView) root.findViewById(R.id.obvaToCreatorPostVideoUploadButton));
    }
}
