/*
 * Declares suspend setters for account settings. Each takes a single boolean or string and resumes
 * with Unit, with no Result wrapper.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsApi {

    /**
     * The boolean flags arrive as isP, isE and isPriv in setPushEnabled, setEmailEnabled and
     * setPrivateAccount.
     */
    Object setPushEnabled(boolean isP, Continuation<? super Unit> continuation);

    Object setLanguage(String lang, Continuation<? super Unit> continuation);

    Object setCountry(String countryCodeIso3, Continuation<? super Unit> continuation);

    Object setEmailEnabled(boolean isE, Continuation<? super Unit> continuation);

    Object setCity(String city, Continuation<? super Unit> continuation);

    Object setPrivateAccount(boolean isPriv, Continuation<? super Unit> continuation);

    Object setTheme(String themeColor, Continuation<? super Unit> continuation);

    /**
     * The display name is passed in a parameter named username.
     */
    Object setDisplayName(String username, Continuation<? super Unit> continuation);

}
