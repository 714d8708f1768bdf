/*
 * Checks under Robolectric that the settings help row opens a web page fragment whose title and
 * loaded address come from the server's data file. Each test starts the server and a session
 * against it, and tears both down afterwards, signing out before the server stops. Every wait goes
 * through SdkSession.runUntil with a lambda that yields null until the awaited thing exists.
 */
package profile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics2.prefixWithPackage
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.creator.ui.WebViewFragment
import com.miriria.profile.ProfileActivity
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

/** The settings' help row opens the help and support page, which loads the project's page from the backend. */
@RunWith(RobolectricTestRunner::class)
class SupportPageTest {

    private lateinit var server: SdkServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SoLoader.setInTestMode()
        // Fresco keeps static state that can outlive an earlier test in the same process, so it is
        // initialised only when not yet set up.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        SdkSession.start(server)
    }

    /**
     * Signing out comes before stopping the server, while the session can still reach it.
     */
    @After
    fun tearDown() {
        SdkSession.signOut()
        server.stop()
    }

    /**
     * Walks depth first, with each fragment followed by its own children; a fragment without
     * children yields an empty list.
     */
    private fun Fragment.allChildren(): List<Fragment> =
        childFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }

    /**
     * The help page can sit inside another fragment, so the search covers nested fragments too and
     * returns the first of type T, or null.
     */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }.filterIsInstance<T>().firstOrNull()

    @Test
    fun theHelpRowOpensTheSupportPageWithTheProjectsPage() {
        val me = SdkSession.signIn("hal9")
        // The extra asks the profile screen to open straight on its settings section.
        val more = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.plus_saw_presentation_scheme_my_profile).prefixWithPackage(app)))
            .putExtra("USER_ID", me)
            .putExtra("my_profile_to", "more")
        val settings = Robolectric.buildActivity(ProfileActivity::class.java, more).setup().get()
        val help = SdkSession.runUntil(settings) { settings.findViewById<View>(R.id.sdkaccount_settings_help) }
        assertNotNull("the settings did not open", help)
        help!!.performClick()
        // A fragment found before its view is created is skipped, so requireView below cannot fail
        // for that reason.
        val page = SdkSession.runUntil(settings) { settings.find<WebViewFragment>()?.takeIf { it.view != null } }
        assertNotNull("the help row did not open the support page", page)
        val view = page!!.requireView()
        assertEquals("Help and support", view.findViewById<TextView>(R.id.sdkprofile_sw_title)!!.text.toString())
        val web = view.findViewById<WebView>(R.id.sdkprofile_sw_web)!!
        val loaded = SdkSession.runUntil(settings) { shadowOf(web).lastLoadedUrl }
        assertEquals("https://host.example/about", loaded)
    }
}
