/*
 * The help page is opened the way the home navigation graph names it, inside a plain
 * FragmentActivity, with a fresh SdkServer and session before each test. openSupport registers the
 * graph and fragment navigators, inflates the graph, looks up the support destination and adds the
 * fragment it names, so the tests fail if the graph points elsewhere. Each test sets
 * AppState.isSyncing or the launch type before opening the page. tearDown puts isSyncing back and
 * stops the server.
 */
package app.info

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.launch.LaunchType
import app.miriria.sdk.SdkInitializer
import app.permission.AppState
import com.telvora.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * The help page as the home graph names it (support_fragment), opened in a validated session against
 * the backend stand-in: its toolbar follows AppState.isSyncing (which SdkInitializer sets for the
 * vertical feed), and its link leaves by the sign-up scheme unless the module runs as its own app.
 */
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() {
        // AppState is shared by every test in the process, so isSyncing is put back to false here.
        AppState.isSyncing = false
        server.stop()
    }

    /** Finds the support destination in the home graph and shows the fragment it names. */
    private fun openSupport(): Pair<FragmentActivity, HelpFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container gets an id distinct from android.R.id.content, so the fragment is added to
        // this container and not to the activity's content frame.
        val container = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        activity.setContentView(container)
        val provider = NavigatorProvider()
        // NavInflater needs a navigator for each element type the graph uses: the graph navigator
        // for the root and the fragment navigator for fragment destinations.
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, container.id))
        val graph = NavInflater(activity, provider).inflate(R.xml.plus_saw_home_navigation)
        // This cast fails if support_fragment is not a fragment destination. The next cast fails
        // if the destination names a class other than HelpFragment.
        val destination = graph.findNode(R.id.support_fragment) as FragmentNavigator.Destination
        val fragment = activity.supportFragmentManager.fragmentFactory
            .instantiate(activity.classLoader, destination.className) as HelpFragment
        // commitNow runs the transaction at once, so the fragment's views exist when openSupport
        // returns.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun theLinkOpensSignUpOutsideTheSdkLaunch() {
        AppState.isSyncing = false
        val (activity, fragment) = openSupport()
        assertNotNull("no back button in the idle toolbar", fragment.backButton)
        assertNull(fragment.toolbarContainer)

        // The !! fails the test if the itemTitle view is missing from the page.
        activity.findViewById<TextView>(R.id.itemTitle)!!.performClick()

        assertTrue(activity.isFinishing)
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("com.telvora_miririasdk://sign_up", opened.dataString)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun inTheSdkLaunchTheLinkOnlyCloses() {
        // The launch type is changed on the config module's shared model before the page opens.
        SdkInitializer.getConfigModule().value.configModel.launchType = LaunchType.SDK
        val (activity, _) = openSupport()

        activity.findViewById<TextView>(R.id.itemTitle)!!.performClick()

        assertTrue(activity.isFinishing)
        // Nothing is started in this launch type; the page only finishes the activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun inTheVerticalFeedSetupTheToolbarHasNoBackButton() {
        AppState.isSyncing = true
        val (activity, fragment) = openSupport()

        assertNull(fragment.backButton)
        assertNotNull(fragment.toolbarContainer)
        // The syncing toolbar has a TITLE_VIEW but no view with the BACK_BUTTON id.
        assertNotNull(activity.findViewById<TextView>(R.id.TITLE_VIEW))
        assertNull(activity.findViewById<ImageView>(R.id.BACK_BUTTON))
    }
}
