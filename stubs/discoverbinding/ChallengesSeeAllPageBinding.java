// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdiscover_challenges_see_all_page.
package discoverbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvora.R;

public final class ChallengesSeeAllPageBinding implements ViewBinding {

    private final View rootView;
    public final ConstraintLayout toolbarContainer;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView recyclerList;
    public final ProgressBar progressBar;

    private ChallengesSeeAllPageBinding(View root) {
        this.rootView = root;
        this.toolbarContainer = root.findViewById(R.id.toolbarContainer);
        this.shimmerLayout = root.findViewById(R.id.shimmerLayout);
        this.recyclerList = root.findViewById(R.id.recyclerList);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ChallengesSeeAllPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent, so this stub binds
        // the parent as root. Generated view binding inflates unattached, then adds the page and
        // binds its own root.
        return new ChallengesSeeAllPageBinding(inflater.inflate(R.layout.sdkdiscover_challenges_see_all_page, parent, attachToParent));
    }
}
