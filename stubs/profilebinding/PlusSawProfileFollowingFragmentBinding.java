// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_user_list (the users a user follows, app.profile.UserListFragment2).
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class PlusSawProfileFollowingFragmentBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final RecyclerView userListRy;
    public final SwipeRefreshLayout layoutSwipeRefresh;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout userListLayout;
    public final ProgressBar pbbar2;

    /**
     * This stub stores whatever findViewById returns, null included. Generated view binding
     * rejects a missing required view with NullPointerException naming its ID.
     */
    private PlusSawProfileFollowingFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.userListRy = rootView.findViewById(R.id.sdkprofile_user_list_recycler);
        this.layoutSwipeRefresh = rootView.findViewById(R.id.sdkprofile_user_list_refresh);
        this.shimmerLayout = rootView.findViewById(R.id.sdkprofile_user_list_shimmer);
        this.userListLayout = rootView.findViewById(R.id.sdkprofile_user_list_layout);
        this.pbbar2 = rootView.findViewById(R.id.sdkprofile_user_list_load_more);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlusSawProfileFollowingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfileFollowingFragmentBinding((FrameLayout) root);
    }

    public static PlusSawProfileFollowingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
