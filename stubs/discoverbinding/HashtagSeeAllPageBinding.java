// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdiscover_hashtag_see_all_page.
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

public final class HashtagSeeAllPageBinding implements ViewBinding {

    private final View rootView;
    public final ConstraintLayout toolbarContainer;
    public final ShimmerFrameLayout shimmer;
    public final RecyclerView list;

    private HashtagSeeAllPageBinding(View root) {
        this.rootView = root;
        this.toolbarContainer = root.findViewById(R.id.toolbarContainer);
        this.shimmer = root.findViewById(R.id.shimmer);
        this.list = root.findViewById(R.id.list);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HashtagSeeAllPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent, so this stub binds the parent as
        // root. Generated view binding adds the page itself and binds its root.
        return new HashtagSeeAllPageBinding(inflater.inflate(R.layout.sdkdiscover_hashtag_see_all_page, parent, attachToParent));
    }
}
