/*
 * Drives the module's sign-in flow through its real views: every test opens SignInActivity from
 * the sign-up scheme, types and clicks by view id, and waits through SdkSession.runUntil, where
 * the lambda returns null to mean "not yet". One server serves the whole class, so accounts
 * created in one test stay for later ones, which is why each test uses its own addresses. Known
 * accounts are made directly through SignUpUseCase before the e-mail step, so the flow treats them
 * as existing users.
 */
package signup

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.miriria.signup.activity.SignInActivity
import com.telvora.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import sdkserver.SdkServer
import session.UserSession
import auth.request.SignUpRequest
import app.model.login.SocialLogInReq
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import v2.SignUpUseCase
import testsupport.SdkSession

/**
 * The module's sign-up and sign-in screens as a user meets them after the module starts: the
 * sign-up scheme opens SignInActivity on the e-mail check, which refuses a malformed address with
 * its message, sends a new address to the sign-up form and a known one to sign-in; sign-in with
 * the right password stores the session and hands over to home, a wrong one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {

    companion object {
        /**
         * Started once before the first test and stopped after the last; its records, such as
         * sessions and reset mails, build up across tests.
         */
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * A getter rather than a stored field, so each use reads the application Robolectric sets up
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs out again: the module's session outlives a test, and later tests start as a guest. */
    @After
    fun signOut() {
        // The session comes from the Koin container and so is shared with the screens; logged-in
        // flag, token and user are all reset.
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        runBlocking { session.setLoggedIn(false) }
        session.saveUserAccessToken(null)
        session.clearUser()
    }

    /**
     * Order matters: the native library folder must exist before the screen starts, and the
     * session must point at the server before the activity is built.
     */
    private fun openSignUpScheme(): SignInActivity {
        // A device has a native library folder, which SoLoader (Fresco) reads when the screen starts.
        app.applicationInfo.nativeLibraryDir = java.nio.file.Files.createTempDirectory("native-libs").toString()
        SdkSession.start(server)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${app.packageName}_miririasdk://signup"))
        // Robolectric builds the activity named in the call without resolving the intent, so this
        // check proves the manifest maps the scheme to SignInActivity.
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(SignInActivity::class.java.name, resolved?.activityInfo?.name)
        return Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get()
    }

    /**
     * The !! makes a missing view fail the test at once with a null pointer error instead of a
     * silent no-op.
     */
    private fun FragmentActivity.type(id: Int, text: String) {
        findViewById<EditText>(id)!!.setText(text)
    }

    private fun FragmentActivity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
    }

    /**
     * The lambdas written as "if (condition) true else null" turn a boolean check into this
     * null-means-wait convention.
     */
    private fun <T> FragmentActivity.await(done: () -> T?): T? = SdkSession.runUntil(this, done)

    /**
     * Returns whichever fragment currently fills the container; typed as Any? so callers test it
     * with is or as?.
     */
    private fun FragmentActivity.shown(): Any? = supportFragmentManager.findFragmentById(R.id.sign_in_container)

    @Test
    fun malformedEmailIsRefusedWithTheScreensMessage() {
        val activity = openSignUpScheme()
        assertTrue(activity.shown() is EmailValidationFragment)
        activity.type(R.id.formEditText, "not-an-address")
        activity.click(R.id.formHeadingText)
        // Read straight after the click with no wait, so the refusal is expected to show its
        // message synchronously.
        assertEquals(app.getString(R.string.email_validation_error), ShadowToast.getTextOfLatestToast())
    }

    /** WCAG contrast ratio of two opaque colours. */
    private fun contrast(a: Int, b: Int): Double {
        // Takes red, green and blue from bits 16, 8 and 0, scales each to 0..1, linearises it,
        // then weights the three channels into relative luminance.
        fun lum(c: Int) = listOf(c shr 16, c shr 8, c).map { (it and 0xFF) / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, bl) -> 0.2126 * r + 0.7152 * g + 0.0722 * bl }
        // Putting the larger luminance on top makes the result independent of argument order and
        // never below 1.
        return (maxOf(lum(a), lum(b)) + 0.05) / (minOf(lum(a), lum(b)) + 0.05)
    }

    /** The colour a view's background paints at its centre, as the screen draws it. */
    private fun backgroundAtCentre(view: View): Int {
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.background.apply { setBounds(0, 0, view.width, view.height) }.draw(android.graphics.Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEmailStepsButtonWordAndFieldHintStandOutFromWhatTheyAreDrawnOn() {
        val activity = openSignUpScheme()
        val button = activity.findViewById<android.widget.TextView>(R.id.formHeadingText)!!
        assertTrue(contrast(button.currentTextColor, backgroundAtCentre(button)) >= 4.5)
        val field = activity.findViewById<EditText>(R.id.formEditText)!!
        // The hint is measured against the root layout's background, the surface the field is
        // drawn on; its bar is 3:1, lower than the 4.5:1 for the button word.
        assertTrue(contrast(field.currentHintTextColor, backgroundAtCentre(activity.findViewById(R.id.formRootLayout)!!)) >= 3.0)
    }

    @Test
    fun newUserSignsUpThenSignsIn() {
        val activity = openSignUpScheme()
        activity.type(R.id.formEditText, "zoe@fans.example")
        activity.click(R.id.formHeadingText)
        // A new address moves the flow from the e-mail step to the sign-up form.
        assertNotNull("a new address opens the sign-up form", activity.await { activity.shown() as? SignupFragment })

        val form = androidx.databinding.DataBindingUtil.getBinding<app.binding3.SignUpBinding>(
            (activity.shown() as SignupFragment).requireView())!!
        form.nameInput.setText("Zoe Fan")
        form.emailInput.setText("zoe@fans.example")
        // The binding's field names do not match their roles on screen.
        form.confirmPasswordInput.setText("zoe_fan")   // the user name field
        form.passwordInput.setText("goal-2026")
        form.termsCheckBox.isChecked = true
        // the user name is checked with the server half a second after typing stops
        activity.await { if (form.avatarImage.visibility == View.VISIBLE) true else null }
        form.subtitleText.performClick()
        assertNotNull("signing up opens sign-in", activity.await { activity.shown() as? SignInFragment })

        activity.type(R.id.signInEmailInput, "zoe@fans.example")
        activity.type(R.id.signInPasswordInput, "goal-2026")
        activity.click(R.id.signInSubtitleText)
        // nextStartedActivity consumes the recorded intent, so polling it returns the handover to
        // home once it has been started.
        val home = activity.await { shadowOf(activity).nextStartedActivity }
        assertEquals("${app.packageName}_miririasdk://home", home?.dataString)
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        assertTrue(session.isLoggedIn())
        // The stored token must match a session the server actually issued, not just any saved
        // value.
        assertTrue(server.sessions().any { it.token == session.getUserAccessToken() })
    }

    @Test
    fun wrongPasswordIsRefused() {
        val activity = openSignUpScheme()
        runBlocking {
            // first() blocks until the use case emits once, so the account exists before the
            // e-mail step asks about the address.
            KoinJavaComponent.get<SignUpUseCase>(SignUpUseCase::class.java).execute(
                SignUpRequest("right-password", "ann@fans.example", "Ann Fan", "device-1", "android", "free", true, "ann_fan", "", "")
            ).first()
        }
        activity.type(R.id.formEditText, "ann@fans.example")
        activity.click(R.id.formHeadingText)
        assertNotNull(activity.await { activity.shown() as? SignInFragment })
        activity.type(R.id.signInEmailInput, "ann@fans.example")
        activity.type(R.id.signInPasswordInput, "wrong-password")
        activity.click(R.id.signInSubtitleText)
        assertEquals(app.getString(R.string.incorrect_password),
            activity.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.incorrect_password) } })
    }

    @Test
    fun forgotPasswordMailsTheAddress() {
        val activity = openSignUpScheme()
        runBlocking {
            KoinJavaComponent.get<SignUpUseCase>(SignUpUseCase::class.java).execute(
                SignUpRequest("pw-dan-2026", "dan@fans.example", "Dan Fan", "device-1", "android", "free", true, "dan_fan", "", "")
            ).first()
        }
        activity.type(R.id.formEditText, "dan@fans.example")
        activity.click(R.id.formHeadingText)
        assertNotNull(activity.await { activity.shown() as? SignInFragment })
        activity.type(R.id.signInEmailInput, "dan@fans.example")
        activity.click(R.id.signInTitleText)
        // The fragment is matched by its simple class name, as its class is not referenced here.
        assertNotNull(activity.await { activity.shown()?.takeIf { it.javaClass.simpleName == "ForgotPasswordFragment2" } })
        activity.type(R.id.forgot_passwordInputField, "dan@fans.example")
        activity.click(R.id.forgot_passwordTitleText)
        // Waits until the server's reset mails include this address, then expects the flow to
        // return to sign-in.
        assertNotNull("the reset mail went out", activity.await { server.resetMails().takeIf { "dan@fans.example" in it } })
        assertNotNull("back on sign-in", activity.await { activity.shown() as? SignInFragment })
    }

    /**
     * Facebook's login and profile services can't be reached here, so the profile it answers is
     * given as the sign-in screen builds it from one without an e-mail address: the screen hands
     * the request to the e-mail step, which completes the social sign-in against the stand-in.
     */
    @Test
    fun facebookSignInWithoutEmailIsCompletedOnTheEmailStep() {
        val activity = openSignUpScheme()
        val facebookProfile = SocialLogInReq(
            email = "null", fullName = "Eve Fan", userId = "fb-77", userName = "",
            profileImageUrl = "https://graph.facebook.com/fb-77/picture?type=large", deviceId = "device-2",
            deviceType = "android", type = core.SignupType.LOGIN.value, socialType = core.SocialType.FACEBOOK.value,
            termConditionAccepted = true, metaKeys = "")
        // commitNow adds the e-mail step at once, over the fragment already in the container,
        // under a tag used to look it up below.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.sign_in_container, EmailVerifyFragment.create(facebookProfile), EmailVerifyFragment::class.java.name)
            .commitNow()
        // Runs posts queued on the main thread so the new fragment's view is fully set up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the e-mail step covers the screen it was added over and takes the taps made on it
        val step = activity.supportFragmentManager.findFragmentByTag(EmailVerifyFragment::class.java.name)!!.requireView()
        // The cast assumes a plain colour background; any other drawable fails the test here.
        val cover = (step.background as android.graphics.drawable.ColorDrawable).color
        // A fully opaque cover hides the screen beneath, which is why the heading's contrast is
        // measured against this colour alone.
        assertEquals(255, android.graphics.Color.alpha(cover))
        // A clickable root consumes taps, so they do not reach the fragment underneath.
        assertTrue(step.isClickable)
        val heading = activity.findViewById<android.widget.TextView>(R.id.email_verifyHeaderText)!!
        assertTrue(contrast(heading.currentTextColor, cover) >= 4.5)
        activity.type(R.id.email_verifyInputField, "eve@fans.example")
        activity.click(R.id.email_verifyTitleText)
        val home = activity.await { shadowOf(activity).nextStartedActivity }
        assertEquals("${app.packageName}_miririasdk://home", home?.dataString)
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        // The token may be stored after home starts, so this waits until it is set and matches a
        // server session.
        assertNotNull(activity.await { session.getUserAccessToken()?.takeIf { token -> server.sessions().any { it.token == token } } })
        assertTrue(session.isLoggedIn())
    }

    @Test
    fun takenUserNameIsRefusedOnTheSignUpForm() {
        val activity = openSignUpScheme()
        runBlocking {
            KoinJavaComponent.get<SignUpUseCase>(SignUpUseCase::class.java).execute(
                SignUpRequest("pw-cat-2026", "cat@fans.example", "Cat Fan", "device-1", "android", "free", true, "cat_fan", "", "")
            ).first()
        }
        activity.type(R.id.formEditText, "kit@fans.example")
        activity.click(R.id.formHeadingText)
        assertNotNull(activity.await { activity.shown() as? SignupFragment })
        val form = androidx.databinding.DataBindingUtil.getBinding<app.binding3.SignUpBinding>(
            (activity.shown() as SignupFragment).requireView())!!
        // a typed e-mail first fills in a suggested user name
        form.emailInput.setText("kit@fans.example")
        // Waits for the suggested name to appear before replacing it, so a late suggestion cannot
        // overwrite the name typed next.
        assertNotNull(activity.await { form.confirmPasswordInput.text.toString().ifEmpty { null } })
        // Differs from the registered name only in letter case, and the test expects the server to
        // report it taken.
        form.confirmPasswordInput.setText("CAT_fan")   // the user name field
        // the form asks the server once typing has paused for half a second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        val taken = app.getString(R.string.plus_username_taken)
        assertEquals(taken, activity.await { form.optionOneText.text.toString().takeIf { it == taken && form.optionOneText.visibility == View.VISIBLE } })

        form.nameInput.setText("Kit Fan")
        form.passwordInput.setText("goal-2026")
        form.termsCheckBox.isChecked = true
        form.subtitleText.performClick()
        // Submitting with a taken name is refused at once with the required-name message rather
        // than being sent.
        assertEquals(app.getString(R.string.plus_username_required), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aReplyForTheUserNameTypedBeforeIsNotShownForTheNewOne() {
        val activity = openSignUpScheme()
        runBlocking {
            KoinJavaComponent.get<SignUpUseCase>(SignUpUseCase::class.java).execute(
                SignUpRequest("pw-max-2026", "max@fans.example", "Max Fan", "device-1", "android", "free", true, "max_fan", "", "")
            ).first()
        }
        activity.type(R.id.formEditText, "liv@fans.example")
        activity.click(R.id.formHeadingText)
        assertNotNull(activity.await { activity.shown() as? SignupFragment })
        val form = androidx.databinding.DataBindingUtil.getBinding<app.binding3.SignUpBinding>(
            (activity.shown() as SignupFragment).requireView())!!
        form.emailInput.setText("liv@fans.example")
        assertNotNull(activity.await { form.confirmPasswordInput.text.toString().ifEmpty { null } })
        // Taken by the account created above, so its answer would show the taken message.
        form.confirmPasswordInput.setText("max_fan")   // taken; the check goes out after half a second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        form.confirmPasswordInput.setText("liv_fan_2026")   // typed on before the answer came back
        // the answer for "max_fan" arrives while the new name's check still waits
        assertNotNull(activity.await { if (form.secondProgress.visibility == View.GONE) true else null })
        assertTrue("the free name is not shown as taken", form.optionOneText.visibility != View.VISIBLE)
        // the new name's own answer is still applied
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // The new name must end accepted, shown by the avatar image, with no taken message.
        assertNotNull(activity.await { if (form.secondProgress.visibility == View.GONE && form.avatarImage.visibility == View.VISIBLE) true else null })
        assertTrue(form.optionOneText.visibility != View.VISIBLE)
    }

    @Test
    fun theTermsLinkOnTheSignInFormOpensTheTermsPage() {
        val activity = openSignUpScheme()
        activity.type(R.id.formEditText, "ted@fans.example")
        activity.click(R.id.formHeadingText)
        assertNotNull(activity.await { activity.shown() as? SignupFragment })
        (activity.shown() as SignupFragment).requireView().findViewById<View>(R.id.headerOptionTitle)!!.performClick()
        assertNotNull(activity.await { activity.shown() as? SignInFragment })
        val terms = activity.findViewById<android.widget.TextView>(R.id.termsText)!!
        val text = terms.text as android.text.Spanned
        // single fails the test unless exactly one clickable span covers the terms text.
        val link = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
            .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == app.getString(R.string.terms_and_conditions) }
        // Calling the span's onClick directly stands in for a tap on that part of the text.
        link.onClick(terms)
        val page = shadowOf(activity).nextStartedActivity
        // The intent the link started is replayed into a real WebViewActivity so its loaded
        // address can be read.
        val web = Robolectric.buildActivity(com.miriria.presentation.activities.WebViewActivity::class.java, page).setup().get()
        val view = web.findViewById<android.webkit.WebView>(R.id.webContent)
        assertEquals("https://host.example/terms", activity.await { shadowOf(view).lastLoadedUrl })
    }
}
