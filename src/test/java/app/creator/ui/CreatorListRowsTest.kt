/*
 * Exercises two creator list adapters directly, without any screen. MusicAdapter's holders are
 * created and bound by hand for each position and their title text collected. ItemAdapter's
 * getView builds suggestion rows whose taps report to a recording listener. Before each test,
 * start runs the manifest providers and initializes the SDK and Fresco. The builders track and
 * hashtag fill only the fields the assertions read and leave the rest blank.
 */
package app.creator.ui

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.autosuggest.AutoSuggestionHashtagItem
import app.miriria.sdk.SdkInitializer
import app.resources2.ViewIds
import com.facebook.drawee.backends.pipeline.Fresco
import music.MusicInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.DeviceStartup

/**
 * The creator's list rows: a track's length as the add-music list shows it (seconds turned into
 * minutes:seconds, a length already in that form kept, an unreadable one left out), and a hashtag
 * suggestion ("#" before its title, its video count, a tap handing back the row).
 */
@RunWith(RobolectricTestRunner::class)
class CreatorListRowsTest {

    private lateinit var app: Application

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        DeviceStartup.runManifestProviders()
        SdkInitializer.initialize(app)
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
    }

    /**
     * The duration string serves as both the file name in the URI and the track's duration field;
     * "Anthem" is the field that ends up in the subtitle.
     */
    private fun track(duration: String) = MusicInfo("file:///tracks/$duration.mp3", "Anthem", "", duration, "", false)

    @Test
    fun trackLengthIsShownAsMinutesAndSeconds() {
        val adapter = MusicAdapter()
        adapter.addItems(listOf(track("125"), track("3:30"), track("long")))
        val parent = RecyclerView(app)
        // Each position gets its own holder of view type 0, and the bound title is the formatted
        // length: "125" seconds is 2 minutes 5 seconds, shown as "2:05".
        val shown = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            assertEquals("Anthem", holder.binding.subtitleText.text.toString())
            holder.binding.titleText.text.toString()
        }
        // "3:30" is already in minutes:seconds and is kept as is, while "long" cannot be read and
        // leaves the title empty.
        assertEquals(listOf("2:05", "3:30", ""), shown)
    }

    /**
     * The second argument is the video count and the eighth is the title; the two ids are derived
     * from the title.
     */
    private fun hashtag(title: String, videos: Int) = AutoSuggestionHashtagItem(
        "active", videos, "u1", "", "", "", "", title, "h-$title", "h-$title", "", "", "", "", 0, "", ""
    )

    @Test
    fun hashtagSuggestionShowsItsTagAndCountAndATapHandsBackTheRow() {
        val tapped = ArrayList<Int>()
        // A plain String row sits beside the hashtag, so the second getView shows what a row that
        // is not a hashtag gets.
        val items = arrayListOf<Any>(hashtag("DerbyDay", 12), "someone")
        val adapter = ItemAdapter(app, 0, 0, items, object : listeners.OnItemClickListener {
            override fun onItemClick(position: Int) {
                tapped.add(position)
            }
        })
        val parent = FrameLayout(app)
        val row = adapter.getView(0, null, parent)
        assertEquals("#DerbyDay", row.findViewById<TextView>(ViewIds.hashtag_name)!!.text.toString())
        assertEquals("12", row.findViewById<TextView>(ViewIds.plus_saw_creator_count)!!.text.toString())
        row.findViewById<android.view.View>(ViewIds.hashtag_item_root)!!.performClick()
        // The listener receives the row's position, 0, exactly once.
        assertEquals(listOf(0), tapped)

        val other = adapter.getView(1, null, parent)
        // The String row's root gets no click listener at all.
        assertFalse(other.findViewById<android.view.View>(ViewIds.hashtag_item_root)!!.hasOnClickListeners())
    }

    @Test
    fun suggestionsSetLaterAreTheRowsDrawn() {
        val adapter = ItemAdapter(app, 0, 0, arrayListOf<Any>(hashtag("DerbyDay", 12)), object : listeners.OnItemClickListener {
            override fun onItemClick(position: Int) {}
        })
        // setItems replaces the constructor's list, so position 1 is the second new item, "Kit".
        adapter.setItems(arrayListOf(hashtag("Anthem", 3), hashtag("Kit", 5)))
        val row = adapter.getView(1, null, FrameLayout(app))
        assertEquals("#Kit", row.findViewById<TextView>(ViewIds.hashtag_name)!!.text.toString())
    }
}
