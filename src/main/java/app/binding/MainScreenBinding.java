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

/**
 * Holds thirteen views of the main screen. Being abstract with no inflate helper, instances only
 * come from a subclass constructor.
 */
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
    public MainScreenBinding(Object obj, View view, int i, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout constraintLayout, ImageView imageView, SimpleDraweeView simpleDraweeView, ViewPager2 viewPager2, TabLayout tabLayout, ObvaToRegularTextView obvaToRegularTextView, CoordinatorLayout coordinatorLayout, ShimmerFrameLayout shimmerFrameLayout, Toolbar toolbar, ImageView imageView2, ObvaToRegularTextView obvaToRegularTextView2) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.container = constraintLayout;
        this.headerImage = imageView;
        this.coverImage = simpleDraweeView;
        this.viewPager = viewPager2;
        this.tabs = tabLayout;
        this.titleText = obvaToRegularTextView;
        this.coordinator = coordinatorLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.toolbar = toolbar;
        this.logoImage = imageView2;
        this.subtitleText = obvaToRegularTextView2;
    }
}
