// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout discover_hashtag_detail (a hashtag's page, com.miriria.hashtag.ui.HashtagDetailFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.telvora.R;

public final class FragmentHashtagDetailBinding implements ViewBinding {

    private final View rootView;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout headerContainer;
    public final ImageView backButton;
    public final ImageView shareButton;
    public final SimpleDraweeView obvaToHashtagDetailsBannerImage;
    public final SimpleDraweeView hashtagImage;
    public final TextView hashtagName;
    public final TextView videoCount;
    public final TextView videoCountLabel;
    public final TextView hashtagDescription;
    public final TextView obvaToHashtagDetailsJoinBtn;
    public final TextView hashtagVideosLabel;
    public final LinearLayout collapsedToolbar;
    public final ImageView collapsedBackButton;
    public final SimpleDraweeView collapsedHashtagImage;
    public final TextView collapsedHashtagName;
    public final ImageView collapsedShareButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView videoList;
    public final ShimmerFrameLayout shimmerLayout;
    public final ShimmerFrameLayout tvShimmerLayout;

    /**
     * Every field comes from an unchecked findViewById, so an absent id gives null here; generated
     * bindings throw a NullPointerException naming the missing required view.
     */
    private FragmentHashtagDetailBinding(View root) {
        this.rootView = root;
        this.appBarLayout = root.findViewById(R.id.appBarLayout);
        this.headerContainer = root.findViewById(R.id.headerContainer);
        this.backButton = root.findViewById(R.id.backButton);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.obvaToHashtagDetailsBannerImage = root.findViewById(R.id.obvaToHashtagDetailsBannerImage);
        this.hashtagImage = root.findViewById(R.id.hashtagImage);
        this.hashtagName = root.findViewById(R.id.hashtagName);
        this.videoCount = root.findViewById(R.id.videoCount);
        this.videoCountLabel = root.findViewById(R.id.videoCountLabel);
        this.hashtagDescription = root.findViewById(R.id.hashtagDescription);
        this.obvaToHashtagDetailsJoinBtn = root.findViewById(R.id.obvaToHashtagDetailsJoinBtn);
        this.hashtagVideosLabel = root.findViewById(R.id.hashtagVideosLabel);
        this.collapsedToolbar = root.findViewById(R.id.collapsedToolbar);
        this.collapsedBackButton = root.findViewById(R.id.collapsedBackButton);
        this.collapsedHashtagImage = root.findViewById(R.id.collapsedHashtagImage);
        this.collapsedHashtagName = root.findViewById(R.id.collapsedHashtagName);
        this.collapsedShareButton = root.findViewById(R.id.collapsedShareButton);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.videoList = root.findViewById(R.id.videoList);
        this.shimmerLayout = root.findViewById(R.id.shimmerLayout);
        this.tvShimmerLayout = root.findViewById(R.id.tvShimmerLayout);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentHashtagDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent, not the inflated layout,
        // so the root and all lookups belong to the parent. Generated bindings inflate unattached,
        // then call addView.
        return new FragmentHashtagDetailBinding(inflater.inflate(R.layout.discover_hashtag_detail, parent, attachToParent));
    }
}
