/*
 * Declares the fourteen view references of the tabbed main layout and a factory that inflates it
 * through data binding. The subclass built by inflateInternal passes all views to the constructor,
 * which stores each in a final field. The three-argument inflate supplies DataBindingUtil's
 * default component and delegates to the deprecated four-argument overload, which performs the
 * inflation and the cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import resources.LayoutIds;

public abstract class TabbedMainBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout contentLayout;

  /**
   * imageView1 and imageView2 share a type and sit apart in the parameter list. Mixing them up
   * compiles without error.
   */
  public final ImageView imageView1;

  public final SimpleDraweeView imageBanner;

  public final SimpleDraweeView imageAvatar;

  /**
   * viewPager and tabLayout are stored separately. No wiring between them happens in this class.
   */
  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final ObvaToRegularTextView titleText;

  public final CoordinatorLayout coordinatorLayout;

  public final ShimmerFrameLayout shimmerLayout;

  public final Toolbar toolbar;

  public final ImageView imageView2;

  public final ObvaToRegularTextView subtitleText;

  /**
   * Arguments are matched by position only. The two ImageViews, two SimpleDraweeViews and two
   * ObvaToRegularTextViews can be swapped silently, so order must match the calling subclass.
   */
  public TabbedMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout contentLayout, ImageView imageView1, SimpleDraweeView imageBanner,
      SimpleDraweeView imageAvatar, ViewPager2 viewPager, TabLayout tabLayout,
      ObvaToRegularTextView titleText, CoordinatorLayout coordinatorLayout,
      ShimmerFrameLayout shimmerLayout, Toolbar toolbar, ImageView imageView2,
      ObvaToRegularTextView subtitleText) {
    // The base binding is built first with the component, root and local field count unchanged,
    // then each view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.imageView1 = imageView1;
    this.imageBanner = imageBanner;
    this.imageAvatar = imageAvatar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.coordinatorLayout = coordinatorLayout;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.imageView2 = imageView2;
    this.subtitleText = subtitleText;
  }

  public static TabbedMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Callers without a custom component use this overload; it only adds the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabbedMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.tabbedMain under the given parent. The cast throws ClassCastException if
    // the resulting binding is not a TabbedMainBinding.
    return ((TabbedMainBinding)inflateInternal(inflater, LayoutIds.tabbedMain, root, attachToRoot, component));
  }
}
