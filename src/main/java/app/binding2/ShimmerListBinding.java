/*
 * Declares a binding for a shimmer-backed list layout. It holds two optional SevenViewHolder
 * panels, a ShimmerFrameLayout, a content ConstraintLayout, a RecyclerView and a footer
 * ConstraintLayout. The constructor stores them after ViewDataBinding is set up. Both inflate
 * overloads use ViewDataBinding.inflateInternal with res.LayoutIds.shimmerList, and
 * ShimmerContentBinding supplies the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerListBinding extends ViewDataBinding {

    /**
     * Nullable because ShimmerContentBinding passes null when the panel view is absent. Check
     * before use, as with rightPanel.
     */
    @SuppressWarnings("unused")
    @Nullable
    public final SevenViewHolder leftPanel;
    @SuppressWarnings("unused")
    @Nullable
    public final SevenViewHolder rightPanel;
    /**
     * Holds the placeholder. This class does not start or stop its animation.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    /**
     * Fed by the view with ViewIds.footerContainer in ShimmerContentBinding.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    public ShimmerListBinding(@NonNull Object _bindingComponent, @NonNull View root, int localFieldCount,
            @Nullable SevenViewHolder leftPanel, @Nullable SevenViewHolder rightPanel,
            @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerList, @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout) {
        super(_bindingComponent, root, localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.footerLayout = footerLayout;
    }

    @Deprecated
    @NonNull
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // Returns the binding created for the inflated layout. The cast throws ClassCastException
        // for any other type.
        return (ShimmerListBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutIds.shimmerList, parent,
                attachToParent, bindingComponent);
    }

    @NonNull
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Forwards the possibly null default component to the deprecated overload.
        Object bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent,
                attachToParent, bindingComponent);
    }
}
