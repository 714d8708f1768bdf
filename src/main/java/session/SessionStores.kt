package session

import app.api.ListSyncApi
import app.api.SettingsApi
import app.config.ConfigData
import app.dto.UserDataInfo
import app.feed.FeedViewModel
import com.google.gson.Gson
import settings.SettingsRepository
import tokenstorage.TokenStorage

/**
 * The module's per-user settings that the sign-in screens and their use cases write, kept in the
 * same preferences as UserSession: SaveUserLoginUseCase passes the login flag through
 * setPrivateAccount, SaveUserRefreshTokenUseCase the refresh token through setCity; both go to the
 * module's TokenStorage, which the API clients read.
 */
class SessionSettings(private val session: UserSession, private val tokens: TokenStorage) : SettingsApi {
    private val prefs get() = session.prefs

    override suspend fun setPushEnabled(isP: Boolean) {
        prefs.edit().putBoolean("push_enabled", isP).apply()
    }

    override suspend fun setLanguage(lang: String?) {
        prefs.edit().putString("language", lang).apply()
    }

    override suspend fun setCountry(countryCodeIso3: String?) {
        prefs.edit().putString("country", countryCodeIso3).apply()
    }

    override suspend fun setEmailEnabled(isE: Boolean) {
        prefs.edit().putBoolean("email_enabled", isE).apply()
    }

    /** The user's refresh token (SaveUserRefreshTokenUseCase). */
    override suspend fun setCity(city: String?) {
        tokens.saveUserRefreshToken(city)
    }

    /** The signed-in flag (SaveUserLoginUseCase), the one UserSession.isLoggedIn reads. */
    override suspend fun setPrivateAccount(isPriv: Boolean) {
        tokens.setLoggedIn(isPriv)
    }

    override suspend fun setTheme(themeColor: String?) {
        prefs.edit().putString("theme", themeColor).apply()
    }

    override suspend fun setDisplayName(username: String?) {
        prefs.edit().putString("display_name", username).apply()
    }
}

/** One list of user ids kept in the session's preferences under [key] (who blocked the user, whom the user blocked). */
class SessionIdList(private val session: UserSession, private val key: String) : ListSyncApi {

    fun ids(): Set<String> = session.prefs.getStringSet(key, emptySet()) ?: emptySet()

    /** Replaces the stored list with the one the sign-in answered. */
    override suspend fun saveList(videoId: List<String>) {
        session.prefs.edit().putStringSet(key, videoId.toSet()).apply()
    }

    /** Same as saveList: replaces the stored list with the one given. */
    override suspend fun deleteList(videoId: List<String>) {
        session.prefs.edit().putStringSet(key, videoId.toSet()).apply()
    }
}

/** The signed-in user's stored profile and flags, as the activity base and the sign-in screens read them. */
class SessionUserStore(private val session: UserSession) : FeedViewModel {
    override fun getUserProfile(): UserDataInfo? = session.getUser()

    override fun saveFacebookLogin(isLoggedIn: Boolean) {
        session.prefs.edit().putBoolean("facebook_login", isLoggedIn).apply()
    }

    override fun saveFacebookShare(isShared: Boolean) {
        session.prefs.edit().putBoolean("facebook_share", isShared).apply()
    }

    override fun isSocialSignUpEnabled(): Boolean = session.prefs.getBoolean("social_sign_up", false)

    override fun isEmailPrefillEnabled(): Boolean = session.prefs.getBoolean("email_prefill", false)

    override fun setValue(value: Boolean) {
        session.prefs.edit().putBoolean("creator_blocked", value).apply()
    }
}

/** The project configuration fetched after sign-in, as JSON in the session's preferences. */
class SessionConfigStore(private val session: UserSession, private val gson: Gson) : SettingsRepository {
    override fun saveConfig(value: ConfigData) {
        session.prefs.edit().putString("config", gson.toJson(value)).apply()
    }

    override fun getConfig(): ConfigData =
        session.prefs.getString("config", null)?.let { gson.fromJson(it, ConfigData::class.java) } ?: ConfigData()
}
