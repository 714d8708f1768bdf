/*
 * Holds typed references to the home feed layout's views and provides the static inflate calls
 * that build a binding for it. The data binding runtime inflates LayoutIds.home_feed and
 * constructs a subclass, such as HomeFeedBindingImpl, which passes the located views into the
 * constructor here. Three fields wrap whole sections rather than plain views: topSection and
 * bottomSection as ItemRowViews, and footer as ContentLayoutBinding. These three may be null,
 * while the rest are marked non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sheets.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class HomeFeedBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Null when the layout has no bottom_rows view; HomeFeedBindingImpl binds this section only if
     * mapBindings found one.
     */
    @Nullable
    public final ItemRowViews bottomSection;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Null when the footer view is absent from the inflated layout.
     */
    @Nullable
    public final ContentLayoutBinding footer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerBottom;

    @NonNull
    public final ShimmerFrameLayout shimmerTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondaryRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Null when the top_rows view is absent; otherwise it is built by ItemRowViews.bind.
     */
    @Nullable
    public final ItemRowViews topSection;

    /**
     * Subclasses pass views in this parameter order, which differs from the field declaration
     * order. _localFieldCount goes to ViewDataBinding unchanged.
     */
    public HomeFeedBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ConstraintLayout contentLayout, ItemRowViews topSection,
        ItemRowViews bottomSection, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
        ConstraintLayout loadingLayout, ShimmerFrameLayout shimmerTop,
        ShimmerFrameLayout shimmerBottom, SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
        ContentLayoutBinding footer, RecyclerView secondaryRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.shimmerTop = shimmerTop;
        this.shimmerBottom = shimmerBottom;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.footer = footer;
        this.secondaryRecyclerView = secondaryRecyclerView;
    }

    @NonNull
    @Deprecated
    public static HomeFeedBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates LayoutIds.home_feed. The cast fails with ClassCastException if the runtime's
        // binding for that layout is not a HomeFeedBinding2, and with attachToRoot false, root
        // only supplies layout parameters.
        return (HomeFeedBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_feed, root, attachToRoot, component);
    }

    /**
     * Same as the overload above, using DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static HomeFeedBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
