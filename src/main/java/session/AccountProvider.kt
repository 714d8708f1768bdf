package session

import android.content.Context
import app.config.ConfigData
import com.google.gson.Gson
import app.client.model.MetaIdsInfo

/**
 * The account's id lists the server keeps (Koin single): users this one blocked or is blocked by,
 * users it follows and coupons it redeemed, saved when the SDK starts.
 */
class AccountProvider(context: Context) {

    private val prefs = context.getSharedPreferences("miriria_account", Context.MODE_PRIVATE)

    fun saveConfig(ids: MetaIdsInfo) {
        prefs.edit()
            .putStringSet(BLOCKED_BY_USER, ids.blockedByUser.toSet())
            .putStringSet(BLOCKED_USER, ids.blockedUser.toSet())
            .putStringSet(FOLLOWING, ids.following.toSet())
            .putStringSet(REDEEMED_COUPONS, ids.redeemedCoupons.toSet())
            .apply()
        // The coupon lists mark these as redeemed (AppState.listLiveData).
        app.permission.AppState.listLiveData.postValue(ids.redeemedCoupons)
        // The video pages hide their follow buttons for these (FeatureFlags.followedUsers).
        flags.FeatureFlags.followedUsers.postValue(ids.following)
    }

    /**
     * The project's configuration (ads, sharing, UGC switches) as the backend last answered it;
     * the defaults until then.
     */
    var appSettings: ConfigData
        get() = prefs.getString(APP_SETTINGS, null)?.let { gson.fromJson(it, ConfigData::class.java) } ?: ConfigData()
        set(value) {
            prefs.edit().putString(APP_SETTINGS, gson.toJson(value)).apply()
        }

    /** The same configuration as discover's rails read it (banner and ad placements, rewards button, UGC switches). */
    fun getRailSettings(): ConfigData = appSettings

    fun getFollowing(): Set<String> = prefs.getStringSet(FOLLOWING, emptySet()) ?: emptySet()

    fun getBlockedUsers(): Set<String> = prefs.getStringSet(BLOCKED_USER, emptySet()) ?: emptySet()

    /** The users this one blocked, and those who blocked it, as the screens list them. */
    val blockedUserIds: List<String>
        get() = getBlockedUsers().toList()
    val blockedByUserIds: List<String>
        get() = (prefs.getStringSet(BLOCKED_BY_USER, emptySet()) ?: emptySet()).toList()

    /** Keeps the users this one blocked after a block made on a screen. */
    suspend fun updateBlockedUsers(userIds: List<String>) {
        prefs.edit().putStringSet(BLOCKED_USER, userIds.toSet()).apply()
    }

    /** Keeps the users this one follows after a follow made on a screen, also in the settings' list. */
    suspend fun updateFollowedUsers(userIds: List<String>) {
        prefs.edit().putStringSet(FOLLOWING, userIds.toSet()).apply()
        appSettings = appSettings.copy(followingList = userIds)
        flags.FeatureFlags.followedUsers.postValue(userIds)
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val BLOCKED_BY_USER = "blocked_by_user"
        const val BLOCKED_USER = "blocked_user"
        const val FOLLOWING = "following"
        const val REDEEMED_COUPONS = "redeemed_coupons"
        const val APP_SETTINGS = "app_settings"
        val gson = Gson()
    }
}
