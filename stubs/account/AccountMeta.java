// Stand-in for the MoEngage SDK (not served by any registry): the account (app id) an in-app event belongs to.
package account;

public final class AccountMeta {
    private final String appId;

    public AccountMeta(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public String toString() {
        return "AccountMeta(appId='" + appId + "')";
    }
}
