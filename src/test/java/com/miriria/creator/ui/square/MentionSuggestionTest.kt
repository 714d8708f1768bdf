/*
 * Drives the creator activity from a picked picture, through the crop screen, to the post screen,
 * and checks that the caption suggests people for a partial '@' word. setUp starts a fresh
 * SdkServer from its square data file and puts the image pipeline into test mode. It then signs in
 * two accounts one after the other. The test types into the caption, waits until the caption's
 * adapter has rows, and builds each row with getView. It finds the row whose texts hold both the
 * full name and the @user name, then clicks it. tearDown signs out, empties the shared
 * picked-content holder and stops the server.
 */
package com.miriria.creator.ui.square

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.creator.ui.CreatorActivity
import com.miriria.creator.ui.CropImageFragment
import com.telvora.R
import helper.PostContentDataHolder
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
import testsupport.ScreenProbe
import testsupport.SdkSession

/**
 * The post screen's caption: a word starting with '@' searches people, and each suggestion row shows the person
 * (full name and @user name, as the tag-people list draws a person); picking one puts the mention in the caption.
 */
@RunWith(RobolectricTestRunner::class)
class MentionSuggestionTest {

    /**
     * A getter rather than a stored value, so each access returns the application Robolectric
     * created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        // Each test gets its own server, and it must be running before SdkSession.start is pointed
        // at it.
        server = SdkServer("sdkserver/sdk_square_data.json").start()
        // SoLoader is put into test mode before Fresco starts, since Fresco loads native code
        // through it.
        SoLoader.setInTestMode()
        // The guard keeps Fresco from being initialized twice when several tests share the
        // process.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        SdkSession.start(server)
        SdkSession.signIn("mia9")
        SdkSession.signIn("poster8")
    }

    @After
    fun tearDown() {
        SdkSession.signOut()
        // PostContentDataHolder outlives the activity, so it is emptied here to keep this test's
        // picture out of the next test.
        PostContentDataHolder.clear()
        server.stop()
    }

    /**
     * Wraps SdkSession.runUntil with a null first argument so each wait reads as until { ... };
     * the result is nullable, so callers assert on it or force it with !!.
     */
    private fun <T> until(done: () -> T?): T? = SdkSession.runUntil(null, done)

    @Test
    fun aMentionSuggestionShowsThePersonAndPickingItMentionsThem() {
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        // Writes a 40x30 PNG into the cache dir so the crop screen has a real file to load from a
        // file Uri.
        val picture = java.io.File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        creator.loadFragment(CropImageFragment.newInstance(Uri.fromFile(picture).toString(), ""))
        // Idles the main looper so the fragment transaction commits before the container is read
        // on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        val crop = creator.supportFragmentManager.findFragmentById(R.id.we_creator_content) as CropImageFragment
        // The continue click is made only once the crop view holds a decoded bitmap.
        until { crop.binding.cropView.imageBitmap }
        // subtitleText serves as the crop screen's continue control.
        crop.binding.subtitleText.performClick()
        // Each pass idles the looper again, so the wait ends as soon as the committed screen is a
        // PostVideoFragment.
        val post = until {
            shadowOf(Looper.getMainLooper()).idle()
            creator.supportFragmentManager.findFragmentById(R.id.we_creator_content) as? PostVideoFragment
        }!!
        val caption = post.binding!!.autoCompleteField
        // The text ends in a partial '@' word, which is what the caption searches on.
        caption.setText("Great goal @mi")
        // An adapter with no rows counts as not ready, so the wait ends only once at least one
        // suggestion is present.
        val adapter = until { caption.adapter?.takeIf { it.count > 0 } }
        assertNotNull("no one was suggested", adapter)
        // Each row is built fresh, with no recycled view and a new FrameLayout as parent, so its
        // texts can be read without a window.
        val rows = (0 until adapter!!.count).map { adapter.getView(it, null, FrameLayout(app)) }
        val texts = rows.map { ScreenProbe.texts(it) }
        // A row matches only when both the full name and the handle appear in it; a row holding
        // just one of them does not count.
        val mia = texts.indexOfFirst { it.containsAll(listOf("Fan mia9", "@mia9")) }
        assertTrue(texts.toString(), mia >= 0)

        rows[mia].performClick()
        // Going from "Great goal @mi" to "Great goal @mia9 " shows that the partial word is
        // replaced rather than appended to, and that a trailing space follows the handle.
        assertEquals("Great goal @mia9 ", caption.text.toString())
    }
}
