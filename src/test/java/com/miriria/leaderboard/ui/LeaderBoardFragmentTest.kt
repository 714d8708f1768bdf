/*
 * Drives the hashtag leaderboard screen under Robolectric against a local SdkServer loaded from
 * sdk_data.json, with an SdkSession opened on it and Fresco initialised before any screen
 * inflates. Each test opens LeaderBoardActivity through the hashtag-info scheme, either by open or
 * through the challenge page. It then polls with SdkSession.runUntil until the list adapter
 * reports three rows, and forces a layout with rows so that view holders exist before it reads or
 * clicks them. The checks cover row order and text, colour contrast of the header and rows,
 * navigation to a profile and to the timeline, and the error toast for an unknown hashtag.
 */
package com.miriria.leaderboard.ui

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.telvora.R
import android.net.Uri
import app.analytics2.prefixWithPackage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sdkserver.SdkServer
import testsupport.SdkSession
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertTrue
import adapter.VideoPagerAdapter
import app.permission.AppState
import androidx.viewpager2.widget.ViewPager2
import com.miriria.challenges.ui.ChallengesDetailActivity
import com.miriria.feed.vertical.TimelineVerticalActivity

/**
 * A hashtag's leaderboard, loaded from the backend stand-in in a validated session, on the screen
 * its scheme opens (LeaderBoardActivity hosting LeaderBoardFragment).
 */
