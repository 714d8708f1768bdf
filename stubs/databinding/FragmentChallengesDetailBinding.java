// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout discover_challenge_detail (a challenge's page, com.miriria.challenges.ui.ChallengesDetailFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.telvora.R;

public final class FragmentChallengesDetailBinding implements ViewBinding {

    private final View rootView;
    public final AppBarLayout appBarLayout;
    public final SimpleDraweeView bannerImage;
    public final ImageView backButton;
    public final ImageView navBackButton;
    public final ImageView closeButton;
    public final SimpleDraweeView coverImage;
    public final TextView titleText;
    public final TextView postCountText;
    public final TextView subtitleText;
    public final ImageView infoButton;
    public final TextView descriptionText;
    public final View headerDivider;
    public final TextView obvaToChallengesDetailsJoinBtn;
    public final ImageView shareButton;
    public final ImageView inviteButton;
    public final View toolbarBackground;
    public final SimpleDraweeView headerImage;
    public final TextView hashtagTitleText;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ShimmerFrameLayout plusShimmerLayout;

    private FragmentChallengesDetailBinding(View root) {
        this.rootView = root;
        // Missing views give null fields here, whereas Android view binding throws
        // NullPointerException for a missing required view.
        this.appBarLayout = root.findViewById(R.id.appBarLayout);
        this.bannerImage = root.findViewById(R.id.bannerImage);
        this.backButton = root.findViewById(R.id.backButton);
        this.navBackButton = root.findViewById(R.id.navBackButton);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.coverImage = root.findViewById(R.id.coverImage);
        this.titleText = root.findViewById(R.id.titleText);
        this.postCountText = root.findViewById(R.id.postCountText);
        this.subtitleText = root.findViewById(R.id.subtitleText);
        this.infoButton = root.findViewById(R.id.infoButton);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.headerDivider = root.findViewById(R.id.headerDivider);
        this.obvaToChallengesDetailsJoinBtn = root.findViewById(R.id.obvaToChallengesDetailsJoinBtn);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.inviteButton = root.findViewById(R.id.inviteButton);
        this.toolbarBackground = root.findViewById(R.id.toolbarBackground);
        this.headerImage = root.findViewById(R.id.headerImage);
        this.hashtagTitleText = root.findViewById(R.id.hashtagTitleText);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.shimmerLayout = root.findViewById(R.id.shimmerLayout);
        this.plusShimmerLayout = root.findViewById(R.id.plusShimmerLayout);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentChallengesDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent, so this binds the
        // parent, unlike Android view binding, which inflates detached, adds the view and binds
        // it.
        return new FragmentChallengesDetailBinding(inflater.inflate(R.layout.discover_challenge_detail, parent, attachToParent));
    }
}
