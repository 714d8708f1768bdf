// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkplayer_activity_timeline (TimelineActivity, the grid timeline).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvora.R;

/**
 * Binds the timeline layout's toolbar, refresh, list, shimmer, error, empty and load-more views by
 * id; a view not found stays null, where generated bindings throw, and no bind(View) exists here.
 */
public final class ActivityTimelineBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView backButton;
    public final TextView backLabel;
    public final TextView toolbarTitle;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerView;
    public final View errorView;
    public final View emptyView;
    public final ProgressBar loadMoreProgress;

    private ActivityTimelineBinding(LinearLayout root) {
        rootView = root;
        toolbar = root.findViewById(R.id.timelineToolbar);
        backButton = root.findViewById(R.id.timelineBack);
        backLabel = root.findViewById(R.id.timelineBackLabel);
        toolbarTitle = root.findViewById(R.id.timelineToolbarTitle);
        swipeRefresh = root.findViewById(R.id.timelineSwipeRefresh);
        recyclerView = root.findViewById(R.id.timelineRecyclerView);
        shimmerView = root.findViewById(R.id.timelineShimmer);
        errorView = root.findViewById(R.id.timelineErrorView);
        emptyView = root.findViewById(R.id.timelineEmptyView);
        loadMoreProgress = root.findViewById(R.id.timelineLoadMore);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTimelineBinding inflate(LayoutInflater inflater) {
        return new ActivityTimelineBinding((LinearLayout) inflater.inflate(R.layout.sdkplayer_activity_timeline, null, false));
    }
}
