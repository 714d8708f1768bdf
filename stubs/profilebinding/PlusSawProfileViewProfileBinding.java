// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_view_profile (a profile, com.miriria.profile.fragment.ProfileViewFragment).
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class PlusSawProfileViewProfileBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final LinearLayout layoutProfileHeader;
    public final LinearLayout layoutToolbarUser;
    public final ImageView imgBack;
    public final SimpleDraweeView imgToolbarProfile;
    public final TextView tvToolbarFullName;
    public final TextView tvToolbarUserName;
    public final ImageView imgNotification;
    public final ImageView imgToolbarMore;
    public final LinearLayout layoutProfileInfo;
    public final SimpleDraweeView imgProfile;
    public final TextView tvFullName;
    public final TextView tvUserName;
    public final TextView tvBio;
    public final LinearLayout layoutPosts;
    public final TextView tvVideosCount;
    public final LinearLayout layoutFollowers;
    public final TextView tvFollowersCount;
    public final LinearLayout layoutFollowing;
    public final TextView tvFollowingCount;
    public final LinearLayout obvaToProfileVideoContainer;
    public final TextView tvFollow;
    public final ProgressBar progressFollow;
    public final TextView message;
    public final ImageView imgMore;
    public final LinearLayout obvaToProfileClRewards;
    public final TextView obvaToProfileTvRewardsPoint;
    public final ShimmerFrameLayout shimmerProfile;
    public final LinearLayout layTypeVideo;
    public final TextView obvaToProfileTabVideo;
    public final TextView obvaToProfileTabDraft;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView obvaToProfileVideoRecyclerView;
    public final RecyclerView obvaToProfileDraftRecyclerView;
    public final ShimmerFrameLayout shimmerVideoGrid;
    public final ShimmerFrameLayout shimmerVideoList;
    public final TextView tvNoVideo;
    public final ImageView imageNoVideo;
    public final ProgressBar progressLoadMore;

    /**
     * Every field is filled by an unchecked findViewById, so any of these IDs absent from the
     * inflated profile layout leaves its field null and surfaces only when a caller uses it.
     * Generated view binding checks each required view while binding and throws
     * NullPointerException naming the first missing ID.
     */
    private PlusSawProfileViewProfileBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.findViewById(R.id.sdkprofile_pv_app_bar);
        this.layoutProfileHeader = rootView.findViewById(R.id.sdkprofile_pv_header);
        this.layoutToolbarUser = rootView.findViewById(R.id.sdkprofile_pv_toolbar_user);
        this.imgBack = rootView.findViewById(R.id.sdkprofile_pv_back);
        this.imgToolbarProfile = rootView.findViewById(R.id.sdkprofile_pv_toolbar_image);
        this.tvToolbarFullName = rootView.findViewById(R.id.sdkprofile_pv_toolbar_full_name);
        this.tvToolbarUserName = rootView.findViewById(R.id.sdkprofile_pv_toolbar_user_name);
        this.imgNotification = rootView.findViewById(R.id.sdkprofile_pv_notification);
        this.imgToolbarMore = rootView.findViewById(R.id.sdkprofile_pv_toolbar_more);
        this.layoutProfileInfo = rootView.findViewById(R.id.sdkprofile_pv_info);
        this.imgProfile = rootView.findViewById(R.id.sdkprofile_pv_image);
        this.tvFullName = rootView.findViewById(R.id.sdkprofile_pv_full_name);
        this.tvUserName = rootView.findViewById(R.id.sdkprofile_pv_user_name);
        this.tvBio = rootView.findViewById(R.id.sdkprofile_pv_bio);
        this.layoutPosts = rootView.findViewById(R.id.sdkprofile_pv_posts);
        this.tvVideosCount = rootView.findViewById(R.id.sdkprofile_pv_videos_count);
        this.layoutFollowers = rootView.findViewById(R.id.sdkprofile_pv_followers);
        this.tvFollowersCount = rootView.findViewById(R.id.sdkprofile_pv_followers_count);
        this.layoutFollowing = rootView.findViewById(R.id.sdkprofile_pv_following);
        this.tvFollowingCount = rootView.findViewById(R.id.sdkprofile_pv_following_count);
        this.obvaToProfileVideoContainer = rootView.findViewById(R.id.sdkprofile_pv_actions);
        this.tvFollow = rootView.findViewById(R.id.sdkprofile_pv_follow);
        this.progressFollow = rootView.findViewById(R.id.sdkprofile_pv_follow_progress);
        this.message = rootView.findViewById(R.id.sdkprofile_pv_message);
        this.imgMore = rootView.findViewById(R.id.sdkprofile_pv_more);
        this.obvaToProfileClRewards = rootView.findViewById(R.id.sdkprofile_pv_rewards);
        this.obvaToProfileTvRewardsPoint = rootView.findViewById(R.id.sdkprofile_pv_rewards_points);
        this.shimmerProfile = rootView.findViewById(R.id.sdkprofile_pv_shimmer_profile);
        this.layTypeVideo = rootView.findViewById(R.id.sdkprofile_pv_tabs);
        this.obvaToProfileTabVideo = rootView.findViewById(R.id.sdkprofile_pv_tab_videos);
        this.obvaToProfileTabDraft = rootView.findViewById(R.id.sdkprofile_pv_tab_drafts);
        this.swipeRefreshLayout = rootView.findViewById(R.id.sdkprofile_pv_refresh);
        this.obvaToProfileVideoRecyclerView = rootView.findViewById(R.id.sdkprofile_pv_videos);
        this.obvaToProfileDraftRecyclerView = rootView.findViewById(R.id.sdkprofile_pv_drafts);
        this.shimmerVideoGrid = rootView.findViewById(R.id.sdkprofile_pv_shimmer_grid);
        this.shimmerVideoList = rootView.findViewById(R.id.sdkprofile_pv_shimmer_list);
        this.tvNoVideo = rootView.findViewById(R.id.sdkprofile_pv_no_video);
        this.imageNoVideo = rootView.findViewById(R.id.sdkprofile_pv_no_video_image);
        this.progressLoadMore = rootView.findViewById(R.id.sdkprofile_pv_load_more);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlusSawProfileViewProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_view_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfileViewProfileBinding((LinearLayout) root);
    }

    public static PlusSawProfileViewProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
