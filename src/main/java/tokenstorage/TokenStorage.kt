package tokenstorage

/**
 * Session tokens, client id, login flag and coach-mark flags of the video module
 * (SharedPrefsTokenStorage keeps them in SharedPreferences).
 */
interface TokenStorage {
    fun saveAccessToken(token: String?)
    fun getUserRefreshToken(): String?
    fun getUserAccessToken(): String?
    fun setLoggedIn(flag: Boolean)
    fun isLoggedIn(): Boolean
    fun getGuestToken(): String?
    fun setCreatorCoachMarkDone(flag: Boolean)
    fun getClientId(): String?
    fun getRefreshToken(): String?
    fun saveRefreshToken(token: String?)
    fun setSwipeCoachMarkDone(flag: Boolean)
    fun isSwipeCoachMarkDone(): Boolean
    fun saveUserRefreshToken(token: String?)
    fun saveClientId(clientId: String?)
    fun isCreatorCoachMarkDone(): Boolean
    fun saveGuestToken(token: String?)
}
