// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkplayer_timeline_vertical (TimelineVerticalActivity, the vertical timeline), with its toolbar.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telvora.R;

public final class TimelineBinding implements ViewBinding {

    /** The toolbar over the pages. */
    public static final class Toolbar {
        public final ImageView backButton;

        Toolbar(View root) {
            backButton = root.findViewById(R.id.timelineVerticalBack);
        }
    }

    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final View contentLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewPager2 viewPager;
    public final View noInternetView;
    public final ProgressBar progressBar;

    /**
     * A view missing from the layout leaves its field null here, whereas generated view binding
     * throws NullPointerException naming the missing ID.
     */
    private TimelineBinding(FrameLayout root) {
        rootView = root;
        toolbar = new Toolbar(root);
        contentLayout = root.findViewById(R.id.timelineVerticalContent);
        swipeRefresh = root.findViewById(R.id.timelineVerticalRefresh);
        viewPager = root.findViewById(R.id.timelineVerticalPager);
        noInternetView = root.findViewById(R.id.timelineVerticalOffline);
        progressBar = root.findViewById(R.id.timelineVerticalProgress);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TimelineBinding inflate(LayoutInflater inflater) {
        return new TimelineBinding((FrameLayout) inflater.inflate(R.layout.sdkplayer_timeline_vertical, null, false));
    }
}
