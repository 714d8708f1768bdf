/*
 * Implements PushTokenRepository by passing each call to a static member of W_2.a, along with the
 * stored context and y_2 instance. isSynced and getToken call a() and b() on the objects that k
 * and i return, and a JSONException from isSynced propagates.
 */
package app.pushtoken;

import Y4.y_2;

import android.content.Context;

import org.json.JSONException;

import com.moengage.core.W_2;

public final class LocalPushTokenRepository implements PushTokenRepository {
    private final Context context;
    private final y_2 sdkInstance;

    public LocalPushTokenRepository(Context context, y_2 sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    @Override
    public boolean isEnabled() {
        return W_2.a.n(this.context, this.sdkInstance);
    }

    @Override
    public boolean isSynced() throws JSONException {
        return W_2.a.k(this.context, this.sdkInstance).a();
    }

    @Override
    public void saveToken(String token) {
        // The token is passed under the fixed key "mi_push_token".
        W_2.a.A(this.context, this.sdkInstance, "mi_push_token", token);
    }

    @Override
    public String getToken() {
        return W_2.a.i(this.context, this.sdkInstance).b();
    }

    @Override
    public void setPushService(String serviceName) {
        W_2.a.z(this.context, this.sdkInstance, serviceName);
    }
}
