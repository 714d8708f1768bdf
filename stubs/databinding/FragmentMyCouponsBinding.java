// Stand-in for data-binding compiler output (not generated in this build): the view binding of layout
// sdkrewards_fragment_my_coupons (com.miriria.rewards.MyCouponsFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class FragmentMyCouponsBinding implements ViewBinding {

    private final View rootView;
    public final FrameLayout toolbar;
    public final TextView tvAvailablePoints;
    public final View btnEarnPoints;
    public final View btnPointsHistory;
    public final RewardsShimmerBinding obvaToRewardShimmer;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView obvaToRewardsRvCoupon;
    public final View obvaToRewardClNoData;
    public final ProgressBar obvaToRewardProgressBar;

    private FragmentMyCouponsBinding(View root) {
        this.rootView = root;
        this.toolbar = root.findViewById(R.id.sdkrewards_coupons_toolbar);
        this.tvAvailablePoints = root.findViewById(R.id.tvAvailablePoints);
        this.btnEarnPoints = root.findViewById(R.id.btnEarnPoints);
        this.btnPointsHistory = root.findViewById(R.id.btnPointsHistory);
        this.obvaToRewardShimmer = RewardsShimmerBinding.bind(root);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.obvaToRewardsRvCoupon = root.findViewById(R.id.obvaToRewardsRvCoupon);
        this.obvaToRewardClNoData = root.findViewById(R.id.obvaToRewardClNoData);
        this.obvaToRewardProgressBar = root.findViewById(R.id.obvaToRewardProgressBar);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMyCouponsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent, so the root is the
        // parent. Generated bindings inflate unattached, add the view themselves and keep the
        // inflated layout as root.
        return new FragmentMyCouponsBinding(inflater.inflate(R.layout.sdkrewards_fragment_my_coupons, parent, attachToParent));
    }
}
