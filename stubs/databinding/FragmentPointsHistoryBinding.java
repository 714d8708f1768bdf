// Stand-in for data-binding compiler output (not generated in this build): the view binding of layout
// sdkrewards_fragment_points_history (com.miriria.rewards.PointsHistoryFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class FragmentPointsHistoryBinding implements ViewBinding {

    private final View rootView;
    public final FrameLayout obvaToRewardClRoot;
    public final RewardsShimmerBinding obvaToRewardShimmer;
    public final SwipeRefreshLayout obvaToRewardSwipeRefresh;
    public final RecyclerView obvaToRewardsRvHistory;
    public final View obvaToRewardClNoData;
    public final ProgressBar obvaToRewardProgressBar;

    private FragmentPointsHistoryBinding(View root) {
        this.rootView = root;
        this.obvaToRewardClRoot = root.findViewById(R.id.obvaToRewardClRoot);
        this.obvaToRewardShimmer = RewardsShimmerBinding.bind(root);
        this.obvaToRewardSwipeRefresh = root.findViewById(R.id.obvaToRewardSwipeRefresh);
        this.obvaToRewardsRvHistory = root.findViewById(R.id.obvaToRewardsRvHistory);
        this.obvaToRewardClNoData = root.findViewById(R.id.obvaToRewardClNoData);
        this.obvaToRewardProgressBar = root.findViewById(R.id.obvaToRewardProgressBar);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentPointsHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent, which becomes the root
        // here; generated bindings inflate unattached and keep the layout as root.
        return new FragmentPointsHistoryBinding(inflater.inflate(R.layout.sdkrewards_fragment_points_history, parent, attachToParent));
    }
}
