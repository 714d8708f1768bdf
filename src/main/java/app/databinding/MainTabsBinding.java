/*
 * Abstract data-binding base for a tabbed screen layout. The constructor receives ten views from a
 * subclass and keeps them as public final fields: app bar, collapsing toolbar, list, content
 * frame, coordinator, tabs, two images, pager and toolbar. The HomeViewModel slot is not assigned
 * here and stays null until a subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.landing.HomeViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {

	public final AppBarLayout appBar;

	public final CollapsingToolbarLayout collapsingToolbar;

	public final RecyclerView recyclerView;

	public final FrameLayout contentFrame;

	public final CoordinatorLayout coordinatorLayout;

	public final TabLayout tabLayout;

	public final ImageView headerImage;

	public final ImageView backgroundImage;

	public final ViewPager viewPager;

	public final Toolbar toolbar;

	protected HomeViewModel viewModel;

	protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar
		, RecyclerView recyclerView, FrameLayout contentFrame
		, CoordinatorLayout coordinatorLayout, TabLayout tabLayout
		, ImageView headerImage, ImageView backgroundImage
		, ViewPager viewPager, Toolbar toolbar) {
		// _localFieldCount tells ViewDataBinding how many observable fields a subclass may
		// register.
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.collapsingToolbar = collapsingToolbar;
		this.recyclerView = recyclerView;
		this.contentFrame = contentFrame;
		this.coordinatorLayout = coordinatorLayout;
		this.tabLayout = tabLayout;
		this.headerImage = headerImage;
		this.backgroundImage = backgroundImage;
		this.viewPager = viewPager;
		this.toolbar = toolbar;
	}

}
