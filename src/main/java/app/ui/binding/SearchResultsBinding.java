/*
 * Holds typed views for the search results layout and provides the inflate calls that create its
 * binding. Both overloads inflate LayoutIds.search_results with a null parent and without
 * attaching, so the returned root is not added to any view tree. A subclass such as
 * SearchResultsBindingImpl fills the fields. It leaves the two ItemRowViews sections null when
 * their views are absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sheets.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SearchResultsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Null when the bottom_rows view is absent; SearchResultsBindingImpl fills this field from
     * that slot.
     */
    @Nullable
    public final ItemRowViews extraTopViews;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Null when the top_rows view is absent.
     */
    @Nullable
    public final ItemRowViews topViews;

    /**
     * Subclasses pass views in this parameter order, which is not the field order.
     */
    public SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout headerLayout, ItemRowViews topViews,
        ItemRowViews extraTopViews, ConstraintLayout contentLayout,
        ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefresh,
        ConstraintLayout bottomLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.topViews = topViews;
        this.extraTopViews = extraTopViews;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefresh = swipeRefresh;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, LayoutInflater gives the root no parent layout parameters. The cast
        // throws ClassCastException if the runtime's binding for this layout is of another type.
        return (SearchResultsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.search_results, null, false, component);
    }
}
