// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout plus_saw_leaderboard_fragment.
package leaderboardbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvora.R;

public final class LeaderboardFragmentBinding implements ViewBinding {

    private final View rootView;
    public final ImageView backButton;
    public final ImageView secondaryBackButton;
    public final SimpleDraweeView headerImage;
    public final TextView headerTitle;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView recyclerView;

    private LeaderboardFragmentBinding(View root) {
        this.rootView = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.secondaryBackButton = root.findViewById(R.id.secondaryBackButton);
        this.headerImage = root.findViewById(R.id.headerImage);
        this.headerTitle = root.findViewById(R.id.headerTitle);
        this.shimmerLayout = root.findViewById(R.id.shimmerLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LeaderboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent, so this stub binds
        // the parent as root. Generated view binding inflates unattached, then adds and binds the
        // layout's root.
        return new LeaderboardFragmentBinding(inflater.inflate(R.layout.plus_saw_leaderboard_fragment, parent, attachToParent));
    }
}
