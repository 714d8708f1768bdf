/*
 * Holds final references to the views of the shimmerList2 layout: title, subtitle, action and
 * footer texts, content, loading and error containers, a progress bar, a RecyclerView and a
 * shimmer placeholder. The constructor stores each view after ViewDataBinding is set up. The
 * static inflate methods inflate resources.LayoutIds.shimmerList2 and cast the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ShimmerListBinding2 extends ViewDataBinding {
    @NonNull public final ObvaToRegularTextView subtitleText;
    @NonNull public final ObvaToMediumTextView titleText;
    /**
     * Three separate containers for content, loading and error states. This class never toggles
     * between them.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ConstraintLayout loadingLayout;
    @NonNull public final ConstraintLayout errorLayout;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ShimmerFrameLayout shimmerLayout;
    @NonNull public final ObvaToMediumTextView actionText;
    @NonNull public final ObvaToRegularTextView footerText;
    /**
     * Parameters follow field order, which puts subtitleText before titleText. Swapping the two
     * same-role text parameters would still compile when the types allow it.
     */
    public ShimmerListBinding2(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ObvaToRegularTextView subtitleText, @NonNull ObvaToMediumTextView titleText, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout loadingLayout, @NonNull ConstraintLayout errorLayout, @NonNull ProgressBar loadingBar, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ObvaToMediumTextView actionText, @NonNull ObvaToRegularTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.actionText = actionText;
        this.footerText = footerText;
    }
    @NonNull
    public static ShimmerListBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes DataBindingUtil's default component, which is null unless one was set.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShimmerListBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if this layout resolves to another binding class.
        return (ShimmerListBinding2) ViewDataBinding.inflateInternal(layoutInflater, resources.LayoutIds.shimmerList2, viewGroup, attachToParent, bindingComponent);
    }
}
