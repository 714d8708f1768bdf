// Stand-in for data-binding compiler output (not generated in this build): the view binding of layout
// sdkdiscover_discover (the home's discover slot, com.miriria.discover.fragment.DiscoverFragment: the top bar with
// back, search box, search, clear and rewards; the rails' shimmers, the rails and the next page's progress; the
// error note; the search results' container).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvora.R;

public final class DiscoverBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView imgBack;
    public final AutoCompleteTextView searchInput;
    public final ImageView obvaToDiscoverSearch;
    public final ImageView obvaToDiscoverClear;
    public final ImageView obvaToDiscoverRewards;
    public final LinearLayout obvaToDiscoverAll;
    public final ShimmerFrameLayout obvaToDiscoverCategoryRailShimmer;
    public final ShimmerFrameLayout obvaToDiscoverProfileShimmerView;
    public final ShimmerFrameLayout obvaToDiscoverVideoRailShimmer;
    public final RecyclerView obvaToDiscoverWidgetRecyclerView;
    public final ProgressBar progressBar;
    public final LinearLayout errorContainer;
    public final TextView errorText;
    public final FrameLayout searchContainer;

    private DiscoverBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A view absent from the layout leaves its field null in this stub, unlike Android view
        // binding, which throws NullPointerException for a missing required view.
        this.imgBack = rootView.findViewById(R.id.sdkdiscover_back);
        this.searchInput = rootView.findViewById(R.id.sdkdiscover_search_input);
        this.obvaToDiscoverSearch = rootView.findViewById(R.id.sdkdiscover_search);
        this.obvaToDiscoverClear = rootView.findViewById(R.id.sdkdiscover_clear);
        this.obvaToDiscoverRewards = rootView.findViewById(R.id.sdkdiscover_rewards);
        this.obvaToDiscoverAll = rootView.findViewById(R.id.sdkdiscover_all);
        this.obvaToDiscoverCategoryRailShimmer = rootView.findViewById(R.id.sdkdiscover_category_shimmer);
        this.obvaToDiscoverProfileShimmerView = rootView.findViewById(R.id.sdkdiscover_profile_shimmer);
        this.obvaToDiscoverVideoRailShimmer = rootView.findViewById(R.id.sdkdiscover_video_shimmer);
        this.obvaToDiscoverWidgetRecyclerView = rootView.findViewById(R.id.sdkdiscover_rails);
        this.progressBar = rootView.findViewById(R.id.sdkdiscover_progress);
        this.errorContainer = rootView.findViewById(R.id.sdkdiscover_error);
        this.errorText = rootView.findViewById(R.id.sdkdiscover_error_text);
        this.searchContainer = rootView.findViewById(R.id.sdkdiscover_search_container);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkdiscover_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DiscoverBinding((LinearLayout) root);
    }

    public static DiscoverBinding bind(View root) {
        return new DiscoverBinding((LinearLayout) root);
    }
}
