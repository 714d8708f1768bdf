/*
 * Tests the music picker fragment inside CreatorActivity against a local SdkServer. Each test
 * starts a session, signs a user in and grants the camera permissions, then launches the creator
 * by its scheme and adds the fragment. It then finds the fragment with waitFor. The first test
 * reads row titles through view holders and checks row geometry and colour contrast. It then
 * filters by search text and uses a sound. The second test stops the server first and checks the
 * offline view. tearDown signs out and stops the server.
 */
package com.miriria.creator.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.binding4.SearchShimmerBinding
import app.camera.CameraFragment
import app.common.util.getSelectedAudioPath
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.creator.base.CameraPermissions
import com.telvora.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer
import testsupport.SdkSession
import java.io.File

/**
 * The add-music screen the camera screens open: it lists the sound library from the backend
 * stand-in, narrows it by the search text, and a sound's "use" downloads its file to where the
 * camera screens play it from, names it as the chosen sound and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class AddMusicFragmentTest {
    /**
     * A getter, so each read fetches the current test's application rather than a cached one.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SoLoader.setInTestMode()
        // Initialising Fresco a second time in the same process is skipped when an earlier test
        // already did it.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
    }

    @After
    fun tearDown() {
        SdkSession.signOut()
        server.stop()
    }

    /**
     * Idles the main looper, then retries what every 10 ms for up to 30 s and returns its first
     * non-null result, or null on timeout. Boolean checks use takeIf { it } so that false keeps it
     * waiting.
     */
    private fun <T> waitFor(what: () -> T?): T? {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun RecyclerView.titles(): List<String> {
        // measure(0, 0) is unspecified both ways; laying out at 480 by 2000 binds holders for the
        // rows that fit, and mapNotNull drops positions without one.
        measure(0, 0); layout(0, 0, 480, 2000)
        return (0 until (adapter?.itemCount ?: 0)).mapNotNull {
            (findViewHolderForAdapterPosition(it) as? app.creator.ui.MusicAdapter.MusicViewHolder)?.binding?.subtitleText?.text?.toString()
        }
    }

    @Test
    fun listsTheLibrarysSoundsSearchesThemAndUsingOneDownloadsItAsTheChosenSound() {
        SdkSession.start(server)
        SdkSession.signIn("singer1")
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        creator.addFragment(AddMusicFragment.newInstance())
        val music = waitFor { creator.supportFragmentManager.fragments.filterIsInstance<AddMusicFragment>().firstOrNull() }!!
        val views = androidx.databinding.DataBindingUtil.getBinding<SearchShimmerBinding>(music.requireView())!!

        val list = views.listView
        // Keeps polling until both rows are bound, since the list may first appear empty or
        // partial.
        assertEquals(listOf("Club anthem", "Terrace drums"), waitFor { list.titles().takeIf { it.size == 2 } })
        // a row's name and length stand beside its picture, and its use and play controls are drawn and named
        val row = (list.findViewHolderForAdapterPosition(0) as app.creator.ui.MusicAdapter.MusicViewHolder).binding
        // Each text's left edge at or past the card's right edge means the texts sit beside the
        // picture without overlap.
        for (text in listOf(row.subtitleText, row.titleText)) assertTrue(text.left >= row.cardView.right)
        for (control in listOf(row.leadingImage, row.secondaryImage)) {
            assertNotNull(control.drawable)
            assertTrue(!control.contentDescription.isNullOrBlank())
            assertTrue(control.left >= row.subtitleText.right)
        }
        val page = (creator.window.decorView.background as android.graphics.drawable.ColorDrawable).color
        val play = (row.secondaryImage.drawable as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        // 3.0 is the usual contrast minimum for graphics against the page; the search text below
        // is held to 4.5, the one for text.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(play, page) >= 3.0)

        // Typing narrows the list to the matching sounds.
        views.searchInput.setText("drum")
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(views.searchInput.currentTextColor,
            (views.searchInput.background as android.graphics.drawable.ColorDrawable).color) >= 4.5)
        assertEquals(listOf("Terrace drums"), waitFor { list.titles().takeIf { it == listOf("Terrace drums") } })

        // "Use" on the sound: its file is fetched to the camera screens' sound file, it becomes the chosen sound and the screen closes.
        val audio = File(creator.getSelectedAudioPath()!!)
        // Deleting first means exists() afterwards proves the use click wrote the file.
        audio.delete()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.leadingImage)!!.performClick()
        assertNotNull(waitFor { CameraFragment.soundTitle.takeIf { it == "Terrace drums" } })
        assertTrue(audio.exists())
        // Compares the first four bytes of the written file, read as text, to the expected marker,
        // so a file with other content fails.
        assertEquals("RIFF", String(audio.readBytes().copyOf(4)))
        // The screen counts as closed once no AddMusicFragment is left in the manager.
        assertNotNull(waitFor { creator.supportFragmentManager.fragments.none { it is AddMusicFragment }.takeIf { it } })
    }

    @Test
    fun withoutAConnectionTheScreenShowsItsOfflineViewInsteadOfTheList() {
        SdkSession.start(server)
        SdkSession.signIn("singer2")
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        // Stopping the server after the creator is up but before the fragment is added makes only
        // the fragment's own loading fail.
        server.stop()
        creator.addFragment(AddMusicFragment.newInstance())
        val music = waitFor { creator.supportFragmentManager.fragments.filterIsInstance<AddMusicFragment>().firstOrNull() }!!
        val views = androidx.databinding.DataBindingUtil.getBinding<SearchShimmerBinding>(music.requireView())!!
        assertNotNull(waitFor { (views.badgeView.visibility == android.view.View.VISIBLE).takeIf { it } })
        assertEquals(android.view.View.GONE, views.contentLayout.visibility)
        assertEquals(android.view.View.GONE, views.shimmerLayout.visibility)
        // A fresh server gives tearDown a running one to stop.
        server = SdkServer("sdkserver/sdk_data.json").start()
    }
}
