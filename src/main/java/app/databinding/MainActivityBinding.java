/*
 * Abstract data-binding base for a main screen layout that keeps final references to sixteen
 * views, among them an app bar, toolbar, drawer, bottom navigation, recycler list and fragment
 * container, plus a protected HomeViewModel slot. A concrete subclass hands all the views to the
 * protected constructor, which first lets ViewDataBinding set itself up and then stores each
 * reference unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.main.HomeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Never assigned in this class, so code that reads it must allow for null until a subclass or
   * same-package code sets it.
   */
  protected HomeViewModel viewModel;
  public final AppBarLayout appBar;

  public final LinearLayout contentLayout;

  public final ImageView logoImage;

  public final BottomNavigationView bottomNavigation;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  public final DrawerLayout drawerLayout;

  public final ImageView menuIcon;

  public final ImageView searchIcon;

  public final ImageView notificationIcon;

  public final FrameLayout fragmentContainer;

  public final TextView titleText;

  public final ImageView backIcon;

  public final ImageView profileIcon;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  /**
   * Views are matched to fields only by position, so callers must pass them in exactly this order;
   * swapping two arguments of the same type, such as the several ImageViews, still compiles but
   * wires the wrong view to each field.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout contentLayout, ImageView logoImage, BottomNavigationView bottomNavigation,
      CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, DrawerLayout drawerLayout,
      ImageView menuIcon, ImageView searchIcon, ImageView notificationIcon, FrameLayout fragmentContainer,
      TextView titleText, ImageView backIcon, ImageView profileIcon, Toolbar toolbar, TextView toolbarTitle) {
    // The super call has to come first in Java; _localFieldCount tells ViewDataBinding how many
    // observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount );
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.bottomNavigation = bottomNavigation;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.drawerLayout = drawerLayout;
    this.menuIcon = menuIcon;
    this.searchIcon = searchIcon;
    this.notificationIcon = notificationIcon;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.profileIcon = profileIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

}
