package session

import android.content.Context
import app.dto.UserDataInfo
import com.app.usecase.config.UserValidation
import com.app.usecase.config.Userinfo
import com.google.gson.Gson
import com.miriria.domain.entities.userValidation.Data

/**
 * The SDK user's session on this device (Koin single): the tokens and client id the validation
 * gave, the signed-in user and whether the session counts as logged in. Kept in the SDK's shared
 * preferences (PREFS) so a later launch finds it; the module's TokenStorage
 * (app.tokenstorage.SharedPrefsTokenStorage) reads the same file under the same keys, which is how
 * the API client's AuthInterceptor sends these tokens.
 */
class UserSession(context: Context, private val gson: Gson) {

    /** Also what the module's TokenStorage reads the tokens from. */
    internal val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Stores what the project-key check answered: the guest session token, access token and client id. */
    suspend fun saveValidationData(data: Data) {
        prefs.edit()
            .putString(GUEST_TOKEN, data.guestToken)
            .putString(ACCESS_TOKEN, data.accessToken)
            .putString(CLIENT_ID, data.clientId)
            .putBoolean(VERTICAL, data.isVertical)
            .putBoolean(CLOSED_COMMUNITY, data.closedCommunity)
            .apply()
    }

    /** Stores the tokens the host handed over for auto validation; a null validation stores nothing. */
    suspend fun saveUserValidation(validation: UserValidation?) {
        if (validation == null) return
        prefs.edit()
            .putString(CLIENT_ID, validation.clientId)
            .putString(USER_ACCESS_TOKEN, validation.userAccessToken)
            .putString(USER_REFRESH_TOKEN, validation.userRefreshToken)
            .putString(GUEST_TOKEN, validation.guestAccessToken)
            .putString(GUEST_REFRESH_TOKEN, validation.guestRefreshToken)
            .putBoolean(CLOSED_COMMUNITY, validation.closedCommunity)
            .apply()
    }

    /** Stores the host's signed-in user as the SDK user. */
    suspend fun saveUserInfo(userInfo: Userinfo) {
        val user = UserDataInfo(
            userId = userInfo.userId,
            fullName = userInfo.fullName,
            userName = userInfo.userName,
            email = userInfo.email,
            profileImageUrl = userInfo.profileImageUrl,
            isUserLoggedIn = true,
            isSocialLogIn = false
        )
        prefs.edit().putString(USER, gson.toJson(user)).apply()
    }

    suspend fun setLoggedIn(loggedIn: Boolean) {
        prefs.edit().putBoolean(LOGGED_IN, loggedIn).apply()
    }

    /** Stores the signed-in user (the ProfileApi that SaveUserDataUseCase writes through). */
    fun saveUser(user: UserDataInfo) {
        prefs.edit().putString(USER, gson.toJson(user)).apply()
    }

    fun isLoggedIn(): Boolean = prefs.getBoolean(LOGGED_IN, false)

    fun getUser(): UserDataInfo? = prefs.getString(USER, null)?.let { gson.fromJson(it, UserDataInfo::class.java) }

    fun getGuestToken(): String? = prefs.getString(GUEST_TOKEN, null)

    fun getUserAccessToken(): String? = prefs.getString(USER_ACCESS_TOKEN, null)

    fun getClientId(): String? = prefs.getString(CLIENT_ID, null)

    fun isVertical(): Boolean = prefs.getBoolean(VERTICAL, true)

    /** The stored user as the screens read it (login state, id, avatar); null before any sign-in. */
    val userInfo: UserDataInfo?
        get() = getUser()

    fun clearSession() {
        prefs.edit().remove(LOGGED_IN).remove(GUEST_TOKEN).remove(ACCESS_TOKEN).apply()
    }

    fun clearUser() {
        prefs.edit().remove(USER).apply()
    }

    fun clearTokens() {
        prefs.edit().remove(USER_ACCESS_TOKEN).remove(USER_REFRESH_TOKEN)
            .remove(GUEST_REFRESH_TOKEN).remove(CLIENT_ID).apply()
    }

    companion object {
        const val PREFS = "miriria_user_session"
        private const val GUEST_TOKEN = "guest_token"
        private const val GUEST_REFRESH_TOKEN = "guest_refresh_token"
        private const val ACCESS_TOKEN = "access_token"
        private const val USER_ACCESS_TOKEN = "user_access_token"
        private const val USER_REFRESH_TOKEN = "user_refresh_token"
        private const val CLIENT_ID = "client_id"
        private const val VERTICAL = "is_vertical"
        private const val CLOSED_COMMUNITY = "closed_community"
        private const val USER = "user"
        private const val LOGGED_IN = "is_login"
    }
}