@RunWith(RobolectricTestRunner::class)
class LeaderBoardFragmentTest {

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own running server.
     */
    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        // The server has to be started before it is handed to SdkSession.start, which the screens
        // then talk to.
        SdkSession.start(server)
        Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the screen as the challenge page's info button does: its scheme, with the hashtag id. */
    private fun open(hashtagId: String): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.hashtag_info_deeplink).prefixWithPackage(app)))
            .putExtra("hashtag_id", hashtagId)
        // Resolving through the package manager proves that the manifest maps this scheme to
        // LeaderBoardActivity. The !! fails the test if nothing resolves.
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(LeaderBoardActivity::class.java.name, resolved!!.activityInfo.name)
        // The activity is then built from the same intent. setup() drives it through create, start
        // and resume, so the fragment begins loading.
        return Robolectric.buildActivity(LeaderBoardActivity::class.java, intent).setup().get()
    }

    /**
     * Measuring at 0,0 and laying out at 1080 by 4000 px gives the list bounds tall enough to hold
     * all three rows. Without this, findViewHolderForAdapterPosition can return null for positions
     * that were never bound.
     */
    private fun rows(activity: FragmentActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun usersAreRankedByTheirVideosPoints() {
        val activity = open("h-goal")
        // The takeIf keeps the block's value null until the adapter holds exactly 3 items, so the
        // wait ends only after the data is bound. The result is asserted non-null below.
        val list = SdkSession.runUntil(activity) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == 3 }
        }
        assertNotNull("no leaderboard rows", list)
        val rows = rows(activity)
        // Each row is read at adapter positions 0 to 2. titleText holds the user's name,
        // likeCountText the points and descriptionText the rank.
        val names = (0 until 3).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.titleText)!!.text.toString() }
        val points = (0 until 3).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.likeCountText)!!.text.toString() }
        val ranks = (0 until 3).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.descriptionText)!!.text.toString() }
        assertEquals(listOf("Ben Okafor", "Ana Ruiz", "Cai Wen"), names)
        // Points 3, 2, 1 pair with ranks 1, 2, 3, so the user with the most points must come
        // first.
        assertEquals(listOf("3", "2", "1"), points)
        assertEquals(listOf("1", "2", "3"), ranks)
        // The header joins the word Leaderboard with the hashtag's display name.
        assertEquals("Leaderboard #GoalOfTheWeek", activity.findViewById<TextView>(R.id.headerTitle)!!.text.toString())
    }

    @Test
    fun theTitleReadsOnItsHeader() {
        val activity = open("h-goal")
        val title = SdkSession.runUntil(activity) {
            activity.findViewById<TextView>(R.id.headerTitle)?.takeIf { it.text.isNotEmpty() }
        }!!
        // Walks up from the title through its parents and takes the first ColorDrawable background
        // colour, which is the nearest solid colour painted behind the text. firstNotNullOf throws
        // if no ancestor has one.
        val header = generateSequence(title as View) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color }
        // Requires a contrast ratio of at least 4.5 between the title's text colour and that
        // background.
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, header) >= 4.5)
    }

    @Test
    fun theRanksAndNamesReadOnTheirRows() {
        val activity = open("h-goal")
        SdkSession.runUntil(activity) { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == 3 } }
        val rows = rows(activity)
        // The cast requires the window decor's background to be a ColorDrawable; any other
        // drawable fails the test here.
        val page = (activity.window.decorView.background as ColorDrawable).color
        for (position in 0 until 3) {
            val row = rows.findViewHolderForAdapterPosition(position)!!.itemView
            val rank = row.findViewById<TextView>(R.id.descriptionText)!!
            // The rank badge is a GradientDrawable, and the default colour of its colour state
            // list is what the rank text sits on.
            val badge = (rank.background as GradientDrawable).color!!.defaultColor
            assertTrue("rank ${rank.text}", ColorUtils.calculateContrast(rank.currentTextColor, badge) >= 4.5)
            // the name on its row's tint, laid over the page
            val tint = ColorUtils.compositeColors((row.background as GradientDrawable).color!!.defaultColor, page)
            val name = row.findViewById<TextView>(R.id.titleText)!!
            // The name's text colour is also composited onto the tint, so a translucent text
            // colour is judged by the colour it actually shows rather than its raw value.
            assertTrue(name.text.toString(), ColorUtils.calculateContrast(ColorUtils.compositeColors(name.currentTextColor, tint), tint) >= 4.5)
        }
    }

    @Test
    fun aUsersRowOpensTheirProfile() {
        val activity = open("h-goal")
        SdkSession.runUntil(activity) { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == 3 } }
        val rows = rows(activity)
        // Position 1 is the second-ranked row, and the click lands on its layout3 view.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.layout3)!!.performClick()

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started intent must carry the profile scheme, with the clicked row's user id in the
        // USER_ID extra.
        assertEquals("com.telvora_miririasdk://user_profile", opened.dataString)
        assertEquals("u-ana", opened.getStringExtra("USER_ID"))
    }

    @Test
    fun aRowsVideoOpensTheTimelineOnThatVideo() {
        // as a user reaches it: the challenge's page, its info button, then the video of the second row (Ana's)
        val app = RuntimeEnvironment.getApplication()
        AppState.itemList = ArrayList() // as on a fresh start: no screen has handed a list over yet
        val challengeIntent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.plus_presentation_scheme_hashtag_challenge).prefixWithPackage(app)))
            .putExtra("hashtag_id", "h-goal")
        val challenge = Robolectric.buildActivity(ChallengesDetailActivity::class.java, challengeIntent).setup().get()
        SdkSession.runUntil(challenge) { challenge.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == 3 } }
        // Drops any intents the challenge screen started while loading, so the next read returns
        // the one the info button starts.
        shadowOf(app).clearNextStartedActivities()
        challenge.findViewById<View>(R.id.infoButton)!!.performClick()
        // The leaderboard is built from the intent the info button actually started, so this path
        // also checks what the challenge screen passes along.
        val activity = Robolectric.buildActivity(LeaderBoardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        SdkSession.runUntil(activity) { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == 3 } }
        // Clicking image2 on row 1 must start the timeline screen on that row's video.
        rows(activity).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.image2)!!.performClick()

        val timeline = Robolectric.buildActivity(TimelineVerticalActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = timeline.findViewById<ViewPager2>(R.id.timelineVerticalPager)!!
        // Waits until the timeline's pager adapter holds exactly 3 videos.
        assertNotNull("the timeline showed no videos", SdkSession.runUntil(timeline) { pager.adapter?.itemCount?.takeIf { it == 3 } })
        // The pager's current item must be the video of the clicked row, so its userId equals that
        // row's user.
        assertEquals("u-ana", (pager.adapter as VideoPagerAdapter).getVideo(pager.currentItem)!!.userId)
    }

    @Test
    fun anUnknownHashtagShowsTheErrorAndNoRows() {
        val activity = open("h-none")
        // Polls until a toast has been shown. Its text must be the leaderboard_error string.
        val toast = SdkSession.runUntil(activity) { ShadowToast.getTextOfLatestToast() }
        assertEquals(activity.getString(R.string.leaderboard_error), toast)
        // The adapter is still attached but holds no rows.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }
}
