// Stand-in for data-binding compiler output (not generated in this build): the view binding of the included
// layout sdkrewards_shimmer (the loading shimmer of the rewards lists).
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvora.R;

public final class RewardsShimmerBinding implements ViewBinding {

    public final ShimmerFrameLayout obvaToRewardShimmer;

    private RewardsShimmerBinding(ShimmerFrameLayout root) {
        this.obvaToRewardShimmer = root;
    }

    @Override
    public View getRoot() {
        return obvaToRewardShimmer;
    }

    /** Binds the include found under its root id in the including layout. */
    public static RewardsShimmerBinding bind(View including) {
        return new RewardsShimmerBinding(including.findViewById(R.id.obvaToRewardShimmer));
    }
}
