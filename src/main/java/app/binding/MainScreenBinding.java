/*
 * Abstract holder for a main screen with a collapsing app bar, tabs, a view pager and a shimmer
 * placeholder. It only stores thirteen views passed in by a subclass and offers no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainScreenBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView headerImage;
    public final ImageView logoImage;
    public final SimpleDraweeView coverImage;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBar;
    public final ShimmerFrameLayout shimmerLayout;
    public final ViewPager2 viewPager;
    public final ObvaToRegularTextView subtitleText;
    public final ObvaToRegularTextView titleText;

    /**
     * Arguments are grouped by type, not by field order. The first ImageView becomes headerImage
     * and the second logoImage. The first ObvaToRegularTextView becomes titleText and the second
     * subtitleText. Swapping same-typed arguments still compiles.
     */
    public MainScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout container, ImageView headerImage, SimpleDraweeView coverImage, ViewPager2 viewPager, TabLayout tabs, ObvaToRegularTextView titleText, CoordinatorLayout coordinator, ShimmerFrameLayout shimmerLayout, Toolbar toolbar, ImageView logoImage, ObvaToRegularTextView subtitleText) {
        // Passes localFieldCount straight through, and MainScreenContentBinding gives 0 because it
        // observes no fields.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow parameter order, and each final field must be set exactly once before
        // the constructor returns.
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.headerImage = headerImage;
        this.coverImage = coverImage;
        this.viewPager = viewPager;
        this.tabs = tabs;
        // MainScreenContentBinding passes slot 1 here and slot 2 as subtitleText. Swapping those
        // two arguments would quietly exchange the title and the subtitle.
        this.titleText = titleText;
        this.coordinator = coordinator;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
        // logoImage is the last ImageView parameter: MainScreenContentBinding gives headerImage
        // slot 9 and this one slot 12.
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
    }
}
