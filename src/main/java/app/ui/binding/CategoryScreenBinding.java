/*
 * Declares the typed view fields for the category screen layout and the static inflate calls that
 * create a binding for it. The inflate overloads give LayoutIds.category_screen to the data
 * binding runtime, which builds a concrete subclass; CategoryScreenBindingImpl is the one shown,
 * and its constructor passes each located view into the constructor here. Every view field is
 * final, marked non-null and set once in that constructor, so callers can read them as soon as
 * inflation returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class CategoryScreenBinding extends ViewDataBinding {
    @NonNull
    public final ObvaToMediumTextView actionText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ObvaToRegularTextView captionText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ObvaToMediumTextView subtitleText;

    @NonNull
    public final ObvaToRegularTextView titleText;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field declaration
     * order. _localFieldCount is forwarded to ViewDataBinding, where it sizes the tracking of
     * observed fields; the shown subclass passes 0.
     */
    public CategoryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout headerLayout, ConstraintLayout filterLayout,
        ConstraintLayout bottomLayout, ProgressBar progressBar, RecyclerView itemsRecyclerView,
        ConstraintLayout emptyLayout, ShimmerFrameLayout shimmerLayout, ObvaToRegularTextView titleText,
        ObvaToMediumTextView subtitleText, ObvaToMediumTextView actionText, ObvaToRegularTextView captionText, View dividerView,
        View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.filterLayout = filterLayout;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.itemsRecyclerView = itemsRecyclerView;
        this.emptyLayout = emptyLayout;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.captionText = captionText;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
    }

    @NonNull
    @Deprecated
    public static CategoryScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates LayoutIds.category_screen through the data binding runtime, which picks the
        // binding class for that layout; the cast throws ClassCastException if that class does not
        // extend CategoryScreenBinding. With attachToRoot false, root only supplies layout
        // parameters and the returned root is not added to it.
        return (CategoryScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.category_screen, root, attachToRoot, component);
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component. root and attachToRoot pass through unchanged.
     */
    @NonNull
    public static CategoryScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
