/*
 * Turns one landing-menu MenuItem into a pager page: its menu id, the Fragment that the injected
 * HomeFragmentFactory builds for that id, and the display title. mapFrom overwrites this
 * instance's fields and returns it.
 */
package com.telvora.repository.models.mapped;

import app.landing.HomeFragmentFactory;

import androidx.fragment.app.Fragment;

import com.telvora.repository.models.api.landing.MenuItem;

public final class LandingPagerDetails implements Mapper<MenuItem, LandingPagerDetails> {
    private final HomeFragmentFactory fragmentFactory;
    private Fragment fragment;
    private String fragmentTitle;
    private int meinuId;


    public LandingPagerDetails(HomeFragmentFactory fragmentFactory) {
        this.fragmentFactory = fragmentFactory;
    }

    /**
     * Menu ids 1 to 7 each select their own factory method, and any other id falls back to
     * createDefaultConfig; for example, 3 yields createScheduleFragment and 9 yields the default.
     * Ids 6 and 7 also pass the url and display name through String.valueOf, so a null becomes the
     * text "null".
     */
    private final Fragment getSelectedFragment(MenuItem item) {
        Integer menuId = item.getMenuId();
        return (menuId != null && menuId.intValue() == 1) ? this.fragmentFactory.createListFragment() : (menuId != null && menuId.intValue() == 2) ? this.fragmentFactory.createDetailFragment() : (menuId != null && menuId.intValue() == 3) ? this.fragmentFactory.createScheduleFragment() : (menuId != null && menuId.intValue() == 4) ? this.fragmentFactory.createStatsFragment() : (menuId != null && menuId.intValue() == 5) ? this.fragmentFactory.createSeriesPage() : (menuId != null && menuId.intValue() == 6) ? this.fragmentFactory.createWebView(String.valueOf(item.getUrl()), String.valueOf(item.getDisplayName()), item.getMenuId().intValue(), item.getInternalRedirectionType()) : (menuId != null && menuId.intValue() == 7) ? this.fragmentFactory.createWebViewPage(String.valueOf(item.getUrl()), String.valueOf(item.getDisplayName()), item.getMenuId().intValue(), item.getInternalRedirectionType()) : this.fragmentFactory.createDefaultConfig();
    }


    public final Fragment getFragment() {
        return this.fragment;
    }

    public final String getFragmentTitle() {
        return this.fragmentTitle;
    }

    public final int getMeinuId() {
        return this.meinuId;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public final void setMeinuId(int meinuId) {
        this.meinuId = meinuId;
    }

    @Override
    public LandingPagerDetails mapFrom(MenuItem menuItem) {
        Integer menuId = menuItem.getMenuId();
        // A null menu id gives id 0 and a null fragment. The default fragment is built only for
        // non-null ids outside 1 to 7.
        this.meinuId = menuId != null ? menuId.intValue() : 0;
        this.fragment = menuItem.getMenuId() == null ? null : getSelectedFragment(menuItem);
        this.fragmentTitle = menuItem.getDisplayName();
        return this;
    }
}
