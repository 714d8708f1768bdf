/*
 * Checks PasswordValidator.getNavMenuMode, which picks the home screen's UgcLayoutType from a
 * ConfigData's UGC switches, a ConfigModel's bottom-bar flag and a UserSession that is signed in,
 * signed out or null. The model and session helpers build the last two inputs, and each assertion
 * changes one input at a time.
 */
package util

import app.config.ConfigData
import app.miriria.sdk.SdkInitializer
import app.ugc.UgcLayoutType
import com.app.usecase.config.ConfigModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.UserSession
import com.app.usecase.config.Userinfo
import kotlinx.coroutines.runBlocking

/**
 * Which bottom bar the home screen gets from the project's UGC switches, the host's bottom-bar
 * setting and whether the user is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordValidatorTest {

    /**
     * Robolectric's application context, passed to both SdkInitializer and UserSession.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A ConfigModel with only its bottom-bar flag set; every other setting keeps the default its
     * constructor gives.
     */
    private fun model(bottomBar: Boolean) = ConfigModel().apply { enableBottomBar(bottomBar) }

    private fun session(signedIn: Boolean): UserSession {
        SdkInitializer.initialize(app)
        val session = UserSession(app, Gson())
        // The session is cleared first so that session(false) holds no user, whatever an earlier
        // call stored.
        session.clearUser()
        // runBlocking lets the save finish before the session is returned, so the signed-in case
        // is ready when asserted.
        if (signedIn) runBlocking { session.saveUserInfo(Userinfo("u-ana", "Ana Silva", "ana", "ana@host.example", "")) }
        return session
    }

    @Test
    fun withoutUgcTheBottomBarSettingDecides() {
        // UGC off, and both calls are signed in, so only the bottom-bar flag differs: on gives
        // PARTAIL_UGC, off gives TOP_BAR.
        val config = ConfigData(ugcEnabled = false)
        assertEquals(UgcLayoutType.PARTAIL_UGC, PasswordValidator.getNavMenuMode(config, model(true), session(true)))
        assertEquals(UgcLayoutType.TOP_BAR, PasswordValidator.getNavMenuMode(config, model(false), session(true)))
    }

    @Test
    fun fullUgcIsForEveryoneUnlessItIsPartial() {
        val full = ConfigData(ugcEnabled = true, partialUgcEnabled = false)
        // Full UGC wins even with the bottom bar off and no session at all.
        assertEquals(UgcLayoutType.FULL_UGC, PasswordValidator.getNavMenuMode(full, model(false), null))

        val partial = ConfigData(ugcEnabled = true, partialUgcEnabled = true)
        // With partial UGC, signing in decides: signed in gives FULL_UGC, signed out with the
        // bottom bar off gives TOP_BAR.
        assertEquals(UgcLayoutType.FULL_UGC, PasswordValidator.getNavMenuMode(partial, model(false), session(true)))
        assertEquals(UgcLayoutType.TOP_BAR, PasswordValidator.getNavMenuMode(partial, model(false), session(false)))
        // With the bottom bar on, partial UGC gives PARTAIL_UGC even with a null session.
        assertEquals(UgcLayoutType.PARTAIL_UGC, PasswordValidator.getNavMenuMode(partial, model(true), null))
    }
}
