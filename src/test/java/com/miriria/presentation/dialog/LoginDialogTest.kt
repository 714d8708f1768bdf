package com.miriria.presentation.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import com.miriria.signup.activity.SignInActivity
import com.telvora.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The module's sign-up prompt (nothing in the module starts it; it is reached by class) after the
 * module's start: both its buttons open the sign-up scheme, which the manifest resolves to
 * SignInActivity, for a result; only a completed sign-up closes the prompt; "not now" closes it.
 */
@RunWith(RobolectricTestRunner::class)
class LoginDialogTest {

    private lateinit var server: SdkServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signUpOpensTheSchemeAndOnlyACompletedSignUpClosesThePrompt() {
        val prompt = Robolectric.buildActivity(LoginDialog::class.java, Intent(app, LoginDialog::class.java)).setup().get()

        prompt.findViewById<View>(R.id.tv_signup)!!.performClick()
        val signUp = shadowOf(prompt).nextStartedActivityForResult
        assertEquals(100, signUp.requestCode)
        assertTrue(signUp.intent.getBooleanExtra("redirect_login", false))
        assertEquals(100, signUp.intent.getIntExtra("login_req_code", -1))
        assertEquals(SignInActivity::class.java.name, app.packageManager.resolveActivity(signUp.intent, 0)!!.activityInfo.name)

        // a cancelled sign-up leaves the prompt open
        shadowOf(prompt).receiveResult(signUp.intent, Activity.RESULT_CANCELED, null)
        assertFalse(prompt.isFinishing)

        // the second button signs up without the redirect; a completed sign-up closes the prompt
        prompt.findViewById<View>(R.id.tv_signup_login)!!.performClick()
        val second = shadowOf(prompt).nextStartedActivityForResult
        assertFalse(second.intent.getBooleanExtra("redirect_login", true))
        shadowOf(prompt).receiveResult(second.intent, Activity.RESULT_OK, Intent())
        assertTrue(prompt.isFinishing)
    }

    @Test
    fun notNowClosesThePrompt() {
        val prompt = Robolectric.buildActivity(LoginDialog::class.java, Intent(app, LoginDialog::class.java)).setup().get()
        prompt.findViewById<View>(R.id.tv_not_now)!!.performClick()
        assertTrue(prompt.isFinishing)
    }
}
