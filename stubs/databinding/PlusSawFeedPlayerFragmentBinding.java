// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout plus_saw_feed_player_fragment (one page of the vertical feed).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.telvora.R;

public final class PlusSawFeedPlayerFragmentBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final StyledPlayerView playerView;
    public final ImageView likeButton;
    public final TextView likeCount;
    public final ImageView commentButton;
    public final TextView commentCount;
    public final ImageView shareButton;
    public final TextView userName;
    public final TextView followButton;
    public final TextView titleText;

    /**
     * The lookups are unchecked, so a missing id leaves its field null here, whereas a generated
     * binding throws a NullPointerException naming the view.
     */
    private PlusSawFeedPlayerFragmentBinding(FrameLayout root) {
        this.rootView = root;
        this.playerView = root.findViewById(R.id.playerView);
        this.likeButton = root.findViewById(R.id.likeButton);
        this.likeCount = root.findViewById(R.id.likeCount);
        this.commentButton = root.findViewById(R.id.commentButton);
        this.commentCount = root.findViewById(R.id.commentCount);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.userName = root.findViewById(R.id.userName);
        this.followButton = root.findViewById(R.id.followButton);
        this.titleText = root.findViewById(R.id.titleText);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlusSawFeedPlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plus_saw_feed_player_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PlusSawFeedPlayerFragmentBinding bind(View root) {
        return new PlusSawFeedPlayerFragmentBinding((FrameLayout) root);
    }
}
