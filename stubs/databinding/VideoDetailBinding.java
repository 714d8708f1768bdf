// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkfeed_video_detail (VideoDetailActivity), with its header include.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public final class VideoDetailBinding implements ViewBinding {

    /** The header include (layout sdkfeed_detail_header). */
    public static final class Header {
        public final ImageView backButton;
        public final ImageView menuIcon;
        public final ImageView logo;
        public final TextView title;

        Header(View root) {
            backButton = root.findViewById(R.id.headerBack);
            menuIcon = root.findViewById(R.id.headerMenu);
            logo = root.findViewById(R.id.headerLogo);
            title = root.findViewById(R.id.headerTitle);
        }
    }

    private final FrameLayout rootView;
    public final Header header;
    public final View content;
    public final NestedScrollView nestedScrollView;
    public final SimpleDraweeView userAvatar;
    public final TextView userName;
    public final TextView followButton;
    public final ProgressBar followProgress;
    public final View moreButton;
    public final ImageView moreIcon;
    public final View videoContainer;
    public final ViewPager2 mediaPager;
    public final View indicatorContainer;
    public final TextView pageIndicatorText;
    public final TabLayout tabIndicator;
    public final View mediaDivider;
    public final TextView videoTitle;
    public final TextView caption;
    public final TextView textPostView;
    public final ImageView likeIcon;
    public final ObvaToRegularTextView likeCountView;
    public final ImageView commentIcon;
    public final TextView commentCountView;
    public final ImageView shareButton;
    public final RecyclerView commentRecyclerView;
    public final ProgressBar loadMoreProgress;
    public final View commentInputContainer;
    public final EditText commentInput;
    public final TextView sendButton;
    public final ShimmerFrameLayout shimmerLayout;
    public final View errorView;
    public final TextView errorText;

    /**
     * Every lookup is a plain findViewById, so a view missing from the layout leaves its field
     * null. Generated view binding instead throws NullPointerException naming the missing ID. The
     * header include is read here by a lookup from its own view, where generated code would bind
     * the include's own binding class.
     */
    private VideoDetailBinding(FrameLayout root) {
        rootView = root;
        header = new Header(root.findViewById(R.id.detailHeader));
        content = root.findViewById(R.id.detailContent);
        nestedScrollView = root.findViewById(R.id.detailScroll);
        userAvatar = root.findViewById(R.id.detailUserAvatar);
        userName = root.findViewById(R.id.detailUserName);
        followButton = root.findViewById(R.id.detailFollow);
        followProgress = root.findViewById(R.id.detailFollowProgress);
        moreButton = root.findViewById(R.id.detailMore);
        moreIcon = root.findViewById(R.id.detailMoreIcon);
        videoContainer = root.findViewById(R.id.detailVideoContainer);
        mediaPager = root.findViewById(R.id.detailMediaPager);
        indicatorContainer = root.findViewById(R.id.detailIndicatorContainer);
        pageIndicatorText = root.findViewById(R.id.detailPageIndicator);
        tabIndicator = root.findViewById(R.id.detailTabIndicator);
        mediaDivider = root.findViewById(R.id.detailMediaDivider);
        videoTitle = root.findViewById(R.id.detailVideoTitle);
        caption = root.findViewById(R.id.detailCaption);
        textPostView = root.findViewById(R.id.detailTextPost);
        likeIcon = root.findViewById(R.id.detailLikeIcon);
        likeCountView = root.findViewById(R.id.detailLikeCount);
        commentIcon = root.findViewById(R.id.detailCommentIcon);
        commentCountView = root.findViewById(R.id.detailCommentCount);
        shareButton = root.findViewById(R.id.detailShare);
        commentRecyclerView = root.findViewById(R.id.detailComments);
        loadMoreProgress = root.findViewById(R.id.detailLoadMore);
        commentInputContainer = root.findViewById(R.id.detailCommentInputContainer);
        commentInput = root.findViewById(R.id.detailCommentInput);
        sendButton = root.findViewById(R.id.detailSend);
        shimmerLayout = root.findViewById(R.id.detailShimmer);
        errorView = root.findViewById(R.id.detailError);
        errorText = root.findViewById(R.id.detailErrorText);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VideoDetailBinding inflate(LayoutInflater inflater) {
        return new VideoDetailBinding((FrameLayout) inflater.inflate(R.layout.sdkfeed_video_detail, null, false));
    }
}
