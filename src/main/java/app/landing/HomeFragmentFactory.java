/*
 * Creates the landing screen's page fragments. Each method hands off to the target fragment
 * class's static factory or companion `newInstance` and keeps no state. Web views need a non-null
 * URL and name, while the other pages take no arguments.
 */
package app.landing;

import app.login.LoginFragment;

import app.webview.WebViewFragment;

import androidx.fragment.app.Fragment;

import app.comments.NewsFragment;

import app.comments4.PhotosFragment;

import app.standings.StandingsFragment;

import app.stats.ui.StatsFragment;

import app.videos.ui.VideosFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragmentFactory {

    /**
     * `createWebView` and `createWebViewPage` have the same body: each rejects a null url or
     * webViewName and then passes all four values unchanged to the web view factory.
     */
    public WebViewFragment createWebView(String url, String webViewName, int option, String extra) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(webViewName, "webViewName");
        return WebViewFragment.factory.newInstance(url, webViewName, option, extra);
    }

    public WebViewFragment createWebViewPage(String url, String webViewName, int option, String extra) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(webViewName, "webViewName");
        return WebViewFragment.factory.newInstance(url, webViewName, option, extra);
    }

    /**
     * Builds a login fragment only from fixed arguments (`FALSE` in both Boolean slots, empty
     * strings, nulls and false), so no caller input reaches it.
     */
    public LoginFragment createDefaultConfig() {
        LoginFragment.Factory factory = LoginFragment.Companion;
        Boolean boolean1 = Boolean.FALSE;
        return factory.create(boolean1, null, boolean1, "", null, null, null, false, "");
    }

    public Fragment createListFragment() {
        return NewsFragment.Companion.newInstance();
    }

    public Fragment createDetailFragment() {
        return PhotosFragment.factory.newInstance();
    }

    /**
     * The method names do not match what is built: this one returns a `StandingsFragment`,
     * `createSeriesPage` a `StatsFragment` and `createScheduleFragment` a `VideosFragment`.
     */
    public Fragment createStatsFragment() {
        return StandingsFragment.companion.newInstance();
    }

    public StatsFragment createSeriesPage() {
        return StatsFragment.companion.newInstance();
    }

    public Fragment createScheduleFragment() {
        return VideosFragment.Companion.newInstance();
    }
}
