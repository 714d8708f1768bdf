/*
 * Contract for the push token, its enabled and synced flags, and the push service name.
 */
package app.pushtoken;

import org.json.JSONException;

public interface PushTokenRepository {
    boolean isEnabled();

    boolean isSynced() throws JSONException;

    void saveToken(String token);

    String getToken();

    void setPushService(String serviceName);
}
