/*
 * Stores the app's settings and the signed-in user's details as typed values in one
 * SharedPreferences file, one key per value, and reads them back with a fixed default when the key
 * is missing. Each setter stages one value with edit() and commits it with apply(). That updates
 * the in-memory copy at once and writes to disk in the background, so a getter called right after
 * sees the new value. Setters and getters are paired through the key constants, not through their
 * names: two keys are each written by two setters, and many getters read the key of a differently
 * named setter. The constant a method uses decides what it returns. Match ids are stored as keys
 * of their own beside the named ones.
 */
package com.telvora.repository.local.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvora.repository.models.mapped.NotificationSettings

/**
 * prefs may be null; every access goes through prefs?, so with null each setter does nothing and
 * each getter returns its default ("", 0 or the stated boolean).
 */
class AppPreferences(private val prefs: SharedPreferences?) : AppPreferences2 {

    /**
     * These strings are the names stored in the preferences file, so renaming one leaves values
     * saved under the old name unread. The match-id keys from addMatchId live in the same file, so
     * an id equal to one of these strings reads and overwrites that entry.
     */
    companion object {
        private val epochTimeStampKey = "epoch_time_stamp"
        private val tokenKey = "token"
        private val userGuidKey = "user_guid"
        private val wafUserGuidKey = "waf_user_guid"
        private val loggedInStatusKey = "logged_in_status"
        private val socialIdKey = "social_id"
        private val gcmAppTokenKey = "gcm_app_token"
        private val notificationSettingsKey = "notification_settings"
        private val registeredAppVersionKey = "registered_app_version"
        private val userNotificationPreferenceKey = "user_notification_preference"
        private val isSubscribeFirstTimeKey = "is_subscribe_first_time"
        private val imagePathKey = "image_path"
        private val userTokenKey = "user_token"
        private val showCongratulationDialogKey = "show_congratulation_dialog"
        private val logoutUserKey = "logout_user"
        private val isUserRegisterFirstTimeKey = "is_user_register_first_time"
        private val userNameKey = "user_name"
        private val gifTncDoneKey = "gif_tnc_done"
        private val isCampaignShowKey = "is_campaign_show"
        private val campaignDisplayTimestampKey = "campaign_display_timestamp"
        private val isInSeasonKey = "is_in_season"
        private val userEmailIdKey = "user_email_id"
        private val isUserNewKey = "is_user_new"
        private val userPhoneNumberKey = "user_phone_number"
        private val isVimeoAutoPlayEnableKey = "is_vimeo_auto_play_enable"
        private val installedTimeKey = "installed_time"
        private val jwtTokenKey = "jwt_token"
    }

    override fun isAuthenticated(): Boolean {
        // The sign-in flag: shares its key with setLoggedIn, setFirstLaunch, isLoggedIn and
        // isAnalyticsEnabled.
        return prefs?.getBoolean(loggedInStatusKey, false) ?: false
    }

    override fun addMatchId(matchId: String) {
        // Stores a per-id flag under the id itself. An absent key reads as true in containsMatchId,
        // this write makes it false, and removeMatchId removes it so it reads true again.
        prefs?.edit()?.putBoolean(matchId, false)?.apply()
    }

    /**
     * The contains check only avoids opening an editor when nothing is stored; removing an absent
     * key would leave the file unchanged anyway.
     */
    override fun removeMatchId(matchId: String) {
        prefs?.apply {
            if (this.contains(matchId)) {
                edit()?.remove(matchId)?.apply()
            }
        }
    }

