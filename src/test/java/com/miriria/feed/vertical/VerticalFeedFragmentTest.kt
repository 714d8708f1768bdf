/*
 * Runs the vertical feed under Robolectric against a local SdkServer filled from a JSON data file,
 * for a signed-in user on Wi-Fi. setUp starts the server and an SdkSession, ties the session's
 * guest token to the user u-dev on the server, stores it as the access token and sets the
 * logged-in flag. tearDown clears that flag and stops the server. Most tests open HomeActivity
 * through openFeed and wait with SdkSession.runUntil for the pager adapter to hold four videos.
 * They then lay out a page fragment with page() and check its text, the server's like counts, the
 * owner's notifications, token renewal, the pre-caching service, the share intent, view placement
 * and the product event bus.
 */
package com.miriria.feed.vertical

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.feed2.PlayerFragment
import app.feed3.AdMixedPagerAdapter
import app.launch.LaunchType
import app.miriria.sdk.SdkInitializer
import app.session.SessionConfig
import com.app.usecase.config.UserInfoAutoSignIn
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.domain.entities.feed.Product
import com.miriria.feed.vertical.service.PreCachingManager
import com.miriria.home.HomeActivity
import com.miriria.notification.NotificationActivity
import com.telvora.R
import core.SdkState
import entity.ProductClickEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notifications2.NotificationViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * The vertical feed as the module's home shows it (the home graph's first destination) after the
 * host's launch, for a signed-in user, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class VerticalFeedFragmentTest {

    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    private lateinit var server: SdkServer
    /**
     * The intent from SdkSession.start that openFeed builds home with; a test may replace it with
     * a fresh start before it calls openFeed.
     */
    private lateinit var homeIntent: Intent

    @Before
    fun setUp() {
        // The server has to be running before SdkSession.start, which is given it.
        server = SdkServer("sdkserver/sdk_data.json").start()
        homeIntent = SdkSession.start(server)
        // No native libraries under Robolectric: the home screen's SoLoader start finds it set up.
        SoLoader.setInTestMode()
        Fresco.initialize(RuntimeEnvironment.getApplication())
        // The same UserSession that tearDown resets, so the logged-in flag set here is undone
        // after every test.
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        // The user u-dev signed in on the session the validation opened (sign-in is another screen's job).
        server.sessions().single { it.token == session.getGuestToken() }.userId = "u-dev"
        // The guest token also becomes the user's access token, so the screens' requests carry the
        // token the server now ties to u-dev.
        session.saveUserAccessToken(session.getGuestToken())
        // setLoggedIn suspends; blocking on it ensures the flag is set before any screen is built.
        runBlocking { session.setLoggedIn(true) }
        // The device is on Wi-Fi.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The Wi-Fi capabilities are registered for the network the shadow reports as active, so a
        // check of the active network sees Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    @After
    fun tearDown() {
        // The module's session store outlives the test (Koin is started once per process).
        runBlocking { KoinJavaComponent.get<UserSession>(UserSession::class.java).setLoggedIn(false) }
        // The session flag is reset before the server goes away.
        server.stop()
    }

    /**
     * setup() takes home through create, start and resume. The nav host must then hold exactly one
     * child fragment, the feed; single() fails if it holds any other number.
     */
    private fun openFeed(): Pair<HomeActivity, VerticalFeedFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        val feed = host.childFragmentManager.fragments.single() as VerticalFeedFragment
        return home to feed
    }

    /**
     * This fails if the feed has no view yet, or if the pager's adapter is of another type.
     */
    private fun adapter(feed: VerticalFeedFragment): AdMixedPagerAdapter =
        feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.adapter as AdMixedPagerAdapter

    /**
     * The pager is measured and laid out at 1080x1920 on each try, so it creates the page
     * fragment. The fragment is looked up by the tag "f" plus the position, as
     * FragmentStateAdapter tags pages whose item id equals their position. It counts only once its
     * view exists; if it never appears, the !! fails the test.
     */
    private fun page(home: HomeActivity, feed: VerticalFeedFragment, position: Int): PlayerFragment =
        SdkSession.runUntil(home) {
            val pager = feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
            pager.measure(1080, 1920)
            pager.layout(0, 0, 1080, 1920)
            feed.childFragmentManager.findFragmentByTag("f$position")?.takeIf { it.view != null } as PlayerFragment?
        }!!

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theFeedShowsTheStandInsVideosInOrder() {
        val (home, feed) = openFeed()
        // This waits for at least four items; the exact list is checked only after the settling
        // loop below.
        val loaded = SdkSession.runUntil(home) { adapter(feed).items.takeIf { it.size >= 4 } }
        assertNotNull("the feed showed no videos", loaded)

        // The stand-in's videos in its order, each once (also after any later answer has come in).
        val settle = System.currentTimeMillis() + 1000
        // For one second, every 10 ms, control goes back to SdkSession.runUntil, so work the
        // screen posts in that second gets its turn before the list is compared.
        while (System.currentTimeMillis() < settle) { SdkSession.runUntil(home) { true }; Thread.sleep(10) }
        // The comparison is on the whole list, so a video added twice by a late answer would fail
        // it.
        assertEquals(listOf("v1", "v2", "v3", "v4"), adapter(feed).items.map { it.videoId })
        // u-dev likes v2 and v3 at the stand-in; the feed marks them liked from the likes list.
        assertEquals(listOf(false, true, true, false), loaded!!.map { it.isVideoLike })
        // The first page shows v1: its owner's name, its title and its like count from the data
        // file, which is 2.
        val first = page(home, feed, 0)
        assertEquals("ana", text(first, R.id.userName))
        assertEquals("Volley from the edge", text(first, R.id.titleText))
        assertEquals("2", text(first, R.id.likeCount))
    }

    @Test
    fun aLikeChangesTheCountShownAndTheStandInsLikes() {
        val (home, feed) = openFeed()
        SdkSession.runUntil(home) { adapter(feed).items.takeIf { it.size >= 4 } }
        val first = page(home, feed, 0)

        first.requireView().findViewById<android.view.View>(R.id.likeButton)!!.performClick()

        // This is checked at once, with no wait, so the count shown must change on the tap itself,
        // before the server answers.
        assertEquals("3", text(first, R.id.likeCount))
        // The server's count is 2 from the data file plus this like, so this waits for 3.
        assertNotNull(SdkSession.runUntil(home) { server.feed().likeCount("v1").takeIf { it == 3 } })

        // A second tap takes the like back.
        first.requireView().findViewById<android.view.View>(R.id.likeButton)!!.performClick()
        // The second tap brings the shown count back to 2 and, below, the server's count as well.
        assertEquals("2", text(first, R.id.likeCount))
        assertNotNull(SdkSession.runUntil(home) { server.feed().likeCount("v1").takeIf { it == 2 } })
    }

    /** Opens the feed and taps the like of its first video (v1, Ana's), until the stand-in counts [likes]. */
    private fun likeTheFirstVideo(likes: Int) {
        // Each call builds a new home screen. likes is the server's expected total after the tap,
        // so the first liker passes 3 and the second 4.
        val (home, feed) = openFeed()
        SdkSession.runUntil(home) { adapter(feed).items.takeIf { it.size >= 4 } }
        page(home, feed, 0).requireView().findViewById<android.view.View>(R.id.likeButton)!!.performClick()
        assertNotNull(SdkSession.runUntil(home) { server.feed().likeCount("v1").takeIf { it == likes } })
    }

    @Test
    fun twoLikesInTheFeedGiveTheVideosOwnerTwoNotifications() {
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        try {
            // The user signed in by setUp likes v1: 2 becomes 3.
            likeTheFirstVideo(3)
            // a fan signed up in the module likes it too
            SdkSession.signIn("liker7")
            // The count reaches 4 only if the server counts the second user's like apart from the
            // first.
            likeTheFirstVideo(4)

            // Ana's notifications: her two (data file) and the two likes
            server.sessions().single { it.token == session.getUserAccessToken() }.userId = "u-ana"
            val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
            val list = SdkSession.runUntil(activity) {
                // This waits for exactly four rows: two from the data file and the two likes.
                activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) == 4 }
            }
            assertNotNull("the owner's list does not hold the two likes", list)
            // The list is laid out 4000 px tall so all four rows get view holders; rows that are
            // not laid out give no holder, and the cast fails.
            list!!.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            val titles = (0 until 4).map { (list.findViewHolderForAdapterPosition(it) as NotificationViewHolder).binding.titleText.text.toString() }
            // Only the like titles are kept and then sorted, so neither the list's order nor the
            // other notifications affect the result.
            assertEquals(listOf("Dev Patel liked your video", "Fan liker7 liked your video"), titles.filter { it.endsWith("liked your video") }.sorted())
        } finally {
            // The sign-out runs even on failure, because the session store outlives the test.
            SdkSession.signOut()
        }
    }

    @Test
    fun aLikeRefusedForAnEndedSessionGoesThroughOnTheRefreshedOne() {
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        try {
            // the host's fan, signed in by the host's auto sign-in
            homeIntent = SdkSession.start(server, autoSignIn = UserInfoAutoSignIn("renew8@club.example", "renew8-pass", "Renew Fan"))
            val (home, feed) = openFeed()
            SdkSession.runUntil(home) { adapter(feed).items.takeIf { it.size >= 4 } }
            // the stand-in ends the fan's session: its access token gets 401, its refresh token is good
            val ended = session.getUserAccessToken()!!
            server.endSession(ended)

            page(home, feed, 0).requireView().findViewById<android.view.View>(R.id.likeButton)!!.performClick()
            // v1 reaches 3 only if the like refused with 401 is sent again under a renewed token.
            assertNotNull(SdkSession.runUntil(home) { server.feed().likeCount("v1").takeIf { it == 3 } })
            val renewed = session.getUserAccessToken()
            assertNotEquals(ended, renewed)
            // The renewed token's server session must belong to the same user the session holds.
            assertEquals(session.getUser()!!.userId, server.sessions().single { it.token == renewed }.userId)
        } finally {
            SdkSession.signOut()
            // the module's settings last for the run: no auto sign-in from here on
            SdkInitializer.getConfigModule().value.configModel.run { authSkip(false); userDetailForAutoSign = UserInfoAutoSignIn() }
        }
    }

    @Test
    fun aGuestsFeedLoadsOnTheRefreshedSessionAfterItsSessionEnded() {
        // a guest: the launch validated the project, nobody signed in
        homeIntent = SdkSession.start(server)
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        val ended = session.getGuestToken()!!
        server.endSession(ended)

        val (home, feed) = openFeed()
        // Four videos show only once the ended guest session has been renewed.
        assertNotNull("the guest's feed stayed empty", SdkSession.runUntil(home) { adapter(feed).items.takeIf { it.size >= 4 } })
        assertNotEquals(ended, session.getGuestToken())
        // The renewed token must still map to a guest session on the server, not to a user.
        assertTrue(server.sessions().single { it.token == session.getGuestToken() }.guest)
    }

    @Test
    fun theVideoAfterTheShownOneIsPreCached() {
        val (home, feed) = openFeed()
        SdkSession.runUntil(home) { adapter(feed).items.takeIf { it.size >= 4 } }
        // The first page is brought up before the test looks for the service start.
        page(home, feed, 0)

        val app = RuntimeEnvironment.getApplication()
        val started = SdkSession.runUntil(home) {
            // Each try takes the next started service off the shadow's queue, so services of other
            // classes are consumed and skipped until PreCachingManager's start appears.
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == PreCachingManager::class.java.name }
        }
        assertNotNull("the feed started no pre-caching", started)
        // (a copy: the service takes the addresses off the list it is given)
        val next = ArrayList(started!!.getStringArrayListExtra("VIDEO_LIST")!!)
        // The first address to pre-cache is v2's, the video after the shown v1.
        assertEquals(server.baseUrl() + "media/v2.mp4", next[0])

        // The service is created and its work is run directly on the test thread, rather than
        // waiting for it to run by itself.
        val service = Robolectric.buildIntentService(PreCachingManager::class.java, started).create().get()
        service.onHandleIntent(started)
        // The cache is reached through the static getCache and must already exist.
        val cache = VerticalFeedFragment.getCache()!!
        val size = server.media().file("v2").size.toLong()
        // The whole range from 0 to the server's file length must be cached; for example, a 500
        // 000-byte file needs all 500 000 bytes.
        assertNotNull("v2 was not cached", SdkSession.runUntil(home) { cache.isCached(next[0], 0, size).takeIf { it } })
        assertTrue(cache.getCachedBytes(next[0], 0, size) == size)
    }

    @Test
    fun theShareButtonOpensTheShareSheetWithTheVideosLink() {
        val (home, feed) = openFeed()
        SdkSession.runUntil(home) { adapter(feed).items.takeIf { it.size >= 4 } }
        val first = page(home, feed, 0)
        first.requireView().findViewById<android.view.View>(R.id.shareButton)!!.performClick()
        // (the thumbnail is fetched first, off the main thread)
        val share = SdkSession.runUntil(home) { shadowOf(home).nextStartedActivity }
        assertNotNull("no share sheet", share)
        // The chooser wraps the send intent under EXTRA_INTENT, which must carry non-empty text.
        assertEquals(Intent.ACTION_CHOOSER, share!!.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue("the share holds no link", !sent.getStringExtra(Intent.EXTRA_TEXT).isNullOrEmpty())
    }

    @Test
    fun theOwnerTitleAndActionsSitAboveThePlayersTimeBar() {
        val (home, feed) = openFeed()
        // Any single item is enough here, since only the first page's layout is measured.
        SdkSession.runUntil(home) { adapter(feed).items.takeIf { it.isNotEmpty() } }
        val page = page(home, feed, 0).requireView()
        // The controller is shown so the time bar is laid out; a hidden one would give no visible
        // box.
        page.findViewById<com.google.android.exoplayer2.ui.StyledPlayerView>(R.id.playerView)!!.showController()
        val exactly = { size: Int -> android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY) }
        // Exact specs fix the page at 1080x1856, so the boxes compared below do not depend on the
        // test window.
        page.measure(exactly(1080), exactly(1856))
        page.layout(0, 0, 1080, 1856)
        fun box(id: Int) = android.graphics.Rect().also { page.findViewById<android.view.View>(id)!!.getGlobalVisibleRect(it) }
        val timeBar = box(R.id.exo_progress)
        for (id in listOf(R.id.userName, R.id.titleText, R.id.shareButton)) {
            // Each view's bottom must not pass the time bar's top. The failure message is the
            // view's resource name.
            assertTrue(page.resources.getResourceEntryName(id), box(id).bottom <= timeBar.top)
        }
    }

    @Test
    fun aProductTapInAnSdkLaunchIsPostedForTheHost() {
        val (_, feed) = openFeed()
        val config = KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel
        // The tap is made in an SDK launch; the finally block puts APP back, since this config
        // object outlives the test.
        config.launchType = LaunchType.SDK
        try {
            val shop = Product(callToAction = "Shop the kit", id = "p1")
            // UNDISPATCHED with Unconfined runs the collector at once, up to first(), so it is
            // already waiting when the click posts.
            val posted = GlobalScope.async(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { SdkState.eventBus.events.first() }
            feed.onProductClick(shop, 2)
            // getCompleted throws unless the event arrived during onProductClick itself.
            assertEquals(ProductClickEvent(shop, 2), posted.getCompleted())
        } finally {
            config.launchType = LaunchType.APP
        }
    }
}
