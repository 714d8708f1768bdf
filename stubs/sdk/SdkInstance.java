// Stand-in for the MoEngage SDK (not served by any registry): one initialised SDK instance (app id, name).
package sdk;

public final class SdkInstance {
    private final String appId;
    private final String instanceName;
    private final boolean isDefault;

    public SdkInstance(String appId, String instanceName, boolean isDefault) {
        this.appId = appId;
        this.instanceName = instanceName;
        this.isDefault = isDefault;
    }

    public String getAppId() {
        return appId;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