    /**
     * getString with a non-null default returns that default for a missing key, so the let branch
     * returns whenever prefs exists and the final "" covers only a null prefs; every String getter
     * below works the same way.
     */
    override fun getUserGuid(): String {
        // Holds whatever setUserGuid stored (the signed-in user's guid).
        val recentSearches = prefs?.getString(userGuidKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    /**
     * The whole list is serialised as one JSON string that replaces any earlier list; an empty
     * list stores "[]", which reads back as an empty list.
     */
    override fun setNotificationSettings(
        notificationSettings: ArrayList<NotificationSettings>
    ) {
        val gson = Gson()
        val json = gson.toJson(notificationSettings)
        prefs?.edit()?.putString(notificationSettingsKey, json)?.apply()
    }

    /**
     * Writes the key that setPushEnabled writes and isPushEnabled reads, so setInSeason(false)
     * makes isPushEnabled return false.
     */
    override fun setInSeason(value: Boolean) {
        prefs?.edit()?.putBoolean(isVimeoAutoPlayEnableKey, value)?.apply()
    }

    /**
     * With nothing stored the string is "", for which Gson returns null, and casting null to the
     * non-null ArrayList type throws into the catch; malformed JSON lands there too. For a stored
     * list Gson builds an ArrayList for the List type token, so the cast holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getNotificationSettings(): ArrayList<NotificationSettings> {
        // A missing or unparsable value yields an empty list
        val recentSearches = try {
            val recentSearchVal = prefs?.getString(notificationSettingsKey, "") ?: ""
            val gson = Gson()
            val recentSearchType = object : TypeToken<List<NotificationSettings>>() {}.type
            gson.fromJson<Any>(recentSearchVal, recentSearchType) as ArrayList<NotificationSettings>
        } catch (e: Exception) {
            ArrayList<NotificationSettings>()
        }
        return recentSearches
    }

    /**
     * Stores under the campaign-timestamp key, which getDeviceToken reads; getEmail and getEmailId
     * do not return this value.
     */
    override fun setEmail(value: String) {
        prefs?.edit()?.putString(campaignDisplayTimestampKey, value)?.apply()
    }

    /**
     * Stores under the epoch-timestamp key, which getCityName reads; getPhone reads the JWT key
     * instead.
     */
    override fun setPhone(epoch: String) {
        prefs?.edit()?.putString(epochTimeStampKey, epoch)?.apply()
    }

    /**
     * Stored as an Int under the registered-app-version key, which getCartCount reads with default
     * 0.
     */
    override fun setCartCount(count: Int) {
        prefs?.edit()?.putInt(registeredAppVersionKey, count)?.apply()
    }

    /**
     * Stores under the subscribe-first-time key, which none of the getters here read.
     */
    override fun setCampaignShown(value: Boolean) {
        prefs?.edit()?.putBoolean(isSubscribeFirstTimeKey, value)?.apply()
    }

    override fun getEmail(): String {
        // Holds whatever setUserGuid stored (the user guid, not the e-mail id: getEmailId reads that).
        val recentSearches = prefs?.getString(userGuidKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    override fun containsMatchId(matchId: String): Boolean {
        // Defaults to true, so an id never passed to addMatchId, or removed by removeMatchId, counts
        // as stored.
        return prefs?.getBoolean(matchId, true) ?: true
    }

    /**
     * Paired with isLocationEnabled through the in-season key, which defaults to false.
     */
    override fun setLocationEnabled(value: Boolean) {
        prefs?.edit()?.putBoolean(isInSeasonKey, value)?.apply()
    }

    /**
     * Same key as setLoggedIn, so setFirstLaunch(true) makes isLoggedIn, isAuthenticated and
     * isAnalyticsEnabled return true; isFirstLaunch reads a different key.
     */
    override fun setFirstLaunch(value: Boolean) {
        prefs?.edit()?.putBoolean(loggedInStatusKey, value)?.apply()
    }

    /**
     * Read back by getUserIdToken.
     */
    override fun setToken(token: String) {
        prefs?.edit()?.putString(gcmAppTokenKey, token)?.apply()
    }

    /**
     * Returns the string last passed to setPhone.
     */
    override fun getCityName(): String {
        val recentSearches = prefs?.getString(epochTimeStampKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    /**
     * Read back by getPhone.
     */
    override fun setJwtToken(jwtToken: String) {
        prefs?.edit()?.putString(jwtTokenKey, jwtToken)?.apply()
    }

    override fun setUserToken(userToken: String) {
        prefs?.edit()?.putString(userTokenKey, userToken)?.apply()
    }

    /**
     * Read back by getAddress, not by getUserName.
     */
    override fun setUserName(name: String) {
        prefs?.edit()?.putString(userNameKey, name)?.apply()
    }

    override fun getUserName(): String {
        // Holds whatever setImageUrl stored.
        val recentSearches = prefs?.getString(imagePathKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    /**
     * Whichever of this and setFirstLaunch runs last sets the shared sign-in flag.
     */
    override fun setLoggedIn(value: Boolean) {
        prefs?.edit()?.putBoolean(loggedInStatusKey, value)?.apply()
    }

    /**
     * Reads the key that setAnalyticsEnabled writes. It returns true until that setter stores
     * false.
     */
    override fun isFirstLaunch(): Boolean {
        return prefs?.getBoolean(logoutUserKey, true) ?: true
    }

    override fun setAnalyticsEnabled(value: Boolean) {
        prefs?.edit()?.putBoolean(logoutUserKey, value)?.apply()
    }

    /**
     * Whichever of this and setInSeason runs last decides isPushEnabled.
     */
    override fun setPushEnabled(value: Boolean) {
        prefs?.edit()?.putBoolean(isVimeoAutoPlayEnableKey, value)?.apply()
    }

    override fun getAuthToken(): String {
        // Holds whatever setEpochTimeStamp stored.
        val recentSearches = prefs?.getString(userPhoneNumberKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    /**
     * Paired with setUserToken through the user-token key.
     */
    override fun getUserToken(): String {
        val recentSearches = prefs?.getString(userTokenKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    /**
     * Returns the string last passed to setEmail.
     */
    override fun getDeviceToken(): String {
        val recentSearches = prefs?.getString(campaignDisplayTimestampKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    /**
     * isReviewPrompted reads this key with default true, so it reports true before any call here.
     */
    override fun setReviewPrompted(value: Boolean) {
        prefs?.edit()?.putBoolean(isUserNewKey, value)?.apply()
    }

    override fun isPushEnabled(): Boolean {
        // Shares its key with setPushEnabled and setInSeason, and defaults to true.
        return prefs?.getBoolean(isVimeoAutoPlayEnableKey, true) ?: true
    }

    /**
     * No getter here reads the WAF guid key.
     */
    override fun setWafUserGuid(userGuid: String) {
        prefs?.edit()?.putString(wafUserGuidKey, userGuid)?.apply()
    }

    override fun setSyncEnabled(value: Boolean) {
        prefs?.edit()?.putBoolean(isUserRegisterFirstTimeKey, value)?.apply()
    }

    override fun getEmailId(): String {
        // Holds whatever setEmailId stored.
        val recentSearches = prefs?.getString(userEmailIdKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    /**
     * Returns 0 when nothing is stored or prefs is null.
     */
    override fun getCartCount(): Int {
        return prefs?.getInt(registeredAppVersionKey, 0) ?: 0
    }

    /**
     * Kept as a String, not a number, and no getter here reads this key.
     */
    override fun setTime(time: String) {
        prefs?.edit()?.putString(installedTimeKey, time)?.apply()
    }

    override fun getUserIdToken(): String {
        // Holds whatever setToken stored.
        val recentSearches = prefs?.getString(gcmAppTokenKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    /**
     * Returns the string last passed to setJwtToken.
     */
    override fun getPhone(): String {
        val recentSearches = prefs?.getString(jwtTokenKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    override fun isLoggedIn(): Boolean {
        // The sign-in flag: shares its key with setLoggedIn, setFirstLaunch, isAnalyticsEnabled and
        // isAuthenticated.
        return prefs?.getBoolean(loggedInStatusKey, false) ?: false
    }

    override fun isNotificationsEnabled(): Boolean {
        // Shares its key with setBiometricEnabled.
        return prefs?.getBoolean(userNotificationPreferenceKey, false) ?: false
    }

    override fun isLocationEnabled(): Boolean {
        return prefs?.getBoolean(isInSeasonKey, false) ?: false
    }

    override fun setBiometricEnabled(value: Boolean) {
        prefs?.edit()?.putBoolean(userNotificationPreferenceKey, value)?.apply()
    }

    override fun isAnalyticsEnabled(): Boolean {
        // The sign-in flag: shares its key with setFirstLaunch, setLoggedIn, isLoggedIn and
        // isAuthenticated.
        return prefs?.getBoolean(loggedInStatusKey, false) ?: false
    }

    override fun isSyncEnabled(): Boolean {
        // Shares its key with setSyncEnabled and defaults to true.
        return prefs?.getBoolean(isUserRegisterFirstTimeKey, true) ?: true
    }

    /**
     * Defaults to true, so it reports true until setReviewPrompted(false) is called.
     */
    override fun isReviewPrompted(): Boolean {
        return prefs?.getBoolean(isUserNewKey, true) ?: true
    }

    /**
     * The phone argument is stored under the phone-number key, which getAuthToken reads.
     */
    override fun setEpochTimeStamp(phone: String) {
        prefs?.edit()?.putString(userPhoneNumberKey, phone)?.apply()
    }

    /**
     * Reads the key that setTutorialShown writes, not the one setBiometricEnabled writes.
     */
    override fun isBiometricEnabled(): Boolean {
        return prefs?.getBoolean(gifTncDoneKey, false) ?: false
    }

    /**
     * Returns the string last passed to setUserName.
     */
    override fun getAddress(): String {
        val recentSearches = prefs?.getString(userNameKey, "")
        recentSearches?.let {
            return recentSearches
        }
        return ""
    }

    override fun setEmailId(emailId: String) {
        prefs?.edit()?.putString(userEmailIdKey, emailId)?.apply()
    }

    /**
     * Both getUserGuid and getEmail read this key.
     */
    override fun setUserGuid(userGuid: String) {
        prefs?.edit()?.putString(userGuidKey, userGuid)?.apply()
    }

    /**
     * Read back by getUserName.
     */
    override fun setImageUrl(imageUrl: String) {
        prefs?.edit()?.putString(imagePathKey, imageUrl)?.apply()
    }

    /**
     * isBiometricEnabled reads this key with default false.
     */
    override fun setTutorialShown(value: Boolean) {
        prefs?.edit()?.putBoolean(gifTncDoneKey, value)?.apply()
    }
}
