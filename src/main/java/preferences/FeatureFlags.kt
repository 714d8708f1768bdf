/*
 * Declares device-kept values as reads paired with writes: identity strings (phone, email, user
 * guid, image URL, name, tokens), screen and feature flags, the app version code, time stamps,
 * notification settings and match ids. Any method added here must also be added to every
 * implementation.
 */
package preferences

import com.telvora.repository.models.mapped.NotificationSettings

/**
 * The user settings and session values the Kotlin screens keep on the device (AppRepository
 * forwards each of them to the store it is given, FeatureFlagSource).
 */
interface FeatureFlags {
    fun isFirstTimeOnHome(): Boolean
    fun getPhone(): String
    fun getAppVersionCode(): Int
    /**
     * Time values, here and in setEpochTimeStamp, are passed and returned as strings, not numbers.
     */
    fun setTime(time: String)
    fun isOnBoardingScreenShow(): Boolean
    fun isNotificationEnabled(): Boolean
    fun setPhone(phone: String)
    fun setEmailId(emailId: String)
    fun setUserGuid(userGuid: String)
    fun setImageUrl(imageUrl: String)
    fun setLoggedIn(status: Boolean)
    fun isLandingScreenShow(): Boolean
    fun setMatchId(matchId: String)
    fun getNotificationSettings(): ArrayList<NotificationSettings>
    fun setAppVersionCode(version: Int)
    fun setNotificationEnabled(status: Boolean)
    fun setInSeason(status: Boolean)
    fun setOnboardingTimeOver(status: Boolean)
    fun setToken(token: String)
    fun isTicketEnable(): Boolean
    fun setOnBoardingScreenShow(status: Boolean)
    fun setCampaignShow(status: Boolean)
    fun getEmailId(): String
    fun getUserGuid(): String
    fun getImageUrl(): String
    /**
     * Write-only here: no getter for it is declared.
     */
    fun setShowPopup(isShow: Boolean)
    fun setTicketEnable(isTicketEnable: Boolean)
    fun getToken(): String
    fun isOnboardingTimeOver(): Boolean
    fun setShowJerseyBanner(status: Boolean)
    fun isLoggedIn(): Boolean
    fun isShowJerseyBanner(): Boolean
    fun isCampaignShow(): Boolean
    /**
     * The only flag with no setter declared, so nothing that goes through this interface can
     * change it.
     */
    fun isWomenApp(): Boolean
    fun getName(): String
    fun saveMatchId(matchId: String)
    fun getValue(): String
    fun setNotificationSettings(notificationSettings: ArrayList<NotificationSettings>)
    fun setFirstTimeOnHome(status: Boolean)
    fun setValue(value: String)
    fun setEpochTimeStamp(epochTimeStamp: String)
    fun getUserToken(): String
    /**
     * Checks a single id. saveMatchId and removeMatchId also take one id each, and setMatchId is
     * declared separately from saveMatchId.
     */
    fun containsMatchId(matchId: String): Boolean
    fun removeMatchId(matchId: String)
    fun isInSeason(): Boolean
    fun getEpochTimeStamp(): String
    fun setUserToken(userToken: String)
    fun setName(name: String)
    fun getTime(): String
    fun setLandingScreenShow(status: Boolean)
}
