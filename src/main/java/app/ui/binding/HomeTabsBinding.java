/*
 * Declares the data-binding class for the home tabs layout: view references for the toolbar, tab
 * strip, pager, feed list and loading and empty states, plus the variables the layout reads.
 * Instances come from inflate, which delegates to ViewDataBinding.inflateInternal for
 * LayoutIds.homeTabs and casts the result. The concrete binding that the data-binding runtime
 * creates supplies the views to the constructor and implements the two variable setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.tabs.TabLayout;

import app.client.model.VideoInfo;
import app.sheets.LayoutIds;
import app.permission.AppState;

public abstract class HomeTabsBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ObvaToMediumTextView boldTitleText;

  public final ConstraintLayout emptyLayout;

  public final RecyclerView feedList;

  public final ImageView filterButton;

  public final ImageView menuButton;

  public final ViewPager2 pager;

  public final ProgressBar progressBar;

  public final ImageView profileIcon;

  public final SimpleDraweeView profileImage;

  public final ConstraintLayout rootLayout;

  public final ImageView searchButton;

  public final View statusBarSpacer;

  public final TabLayout tabLayout;

  public final ConstraintLayout tabsLayout;

  public final ObvaToRegularTextView tabTitleFive;

  public final ObvaToRegularTextView tabTitleFour;

  public final ObvaToRegularTextView tabTitleOne;

  public final ObvaToRegularTextView tabTitleSeven;

  public final ObvaToRegularTextView tabTitleSix;

  public final ObvaToRegularTextView tabTitleThree;

  public final ObvaToRegularTextView tabTitleTwo;

  public final ConstraintLayout toolbarContainer;

  public final ObvaToRegularTextView titleText;

  /**
   * No setter is declared for tabListener, unlike the other two variables; it stays null until
   * assigned directly.
   */
  public AppState tabListener;

  /**
   * Defaults are 0 and null until set.
   */
  public int currentPage;

  public VideoInfo uiState;

  /**
   * Parameters are ordered differently from the field declarations, so callers must pass views in
   * this parameter order; tabTitleOne to tabTitleSeven are seven separate text views of the same
   * type, easy to swap unnoticed.
   */
  public HomeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout tabsLayout, ImageView backButton,
      ImageView searchButton, ImageView filterButton, ImageView menuButton,
      View statusBarSpacer, ImageView profileIcon, SimpleDraweeView profileImage,
      ConstraintLayout toolbarContainer, RecyclerView feedList, ViewPager2 pager,
      ObvaToRegularTextView titleText, ConstraintLayout emptyLayout,
      ObvaToMediumTextView boldTitleText, TabLayout tabLayout, ProgressBar progressBar,
      ObvaToRegularTextView tabTitleOne, ObvaToRegularTextView tabTitleTwo,
      ObvaToRegularTextView tabTitleThree, ObvaToRegularTextView tabTitleFour,
      ObvaToRegularTextView tabTitleFive, ObvaToRegularTextView tabTitleSix,
      ObvaToRegularTextView tabTitleSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabsLayout = tabsLayout;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.filterButton = filterButton;
    this.menuButton = menuButton;
    this.statusBarSpacer = statusBarSpacer;
    this.profileIcon = profileIcon;
    this.profileImage = profileImage;
    this.toolbarContainer = toolbarContainer;
    this.feedList = feedList;
    this.pager = pager;
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
    this.boldTitleText = boldTitleText;
    this.tabLayout = tabLayout;
    this.progressBar = progressBar;
    this.tabTitleOne = tabTitleOne;
    this.tabTitleTwo = tabTitleTwo;
    this.tabTitleThree = tabTitleThree;
    this.tabTitleFour = tabTitleFour;
    this.tabTitleFive = tabTitleFive;
    this.tabTitleSix = tabTitleSix;
    this.tabTitleSeven = tabTitleSeven;
  }

  /**
   * Abstract so the concrete binding decides how the value reaches the views.
   */
  public abstract void setPageIndex(int currentPage);

  public abstract void setViewModel(VideoInfo uiState);

  /**
   * Uses the process-wide default DataBindingComponent set through
   * DataBindingUtil.setDefaultComponent, which is null if none was installed.
   */
  public static HomeTabsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout through DataBindingUtil and returns the binding created
   * for it; the cast succeeds only when that binding is a HomeTabsBinding, otherwise it throws
   * ClassCastException.
   */
  @Deprecated
  public static HomeTabsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (HomeTabsBinding)inflateInternal(inflater, LayoutIds.homeTabs, parent, attachToParent, component);
  }
}
