// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_user_list (a user's followers, app.profile.UserListFragment).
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

public final class PlusSawProfileFollowerFragmentBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout emptyLayout;
    public final ProgressBar loadMoreProgress;

    /**
     * Lookups are unchecked in this stub, so an ID the layout lacks yields a null field. Generated
     * view binding throws NullPointerException naming that ID instead.
     */
    private PlusSawProfileFollowerFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.sdkprofile_user_list_recycler);
        this.refreshLayout = rootView.findViewById(R.id.sdkprofile_user_list_refresh);
        this.shimmerLayout = rootView.findViewById(R.id.sdkprofile_user_list_shimmer);
        this.emptyLayout = rootView.findViewById(R.id.sdkprofile_user_list_layout);
        this.loadMoreProgress = rootView.findViewById(R.id.sdkprofile_user_list_load_more);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlusSawProfileFollowerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfileFollowerFragmentBinding((FrameLayout) root);
    }

    public static PlusSawProfileFollowerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
