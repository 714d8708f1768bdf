/*
 * Implements PushTokenRepository by forwarding every call unchanged to the repository given at
 * construction and returning its result. A JSONException thrown from the wrapped isSynced
 * propagates to the caller.
 */
package app.pushtoken;

import org.json.JSONException;

public final class DelegatingPushTokenRepository implements PushTokenRepository {
    /**
     * The wrapped repository receives every call.
     */
    private final PushTokenRepository repository;

    public DelegatingPushTokenRepository(PushTokenRepository localRepository) {
        this.repository = localRepository;
    }

    @Override
    public boolean isEnabled() {
        return this.repository.isEnabled();
    }

    @Override
    public boolean isSynced() throws JSONException {
        return this.repository.isSynced();
    }

    @Override
    public void saveToken(String token) {
        this.repository.saveToken(token);
    }

    @Override
    public String getToken() {
        return this.repository.getToken();
    }

    @Override
    public void setPushService(String serviceName) {
        this.repository.setPushService(serviceName);
    }
}
