/*
 * Unit checks of shared String and Int extensions and of resolveUgcType, each case pinning one
 * input to its expected output. Robolectric supplies the application whose package name prefixes
 * the scheme link. The UGC cases combine a ConfigData, a ConfigModel with or without the bottom
 * bar, and a FeedViewModel or null for the user.
 */
package app.common.util

import app.config.ConfigData
import app.dto.UserDataInfo
import app.feed.FeedViewModel
import app.ugc.UgcLayoutType
import com.app.usecase.config.ConfigModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The shared rules the sign-in screens, share buttons, paged lists and home layout rest on: input
 * checks, links built for sharing and for the module's own schemes, page counts, and which bottom
 * bar a project's UGC switches give a user.
 */
@RunWith(RobolectricTestRunner::class)
class AppUtilsRulesTest {

    @Test
    fun inputChecksOfTheSignInScreens() {
        assertTrue("ana.silva@host.example".isValidEmail())
        assertTrue("ana+club@my-host.example".isValidEmail())
        assertFalse("ana@host".isValidEmail())
        assertFalse("ana silva@host.example".isValidEmail())

        // In these cases length is judged after trimming: "  abcdefgh " gives 8, meeting 8; "  abc
        // " gives 3, below 4; "abcd   " gives 4, within 4.
        assertTrue("  abcdefgh ".isAtLeastMinLength(8))
        assertFalse("  abc   ".isAtLeastMinLength(4))
        assertTrue("abcd   ".isWithinMaxLength(4))
        assertFalse("abcde".isWithinMaxLength(4))

        // The underscore counts as alphanumeric here but the hyphen does not; a space is allowed
        // in alphabetic-only input, a digit is not.
        assertTrue("ana_99".isAlphanumeric())
        assertFalse("ana-99".isAlphanumeric())
        assertTrue("Ana Silva".isAlphabeticOnly())
        assertFalse("Ana2".isAlphabeticOnly())
        // "short" has 5 characters, fewer than 8, so the result is false paired with the message.
        assertEquals(false to "Password must be at least 8 characters.", "short".validatePassword("short"))
        assertEquals("O'Neil Smith", "o'NEIL smith".toTitleCase())
    }

    @Test
    fun shareLinksAndSchemeLinks() {
        // The space is percent-encoded as %20, and the value becomes the query parameter named by
        // the first argument.
        assertEquals("https://host.example/data?hashtag=fun%20run", "fun run".buildDataUri("hashtag", "host.example"))
        val app = RuntimeEnvironment.getApplication()
        assertEquals("${app.packageName}_miririasdk://signup", "miririasdk://signup".prefixWithPackageName(app))
        assertEquals("miririasdk://signup", "miririasdk://signup".prefixWithPackageName(null))
    }

    @Test
    fun aPartFilledLastPageCountsAsAPage() {
        // 23 divided by 10 is 2 with 3 left over, giving 3; 5 divided by 10 is 0 with 5 left over,
        // giving 1.
        assertEquals(3, 23.divideRoundingUp(10))
        assertEquals(1, 5.divideRoundingUp(10))
    }

    @Test
    fun aFullLastPageAddsNoPage() {
        assertEquals(2, 10.divideRoundingUp(5))
    }

    /**
     * A FeedViewModel with a fixed user. The user returned by getUserProfile is what these cases
     * vary; the other members do nothing or return false.
     */
    private class Store(private val user: UserDataInfo?) : FeedViewModel {
        override fun getUserProfile() = user
        override fun saveFacebookLogin(isLoggedIn: Boolean) {}
        override fun saveFacebookShare(isShared: Boolean) {}
        override fun isSocialSignUpEnabled() = false
        override fun isEmailPrefillEnabled() = false
        override fun setValue(value: Boolean) {}
    }

    @Test
    fun partialUgcGivesTheFullCommunityToSignedInUsersOnly() {
        val withBar = ConfigModel().apply { enableBottomBar(true) }
        val noBar = ConfigModel()
        val signedIn = Store(UserDataInfo(userId = "u-ana", isUserLoggedIn = true))
        val guest = Store(UserDataInfo(userId = "guest", isUserLoggedIn = false))

        // With UGC off, the bottom bar alone decides the layout, whoever the user is.
        val off = ConfigData(ugcEnabled = false)
        assertEquals(UgcLayoutType.PARTAIL_UGC, resolveUgcType(off, withBar, signedIn))
        assertEquals(UgcLayoutType.TOP_BAR, resolveUgcType(off, noBar, signedIn))

        assertEquals(UgcLayoutType.FULL_UGC, resolveUgcType(ConfigData(ugcEnabled = true), noBar, null))

        // With partial UGC on, a signed-in user gets FULL_UGC, a guest without the bar gets
        // TOP_BAR, and no user with the bar gets PARTAIL_UGC.
        val partial = ConfigData(ugcEnabled = true, partialUgcEnabled = true)
        assertEquals(UgcLayoutType.FULL_UGC, resolveUgcType(partial, noBar, signedIn))
        assertEquals(UgcLayoutType.TOP_BAR, resolveUgcType(partial, noBar, guest))
        assertEquals(UgcLayoutType.PARTAIL_UGC, resolveUgcType(partial, withBar, null))
    }
}
