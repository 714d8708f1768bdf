/*
 * Walks through a host app's launch of the video module under Robolectric and prints what each
 * step produces; it asserts only that a screen was opened. It starts a local SDK server from a
 * JSON data file, initializes the SDK and builds a configuration whose login callback only prints,
 * then launches. The started intent is resolved through the manifest to the validation activity.
 * That activity is run until it starts the next screen or finishes, and the resulting intent is
 * resolved to the home activity. The home activity is built so the test can read which bottom-bar
 * tabs are visible. The server is stopped in finally, whatever step fails.
 */
package app.miriria.sdk

import testsupport.DeviceStartup
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.telvora.R
import app.auth.LoginCallback
import app.launch.LaunchType
import com.miriria.config.login.MiriRiaSdkException
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer

/**
 * The README's host-app example: what a host does to open the video module, and no more.
 * Run: mvn -o -q -B test -Dtest=HostAppExample
 */
@RunWith(RobolectricTestRunner::class)
class HostAppExample {

    @Test
    fun main() {
        val server = SdkServer("sdkserver/sdk_data.json").start()
        try {
            val context = RuntimeEnvironment.getApplication()

            DeviceStartup.runManifestProviders()
            SdkInitializer.initialize(context)
            val sdk = SdkInitializer.SdkConfig.Builder()
                .setProjectId("club-project")
                .setSecretKey("club-secret")
                .setLoginCallback(object : LoginCallback {
                    override fun onHomeDestroyed() = println("host: SDK home closed")
                    override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) =
                        println("host: launch " + (if (launchedSuccessfully) "ok" else "failed: ${miriRiaSdkException?.errorCode} ${miriRiaSdkException?.errorMessage}"))
                    override fun onLoginRequested(needToOpenLoginScreen: Boolean) = println("host: SDK asks for the host's login")
                    override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) = println("host: sign-in $userLoginInfo")
                    override fun onSdkExit() = println("host: SDK exited")
                })
                .setDeeplinkAuthority("host.example")
                // This machine's stand-in backend instead of the vendor's.
                .apply { baseUrl = server.baseUrl() }
                .build()
            // The launch asks the platform to start an activity, which Robolectric records instead
            // of showing, so the intent can be read back next.
            sdk.launch(context, LaunchType.APP, null)

            val screen = shadowOf(context).nextStartedActivity
            assertNotNull("the SDK opened no screen", screen)
            println("screen: ${screen.dataString} (apiKey=${screen.getStringExtra("apiKey")})")
            // The configuration module holds the model that the launch filled, including the
            // bottom-bar menu entries printed here.
            val menu = SdkInitializer.getConfigModule().value.configModel.customNavigationMenu
            println("bottom bar configured: " + menu.values.joinToString(" | ") { it.title })

            // What Android then does with the scheme: the manifest names the validation screen,
            // which checks the keys with the backend and opens the SDK home by its scheme.
            val resolved = context.packageManager.resolveActivity(screen, 0)
            println("screen shown: ${resolved?.activityInfo?.name}")
            // The class comes from the manifest's resolution by name, so the activity that runs is
            // the one the scheme actually maps to.
            val validation = Robolectric.buildActivity(
                Class.forName(resolved!!.activityInfo.name).asSubclass(Activity::class.java), screen).setup().get()
            var next: Intent? = null
            // Validation answers asynchronously. The loop idles the main looper and polls for a
            // started activity every 10 ms, and stops when one appears, when the activity finishes
            // on its own, or after 30 seconds.
            val deadline = System.currentTimeMillis() + 30_000
            while (next == null && !validation.isFinishing && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(validation).nextStartedActivity
                Thread.sleep(10)
            }
            println("then: ${next?.dataString ?: "validation finished without opening home"}")

            // The home scheme resolves to the module's home; what its bottom bar then shows.
            val home = context.packageManager.resolveActivity(next!!, 0)!!.activityInfo.name
            SoLoader.setInTestMode() // Robolectric has no native libraries for the home screen's SoLoader start
            Fresco.initialize(context)
            val shown = Robolectric.buildActivity(Class.forName(home).asSubclass(Activity::class.java), next).setup().get()
            // Each pair is a tab container and its title view. Only visible containers are kept,
            // so the printed list shows which of the five slots the configuration filled.
            val tabs = listOf(R.id.firstItem to R.id.firstTitle, R.id.secondItem to R.id.secondTitle, R.id.thirdItem to R.id.thirdTitle,
                R.id.fourItem to R.id.fourTitle, R.id.fiveItem to R.id.fiveTitle)
                .filter { (item, _) -> shown.findViewById<View>(item)!!.visibility == View.VISIBLE }
                .map { (_, title) -> shown.findViewById<TextView>(title)!!.text }
            println("home: $home, tabs: " + tabs.joinToString(" | "))
        } finally {
            server.stop()
        }
    }
}
