/*
 * Supplies one fragment page per menu item, choosing each fragment from the item's menuId through
 * HomeFragmentFactory and using the item's display name as the page title. The menu list is shared
 * with the caller and replaced in place by setMenuItems. currentFragment tracks only pages made by
 * the fallback branch of q, and a() clears it when the object passed in is a LoginFragment.
 * MenuTitleResolver maps menu ids to fixed titles separately from the pager's own e().
 */
package home;

import app.login.LoginFragment;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvora.repository.models.api.landing.MenuItem;

import app.landing.HomeFragmentFactory;

import java.util.List;

import runtime.DefaultConstructorMarker;
import runtime.Intrinsics;

public final class MenuPagerAdapter extends FragmentStatePagerAdapter {
    private final HomeFragmentFactory fragmentFactory;
    private final List<MenuItem> menuItems;

    /**
     * Null until q builds a fallback page. Only a() resets it to null, and only when the object
     * passed is a LoginFragment; other fragment types leave it unchanged.
     */
    private Fragment currentFragment;

    public static final MenuTitleResolver Companion = new MenuTitleResolver(null);

    public static final class MenuTitleResolver {
        private MenuTitleResolver() {
        }

        public MenuTitleResolver(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns null for a null item. Ids 1 to 5 map to fixed titles, and any other id, or a
         * null id, falls back to getDisplayName; for example, id 3 gives "Videos", while id 6
         * returns the item's own display name.
         */
        public final String titleFor(MenuItem menuItem) {
            if (menuItem == null) {
                return null;
            }
            Integer menuId = menuItem.getMenuId();
            return (menuId != null && menuId.intValue() == 1) ? "News"
                    : (menuId != null && menuId.intValue() == 2) ? "Photos"
                    : (menuId != null && menuId.intValue() == 3) ? "Videos"
                    : (menuId != null && menuId.intValue() == 4) ? "Standing"
                    : (menuId != null && menuId.intValue() == 5) ? "Stats"
                    : menuItem.getDisplayName();
        }
    }

    public MenuPagerAdapter(FragmentManager fragmentManager, List<MenuItem> listOfFragments, HomeFragmentFactory fragmentFactory) {
        super(fragmentManager);
        Intrinsics.f(fragmentManager, "fragmentManager");
        Intrinsics.f(listOfFragments, "listOfFragments");
        Intrinsics.f(fragmentFactory, "fragmentFactory");
        // Kept by reference, so setMenuItems clears and refills the caller's list too.
        this.menuItems = listOfFragments;
        this.fragmentFactory = fragmentFactory;
    }

    @Override
    public void a(ViewGroup container, int position, Object obj) {
        Intrinsics.f(container, "container");
        Intrinsics.f(obj, "anyObject");
        super.a(container, position, obj);
        if (obj instanceof LoginFragment) {
            currentFragment = null;
        }
    }

    @Override
    public int c() {
        return menuItems.size();
    }

    @Override
    public CharSequence e(int i) {
        return menuItems.get(i).getDisplayName();
    }

    @Override
    public Parcelable l() {
        return null;
    }


    @Override
    public Fragment q(int position) {
        Fragment fragment;
        // Ids 1 to 5 pick fixed factory fragments, 6 builds createWebView and 7 builds
        // createWebViewPage. Any other id, including a null one, also builds createWebViewPage,
        // but it is the only branch that records currentFragment. For example, id 8 gives a web
        // view page that becomes currentFragment, while id 7 gives the same kind of page without
        // being recorded.
        Integer menuId = menuItems.get(position).getMenuId();
        if (menuId != null && menuId.intValue() == 1) {
            fragment = this.fragmentFactory.createListFragment();
        } else if (menuId != null && menuId.intValue() == 2) {
            fragment = this.fragmentFactory.createDetailFragment();
        } else if (menuId != null && menuId.intValue() == 3) {
            fragment = this.fragmentFactory.createScheduleFragment();
        } else if (menuId != null && menuId.intValue() == 4) {
            fragment = this.fragmentFactory.createStatsFragment();
        } else if (menuId != null && menuId.intValue() == 5) {
            fragment = this.fragmentFactory.createSeriesPage();
        } else if (menuId != null && menuId.intValue() == 6) {
            // String.valueOf turns a null url or display name into the text "null" rather than
            // passing null to the factory.
            String valueOf = String.valueOf(menuItems.get(position).getUrl());
            String valueOf2 = String.valueOf(menuItems.get(position).getDisplayName());
            Integer menuId2 = menuItems.get(position).getMenuId();
            Intrinsics.c(menuId2);
            fragment = this.fragmentFactory.createWebView(valueOf, valueOf2, menuId2, menuItems.get(position).getInternalRedirectionType());
        } else if (menuId != null && menuId.intValue() == 7) {
            String valueOf3 = String.valueOf(menuItems.get(position).getUrl());
            String valueOf4 = String.valueOf(menuItems.get(position).getDisplayName());
            Integer menuId3 = menuItems.get(position).getMenuId();
            Intrinsics.c(menuId3);
            fragment = this.fragmentFactory.createWebViewPage(valueOf3, valueOf4, menuId3, menuItems.get(position).getInternalRedirectionType());
        } else {
            HomeFragmentFactory homeFragmentFactory = this.fragmentFactory;
            String valueOf5 = String.valueOf(menuItems.get(position).getUrl());
            String valueOf6 = String.valueOf(menuItems.get(position).getDisplayName());
            Integer menuId4 = menuItems.get(position).getMenuId();
            Intrinsics.c(menuId4);
            fragment = homeFragmentFactory.createWebViewPage(valueOf5, valueOf6, menuId4, menuItems.get(position).getInternalRedirectionType());
            currentFragment = fragment;
        }
        return fragment;
    }

    /**
     * Mutates the list given to the constructor in place, then calls i().
     */
    public final void setMenuItems(List<MenuItem> newList) {
        Intrinsics.f(newList, "newList");
        menuItems.clear();
        menuItems.addAll(newList);
        i();
    }

    public final Fragment getCurrentFragment() {
        return currentFragment;
    }
}
