/*
 * Abstract holder for a list screen with a shimmer placeholder. It keeps the list, the empty-state
 * text, the container, the shimmer layout and four placeholder item bindings, and inflates
 * LayoutIds.listShimmer through the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.LayoutIds;

public abstract class ListShimmerBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final ObvaToRegularTextView emptyText;
    public final ConstraintLayout container;
    /**
     * The four item bindings may be null, because ListShimmerLoadingBinding passes null for any
     * item slot it finds empty.
     */
    public final ItemBinding shimmerItem1;
    public final ItemBinding shimmerItem2;
    public final ItemBinding shimmerItem3;
    public final ItemBinding shimmerItem4;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Parameters take shimmerLayout before the four items while the fields declare it after them,
     * and the assignments follow parameter order.
     */
    public ListShimmerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list, ObvaToRegularTextView emptyText, ConstraintLayout container, ShimmerFrameLayout shimmerLayout, ItemBinding shimmerItem1, ItemBinding shimmerItem2, ItemBinding shimmerItem3, ItemBinding shimmerItem4) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.emptyText = emptyText;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
        this.shimmerItem1 = shimmerItem1;
        this.shimmerItem2 = shimmerItem2;
        this.shimmerItem3 = shimmerItem3;
        this.shimmerItem4 = shimmerItem4;
    }

    @Deprecated
    public static ListShimmerBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root supplies layout parameters, and the view is added to it only when attachToRoot is
        // true.
        return (ListShimmerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.listShimmer, root, attachToRoot, component);
    }

    public static ListShimmerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as inflateInternal with DataBindingUtil's default component.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
