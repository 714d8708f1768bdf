// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkdiscover_all_categories_page.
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

public final class AllCategoriesPageBinding implements ViewBinding {

    private final View rootView;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView recyclerView;
    /** The page's toolbar: its back button. */
    public final Toolbar toolbar;

    public static final class Toolbar {
        public final ImageView backButton;

        Toolbar(View root) {
            this.backButton = root.findViewById(R.id.backButton);
        }
    }

    private AllCategoriesPageBinding(View root) {
        this.rootView = root;
        this.toolbar = new Toolbar(root);
        this.shimmerLayout = root.findViewById(R.id.shimmerLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AllCategoriesPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent, so this stub binds
        // the parent as root. Generated view binding inflates unattached, then adds and binds the
        // layout's own root.
        return new AllCategoriesPageBinding(inflater.inflate(R.layout.sdkdiscover_all_categories_page, parent, attachToParent));
    }
}
