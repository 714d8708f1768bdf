// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout plus_saw_feed_vertical_feed_fragment (the vertical feed's pager, its loading, empty and
// top-bar views).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvora.R;

public final class PlusSawFeedVerticalFeedFragmentBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final View content;
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewPager2 viewPager;
    public final View loading;
    public final View emptyView;
    public final ImageView bottomNav;
    public final TextView customMenu;
    public final ImageView uploadButton;
    public final ImageView discoverButton;
    public final SimpleDraweeView profileButton;

    /**
     * Each view is found with plain findViewById, so an absent id gives a null field; generated
     * bindings throw a NullPointerException naming the missing required view.
     */
    private PlusSawFeedVerticalFeedFragmentBinding(FrameLayout root) {
        this.rootView = root;
        this.content = root.findViewById(R.id.content);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.loading = root.findViewById(R.id.loading);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.bottomNav = root.findViewById(R.id.bottomNav);
        this.customMenu = root.findViewById(R.id.customMenu);
        this.uploadButton = root.findViewById(R.id.uploadButton);
        this.discoverButton = root.findViewById(R.id.discoverButton);
        this.profileButton = root.findViewById(R.id.profileButton);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlusSawFeedVerticalFeedFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plus_saw_feed_vertical_feed_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PlusSawFeedVerticalFeedFragmentBinding bind(View root) {
        return new PlusSawFeedVerticalFeedFragmentBinding((FrameLayout) root);
    }
}
