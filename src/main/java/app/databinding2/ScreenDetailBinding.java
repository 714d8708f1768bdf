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
 * Typed references for the detail screen. The six section fields hold bindings for included
 * layouts and are null when that include is absent from the inflated layout.
 */
public abstract class ScreenDetailBinding extends ViewDataBinding {
    /**
     * This is not the root view; the root is a CoordinatorLayout reached through getRoot.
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
     * Sections one, three and five require both single-item includes, and sections two, four and
     * six require both header includes, or binding throws.
     */
    public final DualIncludeBinding sectionOne;
    public final DualHeaderBinding sectionTwo;
    public final DualIncludeBinding sectionThree;
    public final DualHeaderBinding sectionFour;
    public final DualIncludeBinding sectionFive;
    public final DualHeaderBinding sectionSix;
    public final ShimmerFrameLayout shimmerTop;
    public final ShimmerFrameLayout shimmerBottom;

    public ScreenDetailBinding(Object obj, View view, int i10, ConstraintLayout constraintLayout, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout constraintLayout2, Toolbar toolbar, AppCompatImageView appCompatImageView, SimpleDraweeView simpleDraweeView, ObvaToRegularTextView obvaToRegularTextView, ObvaToRegularTextView obvaToRegularTextView2, ObvaToRegularTextView obvaToRegularTextView3, AppCompatImageView appCompatImageView2, TextView textView, AppCompatImageView appCompatImageView3, SimpleDraweeView simpleDraweeView2, AppCompatImageView appCompatImageView4, AppCompatTextView appCompatTextView, SimpleDraweeView simpleDraweeView3, RecyclerView recyclerView, ObvaToRegularTextView obvaToRegularTextView4, ObvaToRegularTextView obvaToRegularTextView5, SwipeRefreshLayout swipeRefreshLayout, DualIncludeBinding dualIncludeBinding, DualHeaderBinding dualHeaderBinding, DualIncludeBinding dualIncludeBinding2, DualHeaderBinding dualHeaderBinding2, DualIncludeBinding dualIncludeBinding3, DualHeaderBinding dualHeaderBinding3, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2) {
        super(obj, view, i10);
        this.container = constraintLayout;
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.contentLayout = constraintLayout2;
        this.toolbar = toolbar;
        this.navIcon = appCompatImageView;
        this.coverImage = simpleDraweeView;
        this.titleText = obvaToRegularTextView;
        this.subtitleText = obvaToRegularTextView2;
        this.ratingText = obvaToRegularTextView3;
        this.shareIcon = appCompatImageView2;
        this.emptyText = textView;
        this.favoriteIcon = appCompatImageView3;
        this.avatarImage = simpleDraweeView2;
        this.menuIcon = appCompatImageView4;
        this.actionText = appCompatTextView;
        this.thumbnail = simpleDraweeView3;
        this.list = recyclerView;
        this.nameText = obvaToRegularTextView4;
        this.infoText = obvaToRegularTextView5;
        this.refreshLayout = swipeRefreshLayout;
        this.sectionOne = dualIncludeBinding;
        this.sectionTwo = dualHeaderBinding;
        this.sectionThree = dualIncludeBinding2;
        this.sectionFour = dualHeaderBinding2;
        this.sectionFive = dualIncludeBinding3;
        this.sectionSix = dualHeaderBinding3;
        this.shimmerTop = shimmerFrameLayout;
        this.shimmerBottom = shimmerFrameLayout2;
    }

    public static ScreenDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup inflateRoot, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(layoutInflater, inflateRoot, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScreenDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean inflateRoot, Object obj) {
        // When the attach flag is true, the root is added to the given ViewGroup during inflation.
        return (ScreenDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.screenDetail, viewGroup, inflateRoot, obj);
    }
}
