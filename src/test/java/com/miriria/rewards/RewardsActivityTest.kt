/*
 * Checks that the rewards deep-link scheme resolves through the manifest to RewardsActivity, and
 * that the screen builds over a session validated against the local SdkServer. Each test starts
 * the server from sdk_data.json and validates the module against it before building the activity,
 * then stops the server afterwards. The second test switches the shared config model to an SDK
 * launch before building, which makes setup throw.
 */
package com.miriria.rewards

import android.content.Intent
import android.net.Uri
import app.launch.LaunchType
import app.session.SessionConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import sdkserver.SdkServer
import testsupport.SdkSession

/** The rewards screen opened the way the profile's rewards button opens it, after the module's validation. */
@RunWith(RobolectricTestRunner::class)
class RewardsActivityTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        // The server has to be running before SdkSession.start, because that call validates the
        // module against it.
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads the config model that Koin holds under the config_module qualifier, so a change made
     * here is what the activity reads when it is built.
     */
    private fun config() =
        KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel

    private fun rewardsIntent() = Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://rewards"))

    @Test
    fun theRewardsSchemeOpensTheScreenAndHomeLeadsToTheModulesHome() {
        val app = RuntimeEnvironment.getApplication()
        // resolveActivity answers from the manifest's intent filters, so this checks the rewards
        // scheme is declared for RewardsActivity.
        val resolved = app.packageManager.resolveActivity(rewardsIntent(), 0)
        assertEquals(RewardsActivity::class.java.name, resolved!!.activityInfo.name)

        // setup() drives the activity through create, start and resume, so the container view
        // exists once it returns.
        val activity = Robolectric.buildActivity(RewardsActivity::class.java, rewardsIntent()).setup().get()
        assertNotNull(activity.findViewById(com.telvora.R.id.sdkrewards_container))

        // APP launch without a home URL: back to the module's home, prefixed with the package.
        activity.onHomeClick()
        // The home intent was started by the activity, so it is read from that activity's shadow.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals("com.telvora_miririasdk://home", home.dataString)
        assertEquals("rewards_feed_redirection", home.getStringExtra("from"))
    }

    @Test
    fun anSdkLaunchWithoutASignedInUserIsRefused() {
        config().launchType = LaunchType.SDK
        // runCatching keeps any exception thrown during setup so its message can be checked; the
        // assertion message prints it, or null if nothing was thrown.
        val error = runCatching {
            Robolectric.buildActivity(RewardsActivity::class.java, rewardsIntent()).setup()
        }.exceptionOrNull()
        assertTrue("$error", error?.message?.contains("logged-in") == true)
    }
}
