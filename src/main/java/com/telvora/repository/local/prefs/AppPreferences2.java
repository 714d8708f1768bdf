package com.telvora.repository.local.prefs;

import java.util.ArrayList;

/**
 * Contract for stored user settings and session values. Avatar URL, device token, session id and
 * the sync flag have setters only, so this interface gives no way to read them back.
 */
public interface AppPreferences2 {

    boolean isFirstLaunch();

    void setLanguage(String code);

    void setAuthToken(String token);

    String getLanguage();

    /**
     * Raw ArrayList, so the compiler does not check element types for recent searches.
     */
    void setRecentSearches(ArrayList list);

    void setFirstLaunch(boolean done);

    ArrayList getRecentSearches();

    void setUserId(String id);

    void setUserName(String name);

    void setCartCount(int count);

    void setTutorialShown(boolean shown);

    String getAuthToken();

    /**
     * Takes a city name and reports whether it is stored, rather than returning the stored city.
     */
    boolean isCityStored(String cityName);

    void setDarkMode(boolean enabled);

    void setBiometricEnabled(boolean enabled);

    void setEmail(String email);

    String getUserId();

    void setPhone(String phone);

    void setCountryCode(String countryCode);

    void setAddress(String address);

    String getUserName();

    void setReviewPrompted(boolean prompted);

    boolean isTutorialShown();

    void setLoggedIn(boolean loggedIn);

    void setNotificationsEnabled(boolean enabled);

    String getEmail();

    String getPhone();

    String getCountryCode();

    void setLocationEnabled(boolean enabled);

    boolean isDarkMode();

    void setCityName(String city);

    void setPushEnabled(boolean enabled);

    String getAddress();

    int getCartCount();

    void setStateName(String state);

    String getCityName();

    String getStateName();

    boolean isBiometricEnabled();

    boolean isReviewPrompted();

    boolean isLoggedIn();

    void setAnalyticsEnabled(boolean enabled);

    boolean isNotificationsEnabled();

    boolean isLocationEnabled();

    boolean isPushEnabled();

    void setFcmToken(String token);

    boolean isAnalyticsEnabled();

    String getFcmToken();

    void setAvatarUrl(String url);

    void setDeviceToken(String token);

    void setSessionId(String sessionId);

    void setSyncEnabled(boolean enabled);
}
