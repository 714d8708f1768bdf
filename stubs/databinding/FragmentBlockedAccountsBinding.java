// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkaccount_blocked_accounts (the blocked-accounts screen: toolbar, loading shimmer, the list in its container, the empty state).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class FragmentBlockedAccountsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout toolbarContainer;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout dataContainer;
    public final RecyclerView blockedUsersList;
    public final TextView obvaToProfileNoBlockedUser;

    private FragmentBlockedAccountsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A view missing from the layout leaves its field null in this stub, unlike Android view
        // binding, which throws NullPointerException for a missing required view.
        this.toolbarContainer = rootView.findViewById(R.id.sdkaccount_blocked_toolbar);
        this.shimmerLayout = rootView.findViewById(R.id.sdkaccount_blocked_shimmer);
        this.dataContainer = rootView.findViewById(R.id.sdkaccount_blocked_data);
        this.blockedUsersList = rootView.findViewById(R.id.sdkaccount_blocked_list);
        this.obvaToProfileNoBlockedUser = rootView.findViewById(R.id.sdkaccount_blocked_empty);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Runs no bindings: this layout binds no variables. */
    public void executePendingBindings() {
    }

    public static FragmentBlockedAccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBlockedAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkaccount_blocked_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBlockedAccountsBinding((LinearLayout) root);
    }

    public static FragmentBlockedAccountsBinding bind(View root) {
        return new FragmentBlockedAccountsBinding((LinearLayout) root);
    }
}
