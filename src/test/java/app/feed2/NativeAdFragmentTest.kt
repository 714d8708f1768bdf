/*
 * Runs the app's home screen against an SdkServer seeded with the ads data file and reads pages
 * off the vertical feed's pager. setUp starts the session, puts SoLoader in test mode and
 * initializes Fresco if needed. It then gives the guest token's server session a user id and saves
 * that token as the access token with the logged-in flag set, so the feed loads as for a signed-in
 * user. The test waits for at least four items and checks the ad interval. It then walks positions
 * 0 to 4 and maps the video positions back to ids.
 */
package app.feed2

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.feed3.AdMixedPagerAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.feed.vertical.VerticalFeedFragment
import com.miriria.home.HomeActivity
import com.telvora.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * The vertical feed of a project whose settings place a native ad on every third page: the home
 * feed mixes an ad page (NativeAdFragment) in after two videos and still shows every video once;
 * the ads stand-in has no ad to give, so the ad page hides its media.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdFragmentTest {

    private lateinit var server: SdkServer
    private lateinit var homeIntent: Intent

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_ads_data.json").start()
        homeIntent = SdkSession.start(server)
        SoLoader.setInTestMode()
        // Guarded because an earlier test in the same process may already have initialized Fresco.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        // single() requires exactly one server session that holds the guest token. Giving that
        // session a user id lets the same token act for a signed-in user.
        server.sessions().single { it.token == session.getGuestToken() }.userId = "u-dev"
        session.saveUserAccessToken(session.getGuestToken())
        runBlocking { session.setLoggedIn(true) }
    }

    @After
    fun tearDown() {
        // The logged-in flag is cleared here, so later tests do not start signed in.
        runBlocking { KoinJavaComponent.get<UserSession>(UserSession::class.java).setLoggedIn(false) }
        server.stop()
    }

    @Test
    fun anAdPageFollowsEveryTwoVideosAndEachVideoShowsOnce() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        val feed = host.childFragmentManager.fragments.single() as VerticalFeedFragment
        val pager = feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
        val adapter = pager.adapter as AdMixedPagerAdapter
        // Four videos are needed to fill positions 0, 1, 3 and 4 around the ad at position 2.
        assertNotNull("the feed showed no videos", SdkSession.runUntil(home) { adapter.items.takeIf { it.size >= 4 } })
        // With an interval of 3, every third page is an ad: two videos, then the ad at position 2,
        // then the pattern repeats.
        assertEquals(3, adapter.adInterval)

        // Sets the current page and forces a measure and layout so ViewPager2 creates it. It
        // retries until the fragment tagged "f" plus the position exists and has a view.
        fun pageAt(position: Int) = SdkSession.runUntil(home) {
            pager.currentItem = position
            pager.measure(1080, 1920)
            pager.layout(0, 0, 1080, 1920)
            feed.childFragmentManager.findFragmentByTag("f$position")?.takeIf { it.view != null }
        }!!
        fun title(position: Int) = pageAt(position).requireView().findViewById<TextView>(R.id.titleText)!!.text.toString()

        assertEquals("Volley from the edge", title(0))
        assertEquals("Header at the far post", title(1))
        val ad = pageAt(2)
        assertTrue("page 2 is no ad: $ad", ad is NativeAdFragment)
        // no fill: the media goes and the reason is shown
        assertNotNull(SdkSession.runUntil(home) {
            ad.requireView().findViewById<View>(R.id.mMediaLayout)?.takeIf { it.visibility == View.GONE }
        })
        // With no ad to fill, the page is expected to both hide its media layout and toast the
        // load failure.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load native ad"))
        assertEquals("Free kick", title(3))
        assertEquals("Stands singing", title(4))
        // Positions 0, 1, 3 and 4 skip the ad slot, and getItem maps them back to v1 through v4.
        // The ad therefore shifts no video and drops none.
        assertEquals(listOf("v1", "v2", "v3", "v4"), listOf(0, 1, 3, 4).map { adapter.getItem(it).videoId })
    }
}
