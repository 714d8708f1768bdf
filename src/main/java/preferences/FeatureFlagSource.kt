/*
 * Implements FeatureFlags over one SharedPreferences: each getter reads one key with a fixed
 * default, and each setter writes it with apply(). A missing string reads as "", fixed-key
 * booleans read false except first-time-on-home and jersey-banner, which read true, and the app
 * version reads 0. Match ids are stored as boolean keys named by the id itself, and notification
 * settings are stored as JSON text.
 */
package preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvora.repository.models.mapped.NotificationSettings

/**
 * FeatureFlags kept in the app's SharedPreferences ("application_preference_name", the file the
 * Java screens' AppPreferences uses too): values both sets keep (signed-in flag, user guid, e-mail,
 * phone, name, image, tokens, notification settings) stand under the same keys, so a sign-in made on
 * one set is seen by the other.
 */
class FeatureFlagSource(private val prefs: SharedPreferences) : FeatureFlags {

    /**
     * These are the stored key names, and renaming one makes existing installs read the default,
     * since the old value stays under the old key.
     */
    companion object {
        private const val LOGGED_IN = "logged_in_status"
        private const val USER_GUID = "user_guid"
        private const val EMAIL_ID = "user_email_id"
        private const val PHONE = "user_phone_number"
        private const val IMAGE_URL = "image_path"
        private const val NAME = "user_name"
        private const val TOKEN = "token"
        private const val USER_TOKEN = "user_token"
        private const val EPOCH_TIME_STAMP = "epoch_time_stamp"
        private const val NOTIFICATION_SETTINGS = "notification_settings"
        private const val NOTIFICATION_ENABLED = "user_notification_preference"
        private const val CAMPAIGN_SHOW = "is_campaign_show"
        private const val IN_SEASON = "is_in_season"
        private const val APP_VERSION_CODE = "registered_app_version"
        private const val TIME = "installed_time"
        private const val FIRST_TIME_ON_HOME = "first_time_on_home"
        private const val ON_BOARDING_SCREEN_SHOW = "on_boarding_screen_show"
        private const val LANDING_SCREEN_SHOW = "landing_screen_show"
        private const val ONBOARDING_TIME_OVER = "onboarding_time_over"
        private const val TICKET_ENABLE = "ticket_enable"
        private const val SHOW_POPUP = "show_popup"
        private const val SHOW_JERSEY_BANNER = "show_jersey_banner"
        private const val WOMEN_APP = "is_women_app"
        private const val VALUE = "value"
    }

    /**
     * Each put opens its own editor and applies it alone, so two setters called in a row are two
     * separate writes, not one atomic change.
     */
    private fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * The elvis turns the platform-typed result into a non-null String, so every string getter
     * returns "" for a missing key.
     */
    private fun string(key: String): String = prefs.getString(key, "") ?: ""

    /**
     * Defaults to true, so a fresh install counts as first time on home until
     * setFirstTimeOnHome(false) runs.
     */
    override fun isFirstTimeOnHome(): Boolean = prefs.getBoolean(FIRST_TIME_ON_HOME, true)

    override fun setFirstTimeOnHome(status: Boolean) = putBoolean(FIRST_TIME_ON_HOME, status)

    override fun getPhone(): String = string(PHONE)

    override fun setPhone(phone: String) = putString(PHONE, phone)

    /**
     * Reads 0 until setAppVersionCode has run, as on a fresh install.
     */
    override fun getAppVersionCode(): Int = prefs.getInt(APP_VERSION_CODE, 0)

    override fun setAppVersionCode(version: Int) = prefs.edit().putInt(APP_VERSION_CODE, version).apply()

    override fun getTime(): String = string(TIME)

    override fun setTime(time: String) = putString(TIME, time)

    override fun isOnBoardingScreenShow(): Boolean = prefs.getBoolean(ON_BOARDING_SCREEN_SHOW, false)

    override fun setOnBoardingScreenShow(status: Boolean) = putBoolean(ON_BOARDING_SCREEN_SHOW, status)

    override fun isNotificationEnabled(): Boolean = prefs.getBoolean(NOTIFICATION_ENABLED, false)

    override fun setNotificationEnabled(status: Boolean) = putBoolean(NOTIFICATION_ENABLED, status)

    override fun getEmailId(): String = string(EMAIL_ID)

    override fun setEmailId(emailId: String) = putString(EMAIL_ID, emailId)

    override fun getUserGuid(): String = string(USER_GUID)

    override fun setUserGuid(userGuid: String) = putString(USER_GUID, userGuid)

    override fun getImageUrl(): String = string(IMAGE_URL)

