/*
 * Creates the fragments for the landing page's tabs and web views. It holds no state, and each
 * method just forwards to that fragment's own factory method.
 */
package app.di.providers

import androidx.fragment.app.Fragment
import app.comments.NewsFragment
import app.comments4.PhotosFragment
import app.login.LoginFragment
import app.videos.ui.VideosFragment
import app.webview.WebViewFragment
import standings.StandingsFragment
import stats.StatsFragment

/**
 * Builds the home tab's pages: one method per menu id of MenuPagerAdapter (news, photos, videos,
 * standings, stats, web pages).
 */
class LandingFragmentFactory {

    fun newWebViewFragment(url: String, webViewName: String, index: Int, navId: String?): WebViewFragment {
        return WebViewFragment.newInstance(url, webViewName, index, navId)
    }

    /**
     * Builds its page exactly as newWebViewFragment does, passing all four arguments through
     * unchanged.
     */
    fun newSecondaryWebViewFragment(url: String, webViewName: String, index: Int, navId: String?): WebViewFragment {
        return WebViewFragment.newInstance(url, webViewName, index, navId)
    }

    fun createDefaultSheet(): LoginFragment {
        // Always builds the same login page from fixed arguments.
        return LoginFragment.Companion.create(false, null, false, "", null, null, null, false, "")
    }

    fun createHighlightsFragment(): Fragment = NewsFragment.Companion.newInstance()

    fun createStatisticsFragment(): Fragment = StatsFragment.newInstance()

    fun createGalleryFragment(): Fragment = PhotosFragment.Companion.newInstance()

    fun createMitvFragment(): Fragment = VideosFragment.newInstance()

    fun createStandingsFragment(): Fragment = StandingsFragment.newInstance()
}
