package app.dto

/**
 * Every parameter has a default, so Gson uses the no-arg constructor and a missing isSocialLogIn
 * stays false.
 */
data class UserDataInfo(
    val userId: String? = null,
    val fullName: String? = null,
    val userName: String? = null,
    val email: String? = null,
    val profileImageUrl: String? = null,
    val isUserLoggedIn: Boolean? = null,
    val isSocialLogIn: Boolean? = false,
    /** Whether the user's e-mail address is verified (the settings offer a password change only to an unverified user). */
    val isVerified: Boolean? = false,
) {
    /** True when this record is of a signed-in user. */
    val isLoggedIn: Boolean
        get() = isUserLoggedIn == true

    /** True when the user has an avatar to show. */
    val hasProfileImage: Boolean
        get() = !profileImageUrl.isNullOrEmpty()
}
