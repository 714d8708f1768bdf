/*
 * Tests PermissionActivity, which gathers camera and media-reading permissions before opening the
 * creator scheme. Before each test the SDK is initialised and launched with a no-op LoginCallback,
 * and the validation screen that the launch starts is popped, so later nextStartedActivity reads
 * see only this screen's intents. Without permissions the screen shows a message and stays open.
 * With them, either at start or after the request result, it opens the creator scheme and
 * finishes. One test replaces the session's ConfigModel, and restoreConfig puts the old model back
 * afterwards.
 */
package com.miriria.presentation.activities

import android.Manifest
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.auth.LoginCallback
import app.launch.LaunchType
import app.miriria.sdk.SdkInitializer
import app.session.SessionConfig
import com.app.usecase.config.ConfigModel
import com.google.gson.Gson
import com.miriria.config.login.MiriRiaSdkException
import com.telvora.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    /**
     * Every callback method does nothing. Launching the SDK needs a callback, but these tests
     * check none of its calls.
     */
    private object NoOpCallback : LoginCallback {
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onSdkExit() {}
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by the test that replaces the config; while it stays null there is nothing to
     * restore.
     */
    private var savedConfig: ConfigModel? = null

    @Before
    fun launchSdk() {
        SdkInitializer.initialize(app)
        SdkInitializer.SdkConfig.Builder().setProjectId("p").setSecretKey("s")
            .setLoginCallback(NoOpCallback).setDeeplinkAuthority("host.example")
            .build().launch(app, LaunchType.APP, null)
        shadowOf(app).nextStartedActivity  // the validation screen
    }

    @After
    fun restoreConfig() {
        // Writes the saved model back into the SessionConfig that Koin resolves under the
        // config_module qualifier.
        savedConfig?.let { KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel = it }
    }

    @Test
    fun withoutPermissionsTheScreenAsksAndStays() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

        val message = activity.findViewById<TextView>(R.id.messageText)!!.text.toString()
        assertTrue(message, message.contains("Telvora"))
        assertFalse(activity.isFinishing)
        // Null means the screen started nothing, not even the permission request.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withPermissionsGrantedItOpensTheCreatorWithTheExtras() {
        // All four permissions are granted before the activity is built, so the screen skips the
        // request and goes straight on.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        val start = Intent(app, PermissionActivity::class.java).putExtra("hashtag", "goal")
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, start).setup().get()

        // The creator intent must carry the hashtag extra copied from the intent that started this
        // screen.
        val creator = shadowOf(activity).nextStartedActivity
        assertEquals("com.telvora_miririasdk://creator", creator.dataString)
        assertEquals("goal", creator.getStringExtra("hashtag"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theButtonAsksForTheMissingPermissionsAndOpensTheCreatorOnceGranted() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val needed = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )

        activity.findViewById<View>(R.id.actionButton)!!.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // The request must list all four permissions, in this order.
        assertEquals(needed.toList(), asked?.requestedPermissions?.toList())
        // requestPermissions starts the system permission intent, which the shadow records as a
        // started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        assertFalse(activity.isFinishing)

        shadowOf(app).grantPermissions(*needed)
        // IntArray(needed.size) is all zeros, and zero is PERMISSION_GRANTED for each entry. The
        // recorded request code is passed back so the result matches the screen's own request.
        activity.onRequestPermissionsResult(asked!!.requestCode, needed, IntArray(needed.size))
        assertEquals("com.telvora_miririasdk://creator", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBlankButtonColourInTheThemeGivesTheButtonTheDefaultColour() {
        val config = KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module"))
        // Saved before the overwrite so restoreConfig can put it back after the test.
        savedConfig = config.configModel
        // A model whose only field set is themeConfig.appColor.buttonColor, and it is blank.
        config.configModel = Gson().fromJson("""{"themeConfig":{"appColor":{"buttonColor":""}}}""", ConfigModel::class.java)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

        val background = activity.findViewById<View>(R.id.actionButton)!!.background as GradientDrawable
        // With a blank theme colour, the button's GradientDrawable must fall back to this fixed
        // default colour.
        assertEquals(0xFF0B6FD8.toInt(), background.color!!.defaultColor)
    }
}
