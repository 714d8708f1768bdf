// Stand-in for data-binding compiler output (not generated in this build): the view binding of layout
// sdkrewards_fragment_earn_points (com.miriria.rewards.EarnPointsFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class FragmentEarnPointsBinding implements ViewBinding {

    private final View rootView;
    public final FrameLayout layout;
    public final RecyclerView rewardsList;
    public final View emptyView;

    private FragmentEarnPointsBinding(View root) {
        this.rootView = root;
        this.layout = root.findViewById(R.id.sdkrewards_toolbar_layout);
        this.rewardsList = root.findViewById(R.id.sdkrewards_rewards_list);
        this.emptyView = root.findViewById(R.id.sdkrewards_empty_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentEarnPointsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent, so this binding's root
        // becomes the parent. Generated bindings inflate the layout unattached, add it to the
        // parent and keep the layout as their root.
        return new FragmentEarnPointsBinding(inflater.inflate(R.layout.sdkrewards_fragment_earn_points, parent, attachToParent));
    }
}
