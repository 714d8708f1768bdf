// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkfeed_comment_activity (CommentActivity, the square feed's comment page).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.miriria.presentation.customView.ObvaToEditText;
import com.telvora.R;

public final class CommentActivityBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ImageView backButton;
    public final View infoLayout;
    public final ViewPager2 videoPager;
    public final View pagerPrev;
    public final TextView pageIndicator;
    public final TabLayout tabLayout;
    public final ImageView muteIcon;
    public final View descriptionLayout;
    public final TextView titleView;
    public final ImageView likeButton;
    public final ImageView shareButton;
    public final View commentLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView commentList;
    public final ProgressBar loadMoreProgress;
    public final ShimmerFrameLayout shimmerLayout;
    public final View replyLayout;
    public final TextView replyText;
    public final ImageView cancelButton;
    public final ObvaToEditText commentInput;
    public final TextView sendButton;

    private CommentActivityBinding(FrameLayout root) {
        rootView = root;
        // A view missing from the layout leaves its field null here, unlike Android view binding,
        // which throws NullPointerException for a missing required view.
        backButton = root.findViewById(R.id.commentsBack);
        infoLayout = root.findViewById(R.id.commentsInfo);
        videoPager = root.findViewById(R.id.commentsVideoPager);
        pagerPrev = root.findViewById(R.id.commentsPagerPrev);
        pageIndicator = root.findViewById(R.id.commentsPageIndicator);
        tabLayout = root.findViewById(R.id.commentsTabs);
        muteIcon = root.findViewById(R.id.commentsMute);
        descriptionLayout = root.findViewById(R.id.commentsDescription);
        titleView = root.findViewById(R.id.commentsTitle);
        likeButton = root.findViewById(R.id.commentsLike);
        shareButton = root.findViewById(R.id.commentsShare);
        commentLayout = root.findViewById(R.id.commentsLayout);
        swipeRefresh = root.findViewById(R.id.commentsRefresh);
        commentList = root.findViewById(R.id.commentsList);
        loadMoreProgress = root.findViewById(R.id.commentsLoadMore);
        shimmerLayout = root.findViewById(R.id.commentsShimmer);
        replyLayout = root.findViewById(R.id.commentsReplyLayout);
        replyText = root.findViewById(R.id.commentsReplyText);
        cancelButton = root.findViewById(R.id.commentsReplyCancel);
        commentInput = root.findViewById(R.id.commentsInput);
        sendButton = root.findViewById(R.id.commentsSend);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CommentActivityBinding inflate(LayoutInflater inflater) {
        return new CommentActivityBinding((FrameLayout) inflater.inflate(R.layout.sdkfeed_comment_activity, null, false));
    }
}
