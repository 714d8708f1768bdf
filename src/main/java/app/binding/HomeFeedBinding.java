/*
 * Keeps final references to the views of the homeFeed layout: seven included list items, a
 * RecyclerView, an empty-state container, a shimmer placeholder and a swipe-to-refresh container.
 * The constructor stores each argument in its field after ViewDataBinding is initialised. The
 * static inflate methods are the way callers obtain an instance; they inflate
 * resources.LayoutIds.homeFeed and cast the result to this type.
 */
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

public abstract class HomeFeedBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Seven bindings of included layouts, each a ListItemBinding. A caller reaches an item's own
     * views through the item binding, not through this class.
     */
    @NonNull public final ListItemBinding itemOne;
    @NonNull public final ListItemBinding itemTwo;
    @NonNull public final ListItemBinding itemThree;
    @NonNull public final ListItemBinding itemFour;
    @NonNull public final ListItemBinding itemFive;
    @NonNull public final ListItemBinding itemSix;
    @NonNull public final ListItemBinding itemSeven;
    /**
     * The list, the empty state, the shimmer and the refresh container are held side by side. This
     * class sets no visibility, so choosing which one shows is left to callers.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ConstraintLayout emptyLayout;
    @NonNull public final ShimmerFrameLayout shimmerLayout;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    /**
     * Views follow the three base arguments in declaration order. The seven ListItemBinding
     * parameters share a type, so their order decides which include each field names.
     */
    public HomeFeedBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull ListItemBinding itemOne, @NonNull ListItemBinding itemTwo, @NonNull ListItemBinding itemThree, @NonNull ListItemBinding itemFour, @NonNull ListItemBinding itemFive, @NonNull ListItemBinding itemSix, @NonNull ListItemBinding itemSeven, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout emptyLayout, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static HomeFeedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default component from DataBindingUtil, which may be null, and defers to the
        // four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFeedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // Casts the inflated binding; a layout bound to another class makes this throw
        // ClassCastException.
        return (HomeFeedBinding) ViewDataBinding.inflateInternal(layoutInflater, resources.LayoutIds.homeFeed, viewGroup, attachToParent, bindingComponent);
    }
}
