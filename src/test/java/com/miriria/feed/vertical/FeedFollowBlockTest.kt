/*
 * Checks following and blocking from the home feed against SdkServer with two signed-in users.
 * setUp signs in as kim5, uploads a text post through PostVideoViewModel and waits for Success,
 * then signs in as lou5, who acts in every test. openFeed finds the VerticalFeedFragment inside
 * the home navigation host, and items polls its AdMixedPagerAdapter until enough entries have
 * loaded. Follow taps are checked on the button text and in the server's follow records. Blocking
 * goes through the profile menu and confirmation popup, then is checked at the server, in the feed
 * and on BlockedAccountsFragment.
 */
package com.miriria.feed.vertical

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.prefixWithPackage
import app.feed2.PlayerFragment
import app.feed3.AdMixedPagerAdapter
import app.notification.BlockedUserRepositoryImpl
import app.postvideo.PostVideoViewModel
import app.state.UploadVideoState
import app.usecase.profile.SaveBlockUserIdListUseCase
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.domain.entities.creator.upload.UploadVideoParams
import com.miriria.home.HomeActivity
import com.miriria.profile.ProfileActivity
import com.miriria.profile.fragment.BlockedAccountsFragment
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
import popup.ConfirmationPopup
import sdkserver.SdkServer
import sdkserver.usersBlockedBy
import sdkserver.usersFollowedBy
import store.HashtagStore
import testsupport.SdkSession

/**
 * The home feed with a post of a signed-up user (kim) after the stand-in's four videos, seen by
 * another signed-up user: the follow button of kim's page follows her at the stand-in, as that of a
 * seeded video follows its owner; once she is blocked on her profile her post leaves the feed and she
 * shows under blocked accounts.
 */
@RunWith(RobolectricTestRunner::class)
class FeedFollowBlockTest {

