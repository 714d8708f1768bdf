/*
 * Runs HashtagSearchFragment in a bare FragmentActivity under Robolectric against a fresh
 * SdkServer for each test. The tests check the row shown for a keyword, the hashtag page a row
 * opens, that the rows survive activity recreation, and the note shown when nothing matches. One
 * test leaves out the server and drives SuggestionAdapter directly to check that updateItems
 * replaces the earlier rows. Rows are found by polling with SdkSession.runUntil and laid out by
 * hand before their view holders are read.
 */
package app.discover

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.curation.SuggestionAdapter
import app.discover.hashtag.DiscoverHashtagItemInfo
import app.discover2.HashtagViewHolder2
import com.facebook.drawee.backends.pipeline.Fresco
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
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * Discover's hashtag search tab (HashtagSearchFragment, which the search tabs' pager makes for a
 * keyword) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HashtagSearchFragmentTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        // Fresco is initialized before any fragment is added, because Fresco views need it before
        // they are inflated.
        Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * setup() resumes the activity, and commitNow attaches the fragment synchronously before the
     * activity is returned.
     */
    private fun search(keyword: String): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HashtagSearchFragment.newInstance(keyword))
            .commitNow()
        return activity
    }

    @Test
    fun aKeywordListsTheHashtagsThatHoldItAndARowOpensTheHashtagsPage() {
        val activity = search("goal")
        // The lambda yields null while the adapter is empty, so polling goes on until at least one
        // row arrives.
        val list = SdkSession.runUntil(activity) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertNotNull("no hashtag rows", list)
        // Measure and layout bind the view holders; without them the lookup below returns null.
        list!!.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0) as HashtagViewHolder2
        // The title is shown with a leading '#', while the tag put in the intent below has none.
        assertEquals("#GoalOfTheWeek", row.binding.titleView.text.toString())
        assertEquals("3", row.binding.subtitleView.text.toString())

        row.itemView.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.telvora_miririasdk://hashtag", opened.dataString)
        assertEquals("GoalOfTheWeek", opened.getStringExtra("hashtag_title"))
        // Resolving the intent through the package manager checks that the hashtag URI maps to
        // HashtagDetailActivity in the manifest, not merely that an intent was started.
        assertEquals("com.miriria.hashtag.ui.HashtagDetailActivity",
            activity.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    @Test
    fun aSecondListReplacesTheRowsShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The adapter is attached to a plain RecyclerView, so this test needs no fragment and no
        // server data.
        val adapter = SuggestionAdapter(activity)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Builds a minimal item with the title repeated in three string fields and every other
        // field empty or fixed.
        fun tag(title: String) = DiscoverHashtagItemInfo(true, 1, emptyList(), "", "", "", "", "", title, title, title, "", "", "", "")
        adapter.updateItems(mutableListOf(tag("Old")))
        // Layout after each update rebinds position 0. If the second list were appended instead of
        // replacing the first, position 0 would still show "#Old".
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        adapter.updateItems(mutableListOf(tag("New")))
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals("#New", (list.findViewHolderForAdapterPosition(0) as HashtagViewHolder2).binding.titleView.text.toString())
    }

    @Test
    fun aRecreatedTabStillListsItsKeywordsHashtags() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HashtagSearchFragment.newInstance("goal")).commitNow()
        // recreate() destroys the activity and rebuilds it. The fragment manager restores the
        // fragment instead of newInstance making it again, so the row appears only if the fragment
        // gets its keyword back from saved state.
        val activity = controller.recreate().get()
        assertNotNull("no hashtag rows after recreation", SdkSession.runUntil(activity) {
            // An exact count of 1 checks that the list is reloaded after restore, not duplicated.
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) == 1 }
        })
    }

    @Test
    fun aKeywordNoHashtagHoldsShowsTheNote() {
        // "offside" matches no hashtag, so titleView serves as the nothing-found note and the list
        // is hidden.
        val activity = search("offside")
        val note = SdkSession.runUntil(activity) {
            activity.findViewById<View>(R.id.titleView)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertNotNull("the nothing-found note is not shown", note)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recyclerView)!!.visibility)
    }
}
