/*
 * Abstract binding that names every view of the main screen layout, so a screen such as
 * HomeBinding can pass its mapped views to one constructor and expose them through shared public
 * fields. The subclass resolves the views, passes them by position and handles theming and
 * rebinding itself. The static inflate methods inflate LayoutIds.mainScreen with no parent, so the
 * returned root is not attached to any hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;
import com.google.android.material.tabs.TabLayout;

import app.sheets.LayoutIds;

public abstract class MainScreenBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout searchLayout;

  /**
   * Themed by HomeBinding.executeBindings, as are avatarImage, menuButton and countText.
   */
  public final ObvaToEditText searchEditText;

  public final ConstraintLayout toolbarLayout;

  /**
   * The seven item fields can be null: HomeBinding passes null when an item's slot is empty.
   */
  public final ViewHolderBinding itemOne;

  public final ViewHolderBinding itemTwo;

  public final ViewHolderBinding itemThree;

  public final ViewHolderBinding itemFour;

  public final ViewHolderBinding itemFive;

  public final ViewHolderBinding itemSix;

  public final ViewHolderBinding itemSeven;

  public final ImageView backButton;

  public final AppCompatImageView closeButton;

  public final View dividerView;

  public final ImageView avatarImage;

  public final ConstraintLayout emptyStateLayout;

  public final ViewPager2 viewPager;

  public final ImageView shareButton;

  public final ConstraintLayout tabContainer;

  public final AppCompatImageView filterButton;

  public final AppCompatImageView sortButton;

  public final ConstraintLayout loadingLayout;

  public final ObvaToRegularTextView titleText;

  public final ConstraintLayout errorLayout;

  public final ObvaToRegularTextView subtitleText;

  public final AppCompatImageView moreButton;

  public final TabLayout tabLayout;

  public final ImageView menuButton;

  public final ConstraintLayout footerLayout;

  public final ShimmerFrameLayout shimmerLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final ConstraintLayout listContainer;

  public final ObvaToRegularTextView countText;

  public final ConstraintLayout bottomBar;

  /**
   * Parameters are positional and many share a type. A subclass that swaps two ConstraintLayout or
   * ImageView arguments still compiles but puts the wrong view in a field. _localFieldCount is
   * forwarded to ViewDataBinding; HomeBinding passes 0.
   */
  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, RecyclerView recyclerView, ConstraintLayout headerLayout,
      ConstraintLayout searchLayout, ObvaToEditText searchEditText,
      ConstraintLayout toolbarLayout, ViewHolderBinding itemOne, ViewHolderBinding itemTwo,
      ViewHolderBinding itemThree, ViewHolderBinding itemFour, ViewHolderBinding itemFive,
      ViewHolderBinding itemSix, ViewHolderBinding itemSeven, ImageView backButton,
      AppCompatImageView closeButton, View dividerView, ImageView avatarImage,
      ConstraintLayout emptyStateLayout, ViewPager2 viewPager, ImageView shareButton,
      ConstraintLayout tabContainer, AppCompatImageView filterButton,
      AppCompatImageView sortButton, ConstraintLayout loadingLayout,
      ObvaToRegularTextView titleText, ConstraintLayout errorLayout,
      ObvaToRegularTextView subtitleText, AppCompatImageView moreButton, TabLayout tabLayout,
      ImageView menuButton, ConstraintLayout footerLayout, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout refreshLayout, ConstraintLayout listContainer,
      ObvaToRegularTextView countText, ConstraintLayout bottomBar) {
    // Values are stored with no null check, so a null from an empty array slot stays null in its
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.searchLayout = searchLayout;
    this.searchEditText = searchEditText;
    this.toolbarLayout = toolbarLayout;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.emptyStateLayout = emptyStateLayout;
    this.viewPager = viewPager;
    this.shareButton = shareButton;
    this.tabContainer = tabContainer;
    this.filterButton = filterButton;
    this.sortButton = sortButton;
    this.loadingLayout = loadingLayout;
    this.titleText = titleText;
    this.errorLayout = errorLayout;
    this.subtitleText = subtitleText;
    this.moreButton = moreButton;
    this.tabLayout = tabLayout;
    this.menuButton = menuButton;
    this.footerLayout = footerLayout;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
    this.listContainer = listContainer;
    this.countText = countText;
    this.bottomBar = bottomBar;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this binding using the given binding component.
   */
  @NonNull
  @Deprecated
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the returned root stays detached.
    return inflateInternal(inflater, LayoutIds.mainScreen, null, false, component);
  }
}
