package session

import android.content.Context
import app.dto.UserDataInfo
import app.permission.AppState
import com.app.usecase.config.UserValidation
import com.app.usecase.config.Userinfo
import com.google.gson.Gson
import com.miriria.domain.entities.userValidation.Data

/**
 * The SDK user's session on this device (Koin single): the tokens and client id the validation
 * gave, the signed-in user and whether the session counts as logged in. Kept in the SDK's shared
 * preferences so a later launch finds it.
 */
class UserSession(context: Context, private val gson: Gson) {

    /** Also what the module's TokenStorage (app.tokenstorage.SharedPrefsTokenStorage) reads the tokens from. */
    internal val prefs = context.getSharedPreferences("miriria_user_session", Context.MODE_PRIVATE)

    /**
     * Stores what the project-key check answered: the guest session token, the access token (the
     * guest's refresh token, which SessionAuthenticator reads through TokenStorage.getRefreshToken)
     * and client id.
     */
    suspend fun saveValidationData(data: Data) {
        prefs.edit()
            .putString(GUEST_TOKEN, data.guestToken)
            .putString(GUEST_REFRESH_TOKEN, data.accessToken)
            .putString(CLIENT_ID, data.clientId)
            .putBoolean(VERTICAL, data.isVertical)
            .putBoolean(CLOSED_COMMUNITY, data.closedCommunity)
            .apply()
        // the project's legal pages, where the settings read them (as app.validation.coroutine.UserValidationStateHandler keeps them)
        AppState.languageCode = data.termsAndConditions
        AppState.userId = data.aboutUs
        AppState.appVersion = data.privacyPolicy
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

    /** Stores the signed-in user's access token, which the API clients' AuthInterceptor sends (SaveAccessTokenUseCase). */
    fun saveUserAccessToken(token: String?) {
        prefs.edit().putString(USER_ACCESS_TOKEN, token).apply()
    }

    /** Stores the guest session token (SaveGuestTokenUseCase). */
    fun saveGuestToken(token: String?) {
        prefs.edit().putString(GUEST_TOKEN, token).apply()
    }

    /** Marks the stored user verified or not; with no stored user there is nothing to mark. */
    fun setUserVerified(verified: Boolean) {
        getUser()?.let { saveUser(it.copy(isVerified = verified)) }
    }

    /** Whether the user signed in with Google (cleared when a changed password signs the user out). */
    fun setGoogleLoggedIn(loggedIn: Boolean) {
        prefs.edit().putBoolean(GOOGLE_LOGGED_IN, loggedIn).apply()
    }

    fun isLoggedIn(): Boolean = prefs.getBoolean(LOGGED_IN, false)

    fun getUser(): UserDataInfo? = prefs.getString(USER, null)?.let { gson.fromJson(it, UserDataInfo::class.java) }

    /** The signed-in user, as the direct-message screens ask for it. */
    fun getCurrentUser(): UserDataInfo? = getUser()

    fun getGuestToken(): String? = prefs.getString(GUEST_TOKEN, null)

    fun getUserAccessToken(): String? = prefs.getString(USER_ACCESS_TOKEN, null)

    fun getClientId(): String? = prefs.getString(CLIENT_ID, null)

    fun isVertical(): Boolean = prefs.getBoolean(VERTICAL, true)

    /** The stored user as the screens read it (login state, id, avatar); null before any sign-in. */
    val userInfo: UserDataInfo?
        get() = getUser()

    fun clearSession() {
        prefs.edit().remove(LOGGED_IN).remove(GUEST_TOKEN).remove(GUEST_REFRESH_TOKEN).apply()
    }

    fun clearUser() {
        prefs.edit().remove(USER).apply()
    }

    /** Whether the profile screen opens on its drafts tab (set when a draft was just saved); read once, then cleared. */
    fun shouldOpenDrafts(): Boolean = prefs.getBoolean(OPEN_DRAFTS, false)

    fun setOpenDrafts(open: Boolean) {
        prefs.edit().putBoolean(OPEN_DRAFTS, open).apply()
    }

    /** Whether a new post is also shared to Facebook / Instagram (the post screen's share switches). */
    fun isFacebookShareEnabled(): Boolean = prefs.getBoolean(FACEBOOK_SHARE, false)

    fun setFacebookShareEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(FACEBOOK_SHARE, enabled).apply()
    }

    fun isInstagramShareEnabled(): Boolean = prefs.getBoolean(INSTAGRAM_SHARE, false)

    fun setInstagramShareEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(INSTAGRAM_SHARE, enabled).apply()
    }

    /** A draft may be opened for posting while no upload is running. */
    fun canUploadVideo(): Boolean = !prefs.getBoolean(UPLOAD_IN_PROGRESS, false)

    fun clearTokens() {
        prefs.edit().remove(USER_ACCESS_TOKEN).remove(USER_REFRESH_TOKEN)
            .remove(GUEST_REFRESH_TOKEN).remove(CLIENT_ID).apply()
    }

    /** Whether a Facebook / an Instagram account is shown linked on the linked-accounts screen (kept per device). */
    fun isFacebookLinked(): Boolean = prefs.getBoolean(FACEBOOK_LINKED, false)

    fun setFacebookLinked(linked: Boolean) {
        prefs.edit().putBoolean(FACEBOOK_LINKED, linked).apply()
    }

    fun isInstagramLinked(): Boolean = prefs.getBoolean(INSTAGRAM_LINKED, false)

    fun setInstagramLinked(linked: Boolean) {
        prefs.edit().putBoolean(INSTAGRAM_LINKED, linked).apply()
    }

    /** Whether the user signed in through Facebook / through a social account (cleared when the account goes). */
    fun setFacebookLogin(loggedIn: Boolean) {
        prefs.edit().putBoolean(FACEBOOK_LOGGED_IN, loggedIn).apply()
    }

    fun setSocialLogin(loggedIn: Boolean) {
        prefs.edit().putBoolean(SOCIAL_LOGGED_IN, loggedIn).apply()
    }

    private companion object {
        const val FACEBOOK_LOGGED_IN = "is_facebook_login"
        const val SOCIAL_LOGGED_IN = "is_social_login"
        const val FACEBOOK_LINKED = "facebook_linked"
        const val INSTAGRAM_LINKED = "instagram_linked"
        const val GUEST_TOKEN = "guest_token"
        const val OPEN_DRAFTS = "open_drafts"
        const val FACEBOOK_SHARE = "facebook_share"
        const val INSTAGRAM_SHARE = "instagram_share"
        const val UPLOAD_IN_PROGRESS = "upload_in_progress"
        /** The key TokenStorage's getRefreshToken / saveRefreshToken use. */
        const val GUEST_REFRESH_TOKEN = "refresh_token"
        const val USER_ACCESS_TOKEN = "user_access_token"
        const val USER_REFRESH_TOKEN = "user_refresh_token"
        const val CLIENT_ID = "client_id"
        const val VERTICAL = "is_vertical"
        const val CLOSED_COMMUNITY = "closed_community"
        const val USER = "user"
        const val LOGGED_IN = "is_login"
        const val GOOGLE_LOGGED_IN = "is_google_login"
    }
}
