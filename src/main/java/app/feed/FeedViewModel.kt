package app.feed

import app.dto.UserDataInfo

/**
 * The signed-in user's stored profile and social-login flags, as the activity base reads and
 * clears them on logout.
 */
interface FeedViewModel {
    fun getUserProfile(): UserDataInfo?

    fun saveFacebookLogin(isLoggedIn: Boolean)

    fun saveFacebookShare(isShared: Boolean)

    /** True while sign-in runs for a social sign-up that still needs the e-mail account (the e-mail is prefilled and fixed). */
    fun isSocialSignUpEnabled(): Boolean

    /** True when the sign-in screens keep an e-mail handed to them prefilled and fixed (forgot password). */
    fun isEmailPrefillEnabled(): Boolean

    /** Keeps whether the signed-in user is barred from creating (the sign-in answered creator = false). */
    fun setValue(value: Boolean)

    /** Under partial UGC, whether this user gets the full community (resolveUgcType): a signed-in user does. */
    fun isFullUgcEnabled(): Boolean = getUserProfile()?.isLoggedIn == true
}
