/*
 * Drives the profiles search tab inside a Robolectric activity against a session on a local
 * SdkServer. setUp starts the server, opens a session on it and initializes Fresco for the row
 * images. tearDown clears the blocked-user flag, signs out and stops the server, so no state
 * carries into the next test. rows() hosts a tab for one keyword and waits until its list has
 * items. One test follows a user first, so the search row shows a follower count, and then taps
 * that row. The other test blocks a user and counts what the empty-keyword list keeps.
 */
package app.discover

import android.widget.TextView
import app.dto.UserFollowReqDto
import app.result4.UserFollowState
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.telvora.R
import flags.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.MyProfileClickListener
import profile.viewmodel.FollowerViewModel
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * Discover's profiles search tab (SawDiscoverFragment, which the search tabs' pager makes for a
 * keyword) against the backend stand-in: the profiles found, blocked users left out, a row opening
 * the user's profile.
 */
@RunWith(RobolectricTestRunner::class)
class SawDiscoverFragmentTest {

    /** A host as the tab needs one: it hears when the signed-in user taps their own row. */
    class Host : FragmentActivity(), MyProfileClickListener {
        override fun hideLoading() {}
    }

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // The flag is shared state outside the test; a list left here would drop rows in whichever
        // test runs next.
        FeatureFlags.blockedUserIds.value = null
        SdkSession.signOut()
        server.stop()
    }

    /**
     * A list with no adapter or no items maps to null, so runUntil keeps polling until the search
     * results have been bound.
     */
    private fun rows(keyword: String): RecyclerView? {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SawDiscoverFragment.newInstance(keyword))
            .commitNow()
        return SdkSession.runUntil(activity) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
    }

    @Test
    fun aKeywordListsTheProfilesAndARowOpensTheUsersProfile() {
        // a fan follows Ben at the stand-in first
        SdkSession.signIn("fan")
        // The follow goes through the app's own view model, so the server records it; that is why
        // the row below reads 1 follower.
        val follow = KoinJavaComponent.get<FollowerViewModel>(FollowerViewModel::class.java).getUserFollow(UserFollowReqDto(1, "u-ben"))
        assertNotNull(SdkSession.runUntil(null) { follow.value as? UserFollowState.Success })
        val list = rows("ben")
        assertNotNull("no profile rows", list)
        // Measuring and laying out the list makes it bind its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list!!.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ben Okafor", row.findViewById<TextView>(R.id.descriptionText)!!.text.toString())
        assertEquals("1 followers", row.findViewById<TextView>(R.id.titleText)!!.text.toString())

        row.performClick()
        // The click's intent is read from the application's started-activity queue. It should be
        // the profile deep link, with the user id in the USER_ID extra.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.telvora_miririasdk://user_profile", opened.dataString)
        assertEquals("u-ben", opened.getStringExtra("USER_ID"))
    }

    @Test
    fun blockedUsersAreLeftOutOfTheTopProfiles() {
        FeatureFlags.blockedUserIds.value = mutableListOf("u-ben")
        val list = rows("")
        assertNotNull("no profile rows", list)
        assertEquals(3, list!!.adapter!!.itemCount)
    }
}
