/*
 * Abstract data-binding class for a detail screen. It holds the app bar, toolbar, images, texts,
 * list, refresh layout, two shimmer containers and six nested bindings for included sections. The
 * constructor only stores what a subclass passes in. The inflate overloads inflate the screen
 * layout through ViewDataBinding.inflateInternal with the default or a given component and return
 * the cast result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * Fields are public and final, so they are fixed once the subclass constructor has run; which view
 * fills each one depends on the subclass's slot mapping.
 */
public abstract class ScreenDetailBinding extends ViewDataBinding {
    /**
     * Filled from the view with id detailContainer, not from the root, which the implementation
     * casts to CoordinatorLayout.
     */
    public final ConstraintLayout container;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    public final Toolbar toolbar;
    public final AppCompatImageView navIcon;
    public final SimpleDraweeView coverImage;
    public final ObvaToRegularTextView titleText;
    public final ObvaToRegularTextView subtitleText;
    public final ObvaToRegularTextView ratingText;
    public final AppCompatImageView shareIcon;
    public final TextView emptyText;
    public final AppCompatImageView favoriteIcon;
    public final SimpleDraweeView avatarImage;
    public final AppCompatImageView menuIcon;
    public final AppCompatTextView actionText;
    public final SimpleDraweeView thumbnail;
    public final RecyclerView list;
    public final ObvaToRegularTextView nameText;
    public final ObvaToRegularTextView infoText;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The six section fields alternate between DualIncludeBinding and DualHeaderBinding, and each
     * may be null when the implementation finds no view for its slot.
     */
    public final DualIncludeBinding sectionOne;
    public final DualHeaderBinding sectionTwo;
    public final DualIncludeBinding sectionThree;
    public final DualHeaderBinding sectionFour;
    public final DualIncludeBinding sectionFive;
    public final DualHeaderBinding sectionSix;
    public final ShimmerFrameLayout shimmerTop;
    public final ShimmerFrameLayout shimmerBottom;

    /**
     * Arguments arrive in the same order as the fields; swapping two of the same type, such as
     * titleText and subtitleText, still compiles but puts the wrong view in each field.
     */
    public ScreenDetailBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout, Toolbar toolbar, AppCompatImageView navIcon, SimpleDraweeView coverImage, ObvaToRegularTextView titleText, ObvaToRegularTextView subtitleText, ObvaToRegularTextView ratingText, AppCompatImageView shareIcon, TextView emptyText, AppCompatImageView favoriteIcon, SimpleDraweeView avatarImage, AppCompatImageView menuIcon, AppCompatTextView actionText, SimpleDraweeView thumbnail, RecyclerView list, ObvaToRegularTextView nameText, ObvaToRegularTextView infoText, SwipeRefreshLayout refreshLayout, DualIncludeBinding sectionOne, DualHeaderBinding sectionTwo, DualIncludeBinding sectionThree, DualHeaderBinding sectionFour, DualIncludeBinding sectionFive, DualHeaderBinding sectionSix, ShimmerFrameLayout shimmerTop, ShimmerFrameLayout shimmerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.navIcon = navIcon;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.shareIcon = shareIcon;
        this.emptyText = emptyText;
        this.favoriteIcon = favoriteIcon;
        this.avatarImage = avatarImage;
        this.menuIcon = menuIcon;
        this.actionText = actionText;
        this.thumbnail = thumbnail;
        this.list = list;
        this.nameText = nameText;
        this.infoText = infoText;
        this.refreshLayout = refreshLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.shimmerTop = shimmerTop;
        this.shimmerBottom = shimmerBottom;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app set one; when
     * attachToRoot is true, the inflated root is added to inflateRoot.
     */
    public static ScreenDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup inflateRoot, boolean attachToRoot) {
        return inflate(layoutInflater, inflateRoot, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The boolean named inflateRoot is passed as the attach-to-parent argument, with viewGroup as
     * the parent, and the result is cast to ScreenDetailBinding.
     */
    @Deprecated
    public static ScreenDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean inflateRoot, Object bindingComponent) {
        return (ScreenDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.screenDetail, viewGroup, inflateRoot, bindingComponent);
    }
}
