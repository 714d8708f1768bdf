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
}