    override fun setImageUrl(imageUrl: String) = putString(IMAGE_URL, imageUrl)

    override fun isLoggedIn(): Boolean = prefs.getBoolean(LOGGED_IN, false)

    override fun setLoggedIn(status: Boolean) = putBoolean(LOGGED_IN, status)

    override fun isLandingScreenShow(): Boolean = prefs.getBoolean(LANDING_SCREEN_SHOW, false)

    override fun setLandingScreenShow(status: Boolean) = putBoolean(LANDING_SCREEN_SHOW, status)

    /** A match id is kept as a flag under the id itself (the match whose alerts the user follows). */
    override fun setMatchId(matchId: String) = putBoolean(matchId, true)

    /**
     * Marks a match as done (the home tab's promo pop-up was shown for it): an id never saved, or
     * removed again, reads as true in containsMatchId, a saved one as false.
     */
    override fun saveMatchId(matchId: String) = putBoolean(matchId, false)

    /**
     * On a fresh install, containsMatchId("m1") is true. After saveMatchId("m1") it is false,
     * after setMatchId("m1") it is true again, and after removeMatchId("m1") it falls back to the
     * default true. These ids share one key space with the constants above.
     */
    override fun containsMatchId(matchId: String): Boolean = prefs.getBoolean(matchId, true)

    /**
     * After this, containsMatchId reads its default, true.
     */
    override fun removeMatchId(matchId: String) = prefs.edit().remove(matchId).apply()

    /** Kept as JSON; a missing or unreadable value reads as an empty list. */
    override fun getNotificationSettings(): ArrayList<NotificationSettings> = try {
        // The TypeToken keeps the element type at runtime, so Gson builds NotificationSettings
        // objects rather than untyped maps.
        val type = object : TypeToken<ArrayList<NotificationSettings>>() {}.type
        // A missing key yields "", which Gson parses to null, so the elvis gives an empty list.
        // Malformed JSON throws and is caught below.
        Gson().fromJson<ArrayList<NotificationSettings>>(string(NOTIFICATION_SETTINGS), type) ?: ArrayList()
    } catch (e: Exception) {
        ArrayList()
    }

    /**
     * The whole list is written as one JSON string that replaces the previous one, and an empty
     * list is stored as "[]", which reads back empty.
     */
    override fun setNotificationSettings(notificationSettings: ArrayList<NotificationSettings>) =
        putString(NOTIFICATION_SETTINGS, Gson().toJson(notificationSettings))

    override fun setInSeason(status: Boolean) = putBoolean(IN_SEASON, status)

    override fun isInSeason(): Boolean = prefs.getBoolean(IN_SEASON, false)

    override fun isOnboardingTimeOver(): Boolean = prefs.getBoolean(ONBOARDING_TIME_OVER, false)

    override fun setOnboardingTimeOver(status: Boolean) = putBoolean(ONBOARDING_TIME_OVER, status)

    override fun getToken(): String = string(TOKEN)

    override fun setToken(token: String) = putString(TOKEN, token)

    override fun getUserToken(): String = string(USER_TOKEN)

    override fun setUserToken(userToken: String) = putString(USER_TOKEN, userToken)

    override fun isTicketEnable(): Boolean = prefs.getBoolean(TICKET_ENABLE, false)

    override fun setTicketEnable(isTicketEnable: Boolean) = putBoolean(TICKET_ENABLE, isTicketEnable)

    override fun isCampaignShow(): Boolean = prefs.getBoolean(CAMPAIGN_SHOW, false)

    override fun setCampaignShow(status: Boolean) = putBoolean(CAMPAIGN_SHOW, status)

    override fun setShowPopup(isShow: Boolean) = putBoolean(SHOW_POPUP, isShow)

    /**
     * Defaults to true, so the jersey banner counts as shown until setShowJerseyBanner(false)
     * runs.
     */
    override fun isShowJerseyBanner(): Boolean = prefs.getBoolean(SHOW_JERSEY_BANNER, true)

    override fun setShowJerseyBanner(status: Boolean) = putBoolean(SHOW_JERSEY_BANNER, status)

    override fun isWomenApp(): Boolean = prefs.getBoolean(WOMEN_APP, false)

    override fun getName(): String = string(NAME)

    override fun setName(name: String) = putString(NAME, name)

    override fun getValue(): String = string(VALUE)

    override fun setValue(value: String) = putString(VALUE, value)

    /**
     * The timestamp is kept as the text it was given and is never parsed here.
     */
    override fun getEpochTimeStamp(): String = string(EPOCH_TIME_STAMP)

    override fun setEpochTimeStamp(epochTimeStamp: String) = putString(EPOCH_TIME_STAMP, epochTimeStamp)
}
