package com.telvora.repository.local.prefs;

import com.telvora.repository.models.mapped.NotificationSettings;

import java.util.ArrayList;

/**
 * Contract for stored user settings and session values. The WAF user guid, the install time
 * (setTime) and the campaign flag have setters only, so this interface gives no way to read them back.
 */
public interface AppPreferences2 {

    boolean isFirstLaunch();

    void setUserGuid(String code);

    void addMatchId(String token);

    String getDeviceToken();

    void setNotificationSettings(ArrayList<NotificationSettings> list);

    void setFirstLaunch(boolean done);

    ArrayList<NotificationSettings> getNotificationSettings();

    void removeMatchId(String id);

    void setUserName(String name);

    void setCartCount(int count);

    void setTutorialShown(boolean shown);

    String getAuthToken();

    /**
     * Takes a match id and reports whether it is stored.
     */
    boolean containsMatchId(String cityName);

    void setCampaignShown(boolean enabled);

    void setBiometricEnabled(boolean enabled);

    void setEmail(String email);

    String getUserGuid();

    void setPhone(String phone);

    void setWafUserGuid(String countryCode);

    void setEpochTimeStamp(String address);

    String getUserName();

    void setReviewPrompted(boolean prompted);

    boolean isSyncEnabled();

    void setLoggedIn(boolean loggedIn);

    void setInSeason(boolean enabled);

    String getEmail();

    String getPhone();

    String getEmailId();

    void setLocationEnabled(boolean enabled);

    boolean isLoggedIn();

    void setToken(String city);

    void setPushEnabled(boolean enabled);

    String getAddress();

    int getCartCount();

    void setTime(String state);

    String getCityName();

    String getUserIdToken();

    boolean isBiometricEnabled();

    boolean isReviewPrompted();

    boolean isAuthenticated();

    void setAnalyticsEnabled(boolean enabled);

    boolean isNotificationsEnabled();

    boolean isLocationEnabled();

    boolean isPushEnabled();

    void setUserToken(String token);

    boolean isAnalyticsEnabled();

    String getUserToken();

    void setEmailId(String url);

    void setJwtToken(String token);

    void setImageUrl(String sessionId);

    void setSyncEnabled(boolean enabled);
}
