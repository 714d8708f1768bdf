/*
 * Holds the views of a shimmer list layout: a shimmer container, three item bindings, a recycler
 * list and a text view. It also offers inflate factories for the shimmerList layout. The
 * constructor stores each argument in the field of the same name. The factories end in
 * ViewDataBinding.inflateInternal, whose result is cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ShimmerListBinding2 extends ViewDataBinding
{
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ObvaToRegularTextView subtitleView;
    /**
     * Each item binding can be null: ShimmerGridBinding passes null when the matching item view is
     * missing from its array.
     */
    public final QuadViewBinding leftItem;
    public final QuadViewBinding centerItem;
    public final QuadViewBinding rightItem;

    public ShimmerListBinding2(final Object bindingComponent, final View root, final int localFieldCount, final ShimmerFrameLayout shimmerLayout, final QuadViewBinding leftItem, final QuadViewBinding centerItem, final QuadViewBinding rightItem, final RecyclerView recyclerView, final ObvaToRegularTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.leftItem=leftItem;
        this.centerItem=centerItem;
        this.rightItem=rightItem;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
    }

    public static ShimmerListBinding2 inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToParent) {
        // Delegates to the four-argument overload, passing androidx.databinding.DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * If the binding created for the layout is not a ShimmerListBinding2, the cast throws
     * ClassCastException.
     */
    @Deprecated
    public static ShimmerListBinding2 inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToParent, final Object component) {
        return (ShimmerListBinding2)ViewDataBinding.inflateInternal(inflater, res.LayoutIds.shimmerList, root, attachToParent, component);
    }
}
