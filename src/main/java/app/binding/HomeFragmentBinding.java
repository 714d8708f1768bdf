/*
 * Holds final references to every view of the home fragment layout and inflates that layout
 * through data binding. The generated subclass that inflateInternal returns supplies all 56 views
 * to the constructor in one fixed order. Views include app bar and toolbar parts, image and text
 * views, two RecyclerViews, three ShimmerFrameLayouts, a SwipeRefreshLayout, and three pairs of
 * IconBinder and TextBinder fields. Callers normally use the three-argument inflate, which adds
 * the default component and forwards to the deprecated overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import resources.LayoutIds;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * Each view field below is final and assigned once in the constructor, so the reference cannot
   * change for the lifetime of the binding.
   */
  public final AppBarLayout appBarLayout;

  public final SimpleDraweeView avatarImage;

  public final ConstraintLayout contentContainer;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout headerContainer;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final ConstraintLayout filterContainer;

  public final ImageView imageViewOne;

  public final ImageView imageViewTwo;

  public final ImageView imageViewThree;

  public final ImageView imageViewFour;

  public final ImageView imageViewFive;

  public final SimpleDraweeView bannerImage;

  public final SimpleDraweeView thumbnailImage;

  public final ConstraintLayout cardContainer;

  public final LinearLayout bottomBar;

  public final LinearLayout topBar;

  public final LinearLayout actionBar;

  public final ConstraintLayout emptyContainer;

  public final ObvaToRegularTextView emptyText;

  public final ConstraintLayout listContainer;

  /**
   * recyclerView and secondRecyclerView share a type. Callers must pick by field name, since
   * nothing else in this class tells them apart.
   */
  public final RecyclerView recyclerView;

  public final ImageView iconImage;

  public final ObvaToRegularTextView labelOne;

  public final ObvaToRegularTextView labelTwo;

  public final ObvaToRegularTextView labelThree;

  public final ConstraintLayout footerContainer;

  public final RecyclerView secondRecyclerView;

  public final ConstraintLayout loadingContainer;

  public final ProgressBar progressBar;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * The three shimmer layouts are separate fields of the same type. Each is stored independently
   * with no grouping or array.
   */
  public final ShimmerFrameLayout shimmerOne;

  public final ShimmerFrameLayout shimmerTwo;

  public final ShimmerFrameLayout shimmerThree;

  /**
   * Each of the three card slots gets one IconBinder field and one TextBinder field. They are
   * stored exactly as passed, like the plain view fields.
   */
  public final IconBinder firstCard;

  public final TextBinder firstCardAlt;

  public final IconBinder secondCard;

  public final TextBinder secondCardAlt;

  public final IconBinder thirdCard;

  public final TextBinder thirdCardAlt;

  /**
   * Both swipeRefresh and toolbar are stored as received, with no check or setup done here.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  /**
   * The fourteen text fields are all ObvaToRegularTextView. Their only link to the layout is their
   * position among the constructor's parameters.
   */
  public final ObvaToRegularTextView textOne;

  public final ObvaToRegularTextView textTwo;

  public final ObvaToRegularTextView textThree;

  public final ObvaToRegularTextView textFour;

  public final ObvaToRegularTextView textFive;

  public final ObvaToRegularTextView textSix;

  public final ObvaToRegularTextView textSeven;

  public final ObvaToRegularTextView textEight;

  public final ObvaToRegularTextView textNine;

  public final ObvaToRegularTextView textTen;

  public final ObvaToRegularTextView textEleven;

  public final ObvaToRegularTextView textTwelve;

  public final ObvaToRegularTextView textThirteen;

  public final ObvaToRegularTextView textFourteen;

  /**
   * Parameter order is the contract with the calling subclass. Long runs of the same type, such as
   * five ImageViews or fourteen text views, compile even when two arguments are swapped, so any
   * reordering must be made on both sides together.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SimpleDraweeView avatarImage, ConstraintLayout contentContainer,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout headerContainer,
      LinearLayout leftPanel, LinearLayout rightPanel, ConstraintLayout filterContainer,
      ImageView imageViewOne, ImageView imageViewTwo, ImageView imageViewThree,
      ImageView imageViewFour, ImageView imageViewFive, SimpleDraweeView bannerImage,
      SimpleDraweeView thumbnailImage, ConstraintLayout cardContainer, LinearLayout bottomBar,
      LinearLayout topBar, LinearLayout actionBar, ConstraintLayout emptyContainer,
      ObvaToRegularTextView emptyText, ConstraintLayout listContainer, RecyclerView recyclerView,
      ImageView iconImage, ObvaToRegularTextView labelOne, ObvaToRegularTextView labelTwo,
      ObvaToRegularTextView labelThree, ConstraintLayout footerContainer,
      RecyclerView secondRecyclerView, ConstraintLayout loadingContainer, ProgressBar progressBar,
      CoordinatorLayout coordinatorLayout, ShimmerFrameLayout shimmerOne,
      ShimmerFrameLayout shimmerTwo, ShimmerFrameLayout shimmerThree, IconBinder firstCard,
      TextBinder firstCardAlt, IconBinder secondCard, TextBinder secondCardAlt,
      IconBinder thirdCard, TextBinder thirdCardAlt, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar, ObvaToRegularTextView textOne, ObvaToRegularTextView textTwo,
      ObvaToRegularTextView textThree, ObvaToRegularTextView textFour,
      ObvaToRegularTextView textFive, ObvaToRegularTextView textSix,
      ObvaToRegularTextView textSeven, ObvaToRegularTextView textEight,
      ObvaToRegularTextView textNine, ObvaToRegularTextView textTen,
      ObvaToRegularTextView textEleven, ObvaToRegularTextView textTwelve,
      ObvaToRegularTextView textThirteen, ObvaToRegularTextView textFourteen) {
    // The base ViewDataBinding must be constructed before the final fields are set. The component,
    // root view and local field count pass through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.avatarImage = avatarImage;
    this.contentContainer = contentContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.headerContainer = headerContainer;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.filterContainer = filterContainer;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.imageViewFive = imageViewFive;
    this.bannerImage = bannerImage;
    this.thumbnailImage = thumbnailImage;
    this.cardContainer = cardContainer;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
    this.actionBar = actionBar;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.footerContainer = footerContainer;
    this.secondRecyclerView = secondRecyclerView;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.coordinatorLayout = coordinatorLayout;
    this.shimmerOne = shimmerOne;
    this.shimmerTwo = shimmerTwo;
    this.shimmerThree = shimmerThree;
    // The card fields are assigned in pairs, each IconBinder beside its TextBinder. This keeps the
    // assignment order the same as the parameter order.
    this.firstCard = firstCard;
    this.firstCardAlt = firstCardAlt;
    this.secondCard = secondCard;
    this.secondCardAlt = secondCardAlt;
    this.thirdCard = thirdCard;
    this.thirdCardAlt = thirdCardAlt;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    // The text fields follow the toolbar in the same order as the parameters. A field added to the
    // layout needs a parameter, a field and an assignment at the same spot.
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's default component and forwards it, so callers never handle the
    // component argument directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when inflateInternal returns a HomeFragmentBinding for
    // LayoutIds.homeFragment; any other binding type throws ClassCastException. The attachToRoot
    // flag and parent ViewGroup pass through unchanged.
    return ((HomeFragmentBinding)inflateInternal(inflater, LayoutIds.homeFragment, root, attachToRoot, component));
  }
}
