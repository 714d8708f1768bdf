package app.di.providers

import androidx.fragment.app.Fragment
import app.di.bindings.PhotosFragment
import app.di.injectors.WebViewFragment2
import app.injection.login.LoginFragment
import app.news.comments.NewsFragment
import app.videos.VideosFragment
import standings.StandingsFragment
import stats.StatsFragment

/**
 * Each method builds the fragment type in its body, whatever its name says; for example
 * createGalleryFragment returns a StandingsFragment.
 */
class LandingFragmentFactory {

    fun newWebViewFragment(url: String, webViewName: String, index: Int, navId: String?): WebViewFragment2 {
        return WebViewFragment2.newInstance(url, webViewName, index, navId)
    }

    /**
     * Built exactly like newWebViewFragment; each call gives a fresh instance.
     */
    fun newSecondaryWebViewFragment(url: String, webViewName: String, index: Int, navId: String?): WebViewFragment2 {
        return WebViewFragment2.newInstance(url, webViewName, index, navId)
    }

    fun createDefaultSheet(): LoginFragment {
        // Login sheet with every flag false, empty strings and no optional values.
        return LoginFragment.newInstance(false, null, false, "", null, null, null, false, "")
    }

    fun createHighlightsFragment(): Fragment = NewsFragment.newInstance()

    fun createStatisticsFragment(): Fragment = PhotosFragment.newInstance()

    fun createGalleryFragment(): Fragment = StandingsFragment.newInstance()

    fun createMitvFragment(): StatsFragment = StatsFragment.newInstance()

    fun createStandingsFragment(): Fragment = VideosFragment.newInstance()
}
