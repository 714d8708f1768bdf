package app.binding;

import android.view.LayoutInflater;
import app.ui.binding.ListItemBinding;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract holder for the homeFeed layout. Seven of its fields are nested ListItemBinding objects
 * rather than views.
 */
public abstract class HomeFeedBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Each item field is a binding for an included layout. Its views are reached through that
     * binding, not directly here.
     */
    @NonNull public final ListItemBinding itemOne;
    @NonNull public final ListItemBinding itemTwo;
    @NonNull public final ListItemBinding itemThree;
    @NonNull public final ListItemBinding itemFour;
    @NonNull public final ListItemBinding itemFive;
    @NonNull public final ListItemBinding itemSix;
    @NonNull public final ListItemBinding itemSeven;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ConstraintLayout emptyLayout;
    @NonNull public final ShimmerFrameLayout shimmerLayout;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    /**
     * The seven ListItemBinding arguments share a type, so only their position decides which field
     * gets which item binding.
     */
    public HomeFeedBinding(@NonNull Object bindingComponent, @NonNull View view, int i, @NonNull ConstraintLayout constraintLayout, @NonNull ListItemBinding listItemBinding, @NonNull ListItemBinding listItemBinding2, @NonNull ListItemBinding listItemBinding3, @NonNull ListItemBinding listItemBinding4, @NonNull ListItemBinding listItemBinding5, @NonNull ListItemBinding listItemBinding6, @NonNull ListItemBinding listItemBinding7, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout2, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, i);
        this.rootLayout = constraintLayout;
        this.itemOne = listItemBinding;
        this.itemTwo = listItemBinding2;
        this.itemThree = listItemBinding3;
        this.itemFour = listItemBinding4;
        this.itemFive = listItemBinding5;
        this.itemSix = listItemBinding6;
        this.itemSeven = listItemBinding7;
        this.recyclerView = recyclerView;
        this.emptyLayout = constraintLayout2;
        this.shimmerLayout = shimmerFrameLayout;
        this.refreshLayout = swipeRefreshLayout;
    }
    @NonNull
    public static HomeFeedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the process-wide default component, possibly null.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFeedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // A null parent makes the attach flag have no effect.
        return (HomeFeedBinding) ViewDataBinding.inflateInternal(layoutInflater, resources.LayoutIds.homeFeed, viewGroup, z, obj);
    }
}
