/*
 * Base data-binding class for a screen built around an AppBarLayout with a
 * CollapsingToolbarLayout, text and icon views, a RecyclerView inside a SwipeRefreshLayout, two
 * ShimmerFrameLayouts and three pairs of nested card bindings. Every view is a public final field
 * filled once by the constructor. The concrete binding calls that constructor with views cast from
 * its bindings array. The static inflate methods go through ViewDataBinding.inflateInternal with
 * this screen's layout id, so callers get that concrete binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import res.LayoutIds;

public abstract class ToolbarScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final SimpleDraweeView coverImage;
    public final ObvaToRegularTextView descriptionText;
    public final ObvaToRegularTextView emptyText;
    /**
     * Nested bindings for card layouts inside this screen. Each left, center and right pair holds
     * a TwoCardLayoutBinding and a TwoCardRowBinding. Any of them is null when the concrete
     * binding finds no view in its slot, so callers must check before use.
     */
    public final TwoCardLayoutBinding leftAnimation;
    public final TwoCardRowBinding leftAnimationHolder;
    public final TwoCardLayoutBinding centerAnimation;
    public final TwoCardRowBinding centerAnimationHolder;
    public final TwoCardLayoutBinding rightAnimation;
    public final TwoCardRowBinding rightAnimationHolder;
    public final AppCompatImageView backButton;
    public final ObvaToRegularTextView footerText;
    public final AppCompatImageView closeIcon;
    public final ObvaToRegularTextView labelText;
    /**
     * Themed by ViewThemeColors.applyTabBarTintOrList in the concrete binding, as is
     * thumbnailImage.
     */
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout rootLayout;
    public final ObvaToRegularTextView subtitleText;
    public final ObvaToRegularTextView countText;
    /**
     * rootLayout and contentLayout are ConstraintLayouts found by ID; the layout's outermost
     * CoordinatorLayout is not exposed as a field.
     */
    public final ConstraintLayout contentLayout;
    public final ShimmerFrameLayout shimmerBottom;
    public final SimpleDraweeView headerImage;
    public final SwipeRefreshLayout refreshLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppCompatImageView shareButton;
    public final RecyclerView itemList;
    public final AppCompatImageView menuIcon;
    public final ShimmerFrameLayout shimmerTop;
    public final ObvaToRegularTextView priceText;
    public final AppCompatImageView playIcon;
    public final SimpleDraweeView thumbnailImage;
    /**
     * The only AppCompatTextView among the text fields; the others are ObvaToRegularTextView, so
     * code that casts or themes text views must allow for both types.
     */
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;
    public final AppCompatImageView favoriteIcon;
    public final ObvaToRegularTextView ratingText;

    /**
     * Parameter order differs from the field declaration order. A new view must go at the matching
     * position in this signature and in the subclass's super call, or views will be assigned to
     * the wrong fields.
     */
    public ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout, Toolbar toolbar, SimpleDraweeView headerImage, AppCompatTextView titleText, AppCompatImageView backButton, AppCompatImageView shareButton, SimpleDraweeView coverImage, ObvaToRegularTextView subtitleText, ObvaToRegularTextView descriptionText, ObvaToRegularTextView priceText, ObvaToRegularTextView ratingText, ConstraintLayout actionLayout, AppCompatImageView favoriteIcon, ObvaToRegularTextView countText, AppCompatImageView menuIcon, ObvaToRegularTextView labelText, AppCompatImageView playIcon, AppCompatImageView closeIcon, SimpleDraweeView thumbnailImage, RecyclerView itemList, ObvaToRegularTextView footerText, ObvaToRegularTextView emptyText, SwipeRefreshLayout refreshLayout, TwoCardLayoutBinding leftAnimation, TwoCardRowBinding leftAnimationHolder, TwoCardLayoutBinding centerAnimation, TwoCardRowBinding centerAnimationHolder, TwoCardLayoutBinding rightAnimation, TwoCardRowBinding rightAnimationHolder, ShimmerFrameLayout shimmerTop, ShimmerFrameLayout shimmerBottom) {
        // _localFieldCount is the number of observed fields; the concrete binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.coverImage = coverImage;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.actionLayout = actionLayout;
        this.favoriteIcon = favoriteIcon;
        this.countText = countText;
        this.menuIcon = menuIcon;
        this.labelText = labelText;
        this.playIcon = playIcon;
        this.closeIcon = closeIcon;
        this.thumbnailImage = thumbnailImage;
        this.itemList = itemList;
        this.footerText = footerText;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.leftAnimation = leftAnimation;
        this.leftAnimationHolder = leftAnimationHolder;
        this.centerAnimation = centerAnimation;
        this.centerAnimationHolder = centerAnimationHolder;
        this.rightAnimation = rightAnimation;
        this.rightAnimationHolder = rightAnimationHolder;
        this.shimmerTop = shimmerTop;
        this.shimmerBottom = shimmerBottom;
    }


    /**
     * Uses DataBindingUtil's default component. With attachToRoot true the inflated view is added
     * to root; otherwise root only supplies layout parameters.
     */
    public static ToolbarScreenBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Variant taking an explicit component; passes LayoutIds.toolbarScreen with the given parent
     * and attach flag straight to inflateInternal.
     */
    @Deprecated
    public static ToolbarScreenBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.toolbarScreen, root, attachToRoot, component);
    }


}