    private lateinit var server: SdkServer
    private lateinit var homeIntent: Intent
    /**
     * kim holds the id that signIn returns for the post's author; viewer holds the id of the user
     * who acts in the tests.
     */
    private lateinit var kim: String
    private lateinit var viewer: String
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        homeIntent = SdkSession.start(server)
        SoLoader.setInTestMode()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        // Order matters: signIn switches the session user, so the upload runs as kim, and viewer
        // is signed in last so every test acts as that user.
        kim = SdkSession.signIn("kim5")
        val posting = KoinJavaComponent.get<PostVideoViewModel>(PostVideoViewModel::class.java).uploadVideo(
            UploadVideoParams(userId = kim, description = "Warm-up drills", contentType = "text", visibility = "PUBLIC"))
        // Polls until the state has left Loading and Empty; any end state other than Success then
        // fails the assert, which prints the state.
        SdkSession.runUntil(null) { posting.value.takeIf { it !is UploadVideoState.Loading && it !is UploadVideoState.Empty } }
        assertTrue(posting.value.toString(), posting.value is UploadVideoState.Success)
        viewer = SdkSession.signIn("lou5")
    }

    @After
    fun tearDown() {
        SdkSession.signOut()
        // the blocked list is a process-wide Koin single
        KoinJavaComponent.get<HashtagStore>(HashtagStore::class.java).emit(emptyList())
        server.stop()
    }

    private fun openFeed(): Pair<HomeActivity, VerticalFeedFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        // single() fails unless the navigation host holds exactly one fragment, the vertical feed.
        return home to host.childFragmentManager.fragments.single() as VerticalFeedFragment
    }

    /**
     * takeIf yields null until at least count items have loaded; for example, 5 means the four
     * seeded videos plus kim's post.
     */
    private fun items(home: HomeActivity, feed: VerticalFeedFragment, count: Int) = SdkSession.runUntil(home) {
        (feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.adapter as AdMixedPagerAdapter).items
            .takeIf { it.size >= count }
    }

    @Test
    fun theFollowButtonOfAPageFollowsItsOwnerAtTheStandIn() {
        val (home, feed) = openFeed()
        val loaded = items(home, feed, 5)!!
        // The seeded videos load first, in order, and kim's post follows at index 4.
        assertEquals(listOf("v1", "v2", "v3", "v4"), loaded.take(4).map { it.videoId })
        assertEquals(kim, loaded[4].userId)
        val pager = feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
        // The pager is measured and laid out on every pass so ViewPager2 creates the page.
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so "f4" is the fifth
        // page when ids follow positions.
        val page = SdkSession.runUntil(home) {
            pager.currentItem = 4
            pager.measure(1080, 1920)
            pager.layout(0, 0, 1080, 1920)
            // A fragment that is found but has not built its view counts as not ready yet.
            feed.childFragmentManager.findFragmentByTag("f4")?.takeIf { it.view != null } as PlayerFragment?
        }!!
        assertEquals("kim5", page.requireView().findViewById<TextView>(R.id.userName)!!.text.toString())
        val follow = page.requireView().findViewById<TextView>(R.id.followButton)!!
        assertEquals("Follow", follow.text.toString())

        follow.performClick()
        // The label changes at once, but the request runs on its own, so the server is polled
        // separately.
        assertEquals("Following", follow.text.toString())
        assertNotNull(SdkSession.runUntil(home) { server.usersFollowedBy(viewer).takeIf { kim in it } })

        // a second tap unfollows
        follow.performClick()
        assertEquals("Follow", follow.text.toString())
        // The second tap must remove kim from the server's follow set, not just flip the label
        // back.
        assertNotNull(SdkSession.runUntil(home) { server.usersFollowedBy(viewer).takeIf { kim !in it } })
    }

    @Test
    fun theFollowButtonOfASeededVideoFollowsItsOwnerAtTheStandIn() {
        val (home, feed) = openFeed()
        // Four items are enough here: the first seeded video belongs to u-ana.
        assertEquals("u-ana", items(home, feed, 4)!!.first().userId)
        val page = SdkSession.runUntil(home) {
            val pager = feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
            pager.measure(1080, 1920)
            pager.layout(0, 0, 1080, 1920)
            // Page 0 is already current, so unlike the test above no currentItem change is needed.
            feed.childFragmentManager.findFragmentByTag("f0")?.takeIf { it.view != null } as PlayerFragment?
        }!!

        page.requireView().findViewById<TextView>(R.id.followButton)!!.performClick()
        assertNotNull(SdkSession.runUntil(home) { server.usersFollowedBy(viewer).takeIf { "u-ana" in it } })
    }

    @Test
    fun idsSavedThroughTheBlockUseCaseJoinTheBlockedList() {
        val store = KoinJavaComponent.get<HashtagStore>(HashtagStore::class.java)
        // The repository wraps the same store that Koin gives out, so the use case's write shows
        // up in store.blockedUserIds.
        runBlocking { SaveBlockUserIdListUseCase(BlockedUserRepositoryImpl(store)).execute(listOf(kim)) }
        assertTrue(store.blockedUserIds.toString(), store.blockedUserIds.contains(kim))
    }

    @Test
    fun aUserBlockedOnTheirProfileLeavesTheFeedAndShowsUnderBlockedAccounts() {
        // A deep link built from open_profile_page with the package prefix; USER_ID selects whose
        // profile opens.
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.open_profile_page).prefixWithPackage(app)))
            .putExtra("USER_ID", kim)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val profile = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ProfileViewFragment>().single()
        assertNotNull(SdkSession.runUntil(activity) {
            // Waits until the profile shows kim's name, so the more menu acts on a loaded profile.
            profile.requireView().findViewById<TextView>(R.id.sdkprofile_pv_user_name)!!.text.toString().takeIf { it == "kim5" }
        })
        profile.requireView().findViewById<View>(R.id.sdkprofile_pv_more)!!.performClick()
        // The block option lives in a popup window, reached through Robolectric's
        // latestPopupWindow.
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<View>(R.id.tv_block)!!.performClick()
        // Idling the main looper runs the pending transaction that adds the ConfirmationPopup
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        profile.parentFragmentManager.fragments.filterIsInstance<ConfirmationPopup>().single()
            .requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        // the profile shows the block (and keeps it for the feed) once the answer is back
        assertNotNull(SdkSession.runUntil(activity) { server.usersBlockedBy(viewer).takeIf {
            // Passes only when the server's block set holds kim and the profile button reads
            // Unblock.
            kim in it && profile.requireView().findViewById<TextView>(R.id.sdkprofile_pv_follow)!!.text.toString() == "Unblock" } })

        // the feed leaves her post out
        val (home, feed) = openFeed()
        val loaded = items(home, feed, 4)!!
        assertEquals(listOf("v1", "v2", "v3", "v4"), loaded.take(4).map { it.videoId })
        // The seeded videos still load, but no item may come from kim.
        assertTrue(loaded.none { it.userId == kim })

        // and the blocked accounts screen lists her
        val screen = BlockedAccountsFragment()
        // commitNow attaches the fragment at once, so requireView works on the next line.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.sdkaccount_blocked_list)!!
        assertNotNull(SdkSession.runUntil(home) { list.childCount.takeIf { it == 1 } })
        // The expected row text comes from the server's data for kim's account.
        assertEquals("Fan kim5", list.getChildAt(0).findViewById<TextView>(R.id.sdkaccount_blocked_item_full_name)!!.text.toString())
    }
}
