/*
 * Drives the profile screens under Robolectric against an in-process SdkServer loaded from a JSON
 * data file. A fresh server and SDK session are started before each test, and the user is signed
 * out and the server stopped after it. Each test either signs a user in or stays a guest, seeds
 * activity through the injected CommentApi, and builds the real activity from a deep-link intent.
 * Because the screens load over the network asynchronously, the tests poll with until until the
 * expected fragment, text or list appears. Fragments are found by walking every nested fragment
 * manager. Started activities are read back from the application shadow and resolved through the
 * package manager to check where they lead.
 */
package profile

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.prefixWithPackage
import app.api.CommentApi
import app.permission.AppState
import app.video.MetakeyData
import app.video.VideoEventByUserReq
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.google.android.material.tabs.TabLayout
import com.miriria.discover.fragment.DiscoverFragment
import com.miriria.home.HomeActivity
import app.discover.DiscoverTabsFragment
import app.discover.SawDiscoverFragment
import com.miriria.profile.ProfileActivity
import com.miriria.profile.fragment.PrivateProfileFragment
import com.miriria.profile.fragment.ProfileViewFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * The private profile: the settings' profile row opens the signed-in user's activity timeline, their liked,
 * commented and shared videos in three tabs with their counts. And a guest's view of another user's profile,
 * opened from Discover's search: its name and counts show, and Follow asks the guest to sign up.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateProfileTest {

    /**
     * Created anew in each setUp. It must be running before SdkSession.start is handed it.
     */
    private lateinit var server: SdkServer
    /**
     * The intent SdkSession.start returns. Only the guest test builds HomeActivity from it; the
     * other tests build ProfileActivity from their own intents.
     */
    private lateinit var homeIntent: Intent
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        // SoLoader goes into its test mode before Fresco is initialized, since Fresco's pipeline
        // is set up on top of it.
        SoLoader.setInTestMode()
        // The guard skips a second initialization when Fresco reports it is already set up from an
        // earlier test.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        homeIntent = SdkSession.start(server)
    }

    @After
    fun tearDown() {
        // Signing out before the server stops leaves the next test starting as a guest against its
        // own fresh server.
        SdkSession.signOut()
        server.stop()
    }

    /**
     * Wraps SdkSession.runUntil with a null first argument and returns what done yields once it is
     * non-null. Callers treat a null result as the state never arriving, either asserting not-null
     * or using !!.
     */
    private fun <T> until(done: () -> T?): T? = SdkSession.runUntil(null, done)

    /**
     * Depth-first: each child is followed by its own descendants. For example, fragment A with
     * child B, which has child C, yields [B, C].
     */
    private fun Fragment.allChildren(): List<Fragment> =
        childFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }

    /**
     * Searches the top-level fragments and all their descendants in depth-first order and returns
     * the first of type T, or null. Callers poll it because fragments are added asynchronously.
     */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }.filterIsInstance<T>().firstOrNull()

    /**
     * The data is the my-profile scheme string passed through prefixWithPackage, so the intent
     * resolves to ProfileActivity; USER_ID names the profile's owner.
     */
    private fun profileIntent(userId: String) = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(app.getString(R.string.plus_saw_presentation_scheme_my_profile).prefixWithPackage(app)))
        .putExtra("USER_ID", userId)

    @Test
    fun theSettingsProfileRowOpensThePrivateProfileWithTheLikedVideos() {
        // signIn returns the user's id, which profileIntent puts in USER_ID.
        val me = SdkSession.signIn("pia9")
        // pia likes v1 through the module's own event call
        val like = VideoEventByUserReq("like", "v1", com.google.gson.Gson().fromJson("{}", MetakeyData::class.java))
        // The like is sent and answered before the screen is built, so the likes count and list
        // already include it when they load.
        runBlocking { KoinJavaComponent.get<CommentApi>(CommentApi::class.java).videoEventByUser(like) }

        // my_profile_to "more" makes ProfileActivity open its settings screen, which holds the
        // profile row.
        val settings = Robolectric.buildActivity(ProfileActivity::class.java, profileIntent(me).putExtra("my_profile_to", "more"))
            .setup().get()
        val row = until { settings.findViewById<View>(R.id.sdkaccount_settings_profile) }
        assertNotNull("the settings did not open", row)
        // no frames run until the user details are answered: Robolectric plays the endless shimmer only twice and
        // each frame moves the clock on, so frames run while waiting would end the shimmer before the answer
        ShadowChoreographer.setPaused(true)
        // Clicked while frames are paused, so the user-details request starts without any frame
        // moving the clock.
        row!!.performClick()
        // Waits until the fragment is both attached and has a view, because requireView below
        // throws otherwise.
        val private = until { settings.find<PrivateProfileFragment>()?.takeIf { it.view != null } }
        assertNotNull("the profile row did not open the private profile", private)
        val view = private!!.requireView()
        // The name showing the user's name is the sign that the user details have been answered;
        // only then may frames run again.
        until { view.findViewById<TextView>(R.id.sdkprofile_pp_user_name)!!.text.toString().takeIf { it == "pia9" } }
        ShadowChoreographer.setPaused(false)
        // Idling for exactly one frame delay lets the paused frames run once without playing the
        // shimmer through again.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        assertEquals("pia9", view.findViewById<TextView>(R.id.sdkprofile_pp_user_name)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.sdkprofile_pp_app_bar)!!.visibility)
        // three tabs: likes 1, comments 0, shares 0
        val tabs = view.findViewById<com.google.android.material.tabs.TabLayout>(R.id.sdkprofile_pp_tabs)!!
        // Likes, comments and shares, in that order, as the assertions below index them.
        assertEquals(3, tabs.tabCount)
        // Reads a TextView from the custom view of tab i; the !! fail the test if the tab has no
        // custom view or no such text.
        fun tab(i: Int, id: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(id)!!.text.toString()
        assertEquals(listOf("Likes", "1"), listOf(tab(0, R.id.tab_title), tab(0, R.id.tab_count)))
        assertEquals(listOf("Comments", "0"), listOf(tab(1, R.id.tab_title), tab(1, R.id.tab_count)))
        assertEquals(listOf("Shares", "0"), listOf(tab(2, R.id.tab_title), tab(2, R.id.tab_count)))
        // the likes tab lists the liked video
        val list = until {
            settings.find<app.profile.ProfileVideosFragment>()?.view?.findViewById<RecyclerView>(R.id.list)
                ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertNotNull("the likes tab listed nothing", list)
        assertEquals(1, list!!.adapter!!.itemCount)
        // a tile opens the tab's videos on the timeline player, at its position
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity takes the intent the tile's click started off the application's
        // queue.
        val player = shadowOf(app).nextStartedActivity
        // eventType names the tab the tile came from, here the likes tab.
        assertEquals("like", player.getStringExtra("eventType"))
        // The -1 default makes a missing extra fail, rather than passing as position 0.
        assertEquals(0, player.getIntExtra("VIDEO_POSITION", -1))
        assertEquals(com.miriria.feed.TimelineActivity::class.java.name,
            app.packageManager.resolveActivity(player, 0)!!.activityInfo.name)
    }

    @Test
    fun inASquareProjectTheTabsShowCardsAndTheSharedVideos() {
        // The previous value is kept so the finally block can restore it for later tests.
        val syncing = AppState.isSyncing
        AppState.isSyncing = false    // a square project, as SdkConfig.build leaves it
        try {
            val me = SdkSession.signIn("pat9")
            val api = KoinJavaComponent.get<CommentApi>(CommentApi::class.java)
            val none = com.google.gson.Gson().fromJson("{}", MetakeyData::class.java)
            // One like on v1 and one share on v2, so both the likes tab and the shares tab count
            // 1.
            runBlocking {
                api.videoEventByUser(VideoEventByUserReq("like", "v1", none))
                api.videoEventByUser(VideoEventByUserReq("share", "v2", none))
            }
            val settings = Robolectric.buildActivity(ProfileActivity::class.java, profileIntent(me).putExtra("my_profile_to", "more"))
                .setup().get()
            // The same route as the first test: the settings row opens the private profile.
            until { settings.findViewById<View>(R.id.sdkaccount_settings_profile) }!!.performClick()
            val private = until { settings.find<PrivateProfileFragment>()?.takeIf { it.view != null } }!!
            val tabs = private.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.sdkprofile_pp_tabs)!!
            // Counts arrive asynchronously, so the test waits until all three tabs exist before
            // reading one.
            until { tabs.tabCount.takeIf { it == 3 } }
            // Tab index 2 is shares, which counts the single share of v2.
            assertEquals("1", tabs.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tab_count)!!.text.toString())
            // the likes tab's card shows the video's likes
            val list = until {
                settings.find<app.profile.ProfileVideosFragment>()?.view?.findViewById<RecyclerView>(R.id.list)
                    ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            }!!
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val card = list.findViewHolderForAdapterPosition(0)!!.itemView
            // The expected figure is read from the server's feed for v1, so the check follows the
            // data file rather than a fixed number.
            assertEquals(server.feed().likeCount("v1").toString(),
                card.findViewById<TextView>(R.id.profileTitle)!!.text.toString())
        } finally {
            // Restored even when an assertion above fails.
            AppState.isSyncing = syncing
        }
    }

    @Test
    fun aGuestOpensAProfileFromDiscoversSearchAndIsAskedToSignUpToFollow() {
        // the guest's home, its discover slot (on wifi), a search for "ben" and its Profiles tab
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // homeIntent comes from SdkSession.start with nobody signed in, so the home screen belongs
        // to a guest.
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        // single picks the one bottom item tagged DISCOVER, whichever slot holds it, and throws if
        // none or more than one carry the tag.
        listOf(R.id.firstItem, R.id.secondItem, R.id.thirdItem, R.id.fourItem, R.id.fiveItem)
            .map { home.findViewById<View>(it)!! }.single { it.tag == "DISCOVER" }.performClick()
        val discover = until { home.find<DiscoverFragment>()?.view }!!
        // The query is typed first, then the search button runs it.
        discover.findViewById<TextView>(R.id.sdkdiscover_search_input)!!.text = "ben"
        discover.findViewById<View>(R.id.sdkdiscover_search)!!.performClick()
        val tabs = until { home.find<DiscoverTabsFragment>()?.view }!!
        // Index 1 selects the Profiles tab.
        tabs.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        val people = until {
            home.find<SawDiscoverFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertNotNull("the Profiles tab listed no one", people)
        people!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        people.layout(0, 0, 1080, 1920)
        people.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Polling keeps popping started intents until one carries USER_ID "u-ben", so earlier
        // intents on the queue are discarded.
        val opened = until { shadowOf(app).nextStartedActivity?.takeIf { it.getStringExtra("USER_ID") == "u-ben" } }!!
        assertEquals(ProfileActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)

        // Ben's profile shows his name and counts to the guest
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, opened).setup().get()
        // Waits until the full name has loaded, which shows the profile's details have been
        // answered.
        val profile = until {
            activity.find<ProfileViewFragment>()?.view
                ?.takeIf { it.findViewById<TextView>(R.id.sdkprofile_pv_full_name)!!.text.toString() == "Ben Okafor" }
        }
        assertNotNull("the guest saw no name", profile)
        fun text(id: Int) = profile!!.findViewById<TextView>(id)!!.text.toString()
        // In order: videos 1, followers 0, following 0.
        assertEquals(listOf("1", "0", "0"), listOf(text(R.id.sdkprofile_pv_videos_count),
            text(R.id.sdkprofile_pv_followers_count), text(R.id.sdkprofile_pv_following_count)))
        assertEquals("Follow", text(R.id.sdkprofile_pv_follow))

        // Follow asks the guest to sign up
        profile!!.findViewById<View>(R.id.sdkprofile_pv_follow)!!.performClick()
        // Only an intent with redirect_login set counts; any other started intent is passed over.
        val signUp = until { shadowOf(app).nextStartedActivity?.takeIf { it.getBooleanExtra("redirect_login", false) } }
        assertNotNull("Follow did not ask the guest to sign up", signUp)
        // The data is the sign-up URL resource passed through the same prefixWithPackage as the
        // profile scheme.
        assertEquals(app.getString(R.string.signup_url).prefixWithPackage(app), signUp!!.dataString)
        // A default of 0 makes a missing request code fail the check.
        assertEquals(100, signUp.getIntExtra("login_req_code", 0))
    }
}
