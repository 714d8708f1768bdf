/*
 * Persists auth tokens, the client id, the login flag and two coach-mark flags in
 * SharedPreferences under fixed keys. Signed-in users use the user_access_token and
 * user_refresh_token pair, and guests use guest_token and refresh_token; isLoggedIn decides which
 * pair the auth classes read. Getters return null or false when a key is absent.
 */
package app.tokenstorage

import android.content.SharedPreferences
import tokenstorage.TokenStorage

class SharedPrefsTokenStorage(private val sharedPrefs: SharedPreferences) : TokenStorage {
    override fun saveAccessToken(token: String?) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value; a null token removes the key.
        sharedPrefs.edit().putString("user_access_token", token).apply()
    }

    override fun getUserRefreshToken(): String? {
        return sharedPrefs.getString("user_refresh_token", null)
    }

    override fun getUserAccessToken(): String? {
        return sharedPrefs.getString("user_access_token", null)
    }

    override fun setLoggedIn(flag: Boolean) {
        sharedPrefs.edit().putBoolean("is_login", flag).apply()
    }

    override fun isLoggedIn(): Boolean {
        // Defaults to false, so until the flag is set the interceptor and authenticator treat the
        // session as a guest.
        return sharedPrefs.getBoolean("is_login", false)
    }

    override fun getGuestToken(): String? {
        return sharedPrefs.getString("guest_token", null)
    }

    override fun setCreatorCoachMarkDone(flag: Boolean) {
        sharedPrefs.edit().putBoolean("is_done_creator_coach_mark", flag).apply()
    }

    override fun getClientId(): String? {
        return sharedPrefs.getString("client_id", null)
    }

    override fun getRefreshToken(): String? {
        return sharedPrefs.getString("refresh_token", null)
    }

    override fun saveRefreshToken(token: String?) {
        sharedPrefs.edit().putString("refresh_token", token).apply()
    }

    override fun setSwipeCoachMarkDone(flag: Boolean) {
        sharedPrefs.edit().putBoolean("is_done_swipe_coach_mark", flag).apply()
    }

    override fun isSwipeCoachMarkDone(): Boolean {
        return sharedPrefs.getBoolean("is_done_swipe_coach_mark", false)
    }

    /**
     * Pairs with getUserRefreshToken, which the authenticator sends when refreshing a signed-in
     * session.
     */
    override fun saveUserRefreshToken(token: String?) {
        sharedPrefs.edit().putString("user_refresh_token", token).apply()
    }

    override fun saveClientId(clientId: String?) {
        sharedPrefs.edit().putString("client_id", clientId).apply()
    }

    override fun isCreatorCoachMarkDone(): Boolean {
        return sharedPrefs.getBoolean("is_done_creator_coach_mark", false)
    }

    override fun saveGuestToken(token: String?) {
        sharedPrefs.edit().putString("guest_token", token).apply()
    }
}
