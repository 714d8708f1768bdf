package com.miriria.feed.vertical

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.feed2.PlayerFragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.telvora.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdkserver.SdkServer
import sdkserver.usersFollowedBy
import testsupport.SdkSession
import utils.buildDeepLink

/**
 * The vertical timeline, on its scheme, against the backend stand-in: a shared video's link opens
 * it on that video; a list opened on it pages through the stand-in's videos; a category tile opens
 * it on the category's videos.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineVerticalActivityTest {

    private lateinit var server: SdkServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        SoLoader.setInTestMode()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(extras: Intent.() -> Unit): TimelineVerticalActivity {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(buildDeepLink(app.getString(R.string.plus_presentation_scheme_timeline_vertical), app)))
            .apply(extras)
        val target = app.packageManager.resolveActivity(intent, 0)
        assertNotNull("nothing answers " + intent.dataString, target)
        assertEquals(TimelineVerticalActivity::class.java.name, target!!.activityInfo.name)
        return Robolectric.buildActivity(TimelineVerticalActivity::class.java, intent.setClassName(app, target.activityInfo.name))
            .setup().get()
    }

    private fun pager(activity: TimelineVerticalActivity) = activity.findViewById<ViewPager2>(R.id.timelineVerticalPager)!!

    /** The title shown by the page in front. */
    private fun shownTitle(activity: TimelineVerticalActivity, expected: String): String? = SdkSession.runUntil(activity) {
        val pager = pager(activity)
        pager.measure(1080, 1920)
        pager.layout(0, 0, 1080, 1920)
        activity.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>()
            .mapNotNull { it.view?.findViewById<TextView>(R.id.titleText)?.text?.toString() }
            .firstOrNull { it == expected }
    }

    @Test
    fun aSharedVideoLinkOpensTheTimelineOnThatVideo() {
        // as the home screen opens a shared video's link in a vertical project
        val activity = open { putExtra("from", "DEEPLINK_VIDEO").putExtra("VIDEO_ID", "v2") }
        assertNotNull("the video was not shown", SdkSession.runUntil(activity) { pager(activity).adapter?.itemCount?.takeIf { it == 1 } })
        assertEquals("Header at the far post", shownTitle(activity, "Header at the far post"))
        assertEquals("Back", activity.findViewById<View>(R.id.timelineVerticalBack)!!.contentDescription)
    }

    @Test
    fun aListOpenedOnTheTimelinePagesThroughTheVideos() {
        // all the stand-in's videos (an empty search matches all), opened on the first
        val activity = open { putExtra("from", "all video").putExtra("search_param", "").putExtra("VIDEO_POSITION", 0) }
        assertNotNull("the list was not shown", SdkSession.runUntil(activity) { pager(activity).adapter?.itemCount?.takeIf { it == 4 } })
        assertEquals("Volley from the edge", shownTitle(activity, "Volley from the edge"))
        // a swipe up shows the next video
        pager(activity).currentItem = 1
        assertEquals("Header at the far post", shownTitle(activity, "Header at the far post"))
    }

    @Test
    fun aCategoryTileOpensTheTimelineOfItsVideos() {
        // as discover opens a tile of its categories rail (the Goals category: v1 and v2)
        val activity = open { putExtra("from", "category").putExtra("category_id", "c-goals").putExtra("VIDEO_POSITION", 0) }
        assertNotNull("the category's videos were not shown", SdkSession.runUntil(activity) { pager(activity).adapter?.itemCount?.takeIf { it == 2 } })
        assertEquals("Volley from the edge", shownTitle(activity, "Volley from the edge"))
        pager(activity).currentItem = 1
        assertEquals("Header at the far post", shownTitle(activity, "Header at the far post"))
    }

    @Test
    fun aPagesLikeAndFollowReachTheStandIn() {
        val viewer = SdkSession.signIn("tl-fan")
        try {
            // as the home screen opens a shared video's link: Ana's v1, with two likes
            val activity = open { putExtra("from", "DEEPLINK_VIDEO").putExtra("VIDEO_ID", "v1") }
            assertEquals("Volley from the edge", shownTitle(activity, "Volley from the edge"))
            val page = activity.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single().requireView()

            page.findViewById<View>(R.id.likeButton)!!.performClick()
            assertNotNull("the like did not reach the stand-in", SdkSession.runUntil(activity) { server.feed().likeCount("v1").takeIf { it == 3 } })
            page.findViewById<View>(R.id.followButton)!!.performClick()
            assertNotNull("the follow did not reach the stand-in", SdkSession.runUntil(activity) { server.usersFollowedBy(viewer).takeIf { "u-ana" in it } })
        } finally {
            SdkSession.signOut()
        }
    }
}
