/*
 * Abstract base for the search shimmer layout, holding seventeen public final references. They are
 * eight CardInfoBinding placeholders plus a content layout, three AppCompatImageViews, two
 * RecyclerViews, an edit text, a logo ImageView and a ShimmerFrameLayout. Subclasses resolve and
 * cast these and pass them through the constructor. The static inflate methods create the instance
 * through the data binding runtime from LayoutIds.searchShimmer.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.presentation.customView.ObvaToEditText;
import app.resources2.LayoutIds;

public abstract class SearchShimmerBinding extends ViewDataBinding {

    /**
     * All eight placeholders share one type, so only the constructor's positional order keeps each
     * field tied to the right slot; a swap would still compile.
     */
    public final CardInfoBinding placeholderOne;
    public final CardInfoBinding placeholderTwo;
    public final CardInfoBinding placeholderThree;
    public final CardInfoBinding placeholderFour;
    public final CardInfoBinding placeholderFive;
    public final CardInfoBinding placeholderSix;
    public final CardInfoBinding placeholderSeven;
    public final CardInfoBinding placeholderEight;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView avatarView;
    public final AppCompatImageView coverView;
    public final AppCompatImageView badgeView;
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final ObvaToEditText searchInput;
    public final ImageView logoView;
    /**
     * Only the reference to the ShimmerFrameLayout is held; this class starts and stops nothing on
     * it.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public SearchShimmerBinding(Object bindingComponent, View root, int localFieldCount,
                                CardInfoBinding placeholderOne,
                                CardInfoBinding placeholderTwo,
                                CardInfoBinding placeholderThree,
                                CardInfoBinding placeholderFour,
                                CardInfoBinding placeholderFive,
                                CardInfoBinding placeholderSix,
                                CardInfoBinding placeholderSeven,
                                CardInfoBinding placeholderEight,
                                ConstraintLayout contentLayout,
                                AppCompatImageView avatarView,
                                AppCompatImageView coverView,
                                AppCompatImageView badgeView,
                                RecyclerView listView,
                                RecyclerView gridView,
                                ObvaToEditText searchInput,
                                ImageView logoView,
                                ShimmerFrameLayout shimmerLayout) {
        // Only the root and localFieldCount go to ViewDataBinding; the seventeen references are
        // stored here and never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.placeholderOne = placeholderOne;
        this.placeholderTwo = placeholderTwo;
        this.placeholderThree = placeholderThree;
        this.placeholderFour = placeholderFour;
        this.placeholderFive = placeholderFive;
        this.placeholderSix = placeholderSix;
        this.placeholderSeven = placeholderSeven;
        this.placeholderEight = placeholderEight;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.badgeView = badgeView;
        this.listView = listView;
        this.gridView = gridView;
        this.searchInput = searchInput;
        this.logoView = logoView;
        this.shimmerLayout = shimmerLayout;
    }

    public static SearchShimmerBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot) {
        // Delegates to the four-argument form, passing the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding the runtime creates for LayoutIds.searchShimmer to this type, so the
     * layout must be registered to a subclass of SearchShimmerBinding or the cast throws.
     */
    @Deprecated
    public static SearchShimmerBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot,
                                              Object bindingComponent) {
        return (SearchShimmerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.searchShimmer, root, attachToRoot, bindingComponent);
    }
}
