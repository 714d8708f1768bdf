/*
 * Runs DiscoverVideosFragment in a bare FragmentActivity under Robolectric, with a fresh SdkServer
 * and SdkSession for each test, and checks the video grid it fills for a keyword. setUp saves the
 * global AppState.isSyncing and forces it to false. tearDown restores it and clears
 * FeatureFlags.blockedUserIds, so that state set by one test does not leak into the next. search()
 * adds the fragment, grid() waits until tiles arrive, and the assertions read the tiles, the
 * intent a tile starts, or the note shown when nothing is left.
 */
package app.discover

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.client.model.VideoInfo
import app.permission.AppState
import com.facebook.drawee.backends.pipeline.Fresco
import com.telvora.R
import flags.FeatureFlags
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
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * Discover's videos search tab (DiscoverVideosFragment, which the search tabs' pager makes for a
 * keyword) against the backend stand-in: the grid of found videos, blocked users' videos left out,
 * a tile opening the timeline with the list.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverVideosFragmentTest {

    private lateinit var server: SdkServer
    /**
     * Holds the value the global flag had before the test, so tearDown can put it back.
     */
    private var wasSyncing = false

    @Before
    fun setUp() {
        wasSyncing = AppState.isSyncing
        server = SdkServer("sdkserver/sdk_data.json").start()
        // The session is started only after the server is up, because it takes the running server.
        SdkSession.start(server)
        // the grid's tiles while not syncing (the module's build sets the flag from its feed type)
        AppState.isSyncing = false
        // Fresco has to be initialized before any Fresco view is inflated, and search() adds the
        // fragment later.
        Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        FeatureFlags.blockedUserIds.value = null
        AppState.isSyncing = wasSyncing
        server.stop()
    }

    /**
     * setup() takes the activity through to resumed, and commitNow adds the fragment
     * synchronously, so its view exists when this returns.
     */
    private fun search(keyword: String): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DiscoverVideosFragment.create(keyword))
            .commitNow()
        return activity
    }

    /**
     * takeIf makes the lambda yield null until the adapter holds at least one item, so runUntil
     * keeps the app running until tiles arrive.
     */
    private fun grid(activity: FragmentActivity): RecyclerView? = SdkSession.runUntil(activity) {
        activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aKeywordListsTheVideosItFindsAndATileOpensTheTimeline() {
        val activity = search("goal")
        val list = grid(activity)
        assertNotNull("no video tiles", list)
        // Without a measure and layout pass no view holders are bound, and
        // findViewHolderForAdapterPosition would return null.
        list!!.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!
        // a video tile: its thumbnail, without the text a post without media shows
        assertEquals(View.VISIBLE, first.itemView.findViewById<View>(R.id.avatarView)!!.visibility)
        assertEquals(View.GONE, first.itemView.findViewById<View>(R.id.container)!!.visibility)

        // Tapping position 1 should start the timeline with that position plus the whole found
        // list v1 to v3 in order, not only the tapped video.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.telvora_miririasdk://timeline", opened.dataString)
        assertEquals(1, opened.getIntExtra("VIDEO_POSITION", -1))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val videos = opened.getSerializableExtra("video_item") as ArrayList<VideoInfo>
        assertEquals(listOf("v1", "v2", "v3"), videos.map { it.videoId })
    }

    @Test
    fun blockedUsersVideosAreLeftOutAndNothingLeftShowsTheNote() {
        // With u-dev blocked, one of the videos found for "chant" stays in the grid.
        FeatureFlags.blockedUserIds.value = mutableListOf("u-dev")
        val activity = search("chant")
        val list = grid(activity)
        assertNotNull("no video tiles", list)
        assertEquals(1, list!!.adapter!!.itemCount)

        FeatureFlags.blockedUserIds.value = mutableListOf("u-dev", "u-cai")
        // A new activity is built for the second search, so no tiles from the first one remain.
        // With both users blocked nothing is left, and shimmerTitle becoming visible marks the
        // nothing-found note.
        val none = search("chant")
        val note = SdkSession.runUntil(none) {
            none.findViewById<View>(R.id.shimmerTitle)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertNotNull("the nothing-found note is not shown", note)
    }
}
