/*
 * Describes a configuration request built on a base EncryptionKeys request. It carries the device
 * type, a session-tracking flag, optional session info, two required sets of NewsViewModel values
 * and a fixed SDK version string, and exposes each through a getter.
 */
package app.campaign.request;

import device.DeviceType;

import viewmodel.NewsViewModel;

import testinapp.TestInAppMeta;

import encryption.EncryptionKeys;

import kotlinjvm.Intrinsics;

public final class ConfigRequest extends EncryptionKeys {
    private final DeviceType deviceType;
    /**
     * Set by a field initializer rather than the constructor, so every instance reports the same
     * string and callers cannot change it.
     */
    private final String sdkVersion = "9.1.0";
    private final boolean trackSession;
    private final TestInAppMeta sessionInfo;
    private final NewsViewModel inSessionAttributes;
    private final NewsViewModel currentUserIdentifiers;

    /**
     * sessionInfo is the only reference argument that is not null-checked, so getSessionInfo may
     * return null. The other three references are required.
     */
    public ConfigRequest(EncryptionKeys baseRequest, DeviceType deviceType, boolean trackSession, TestInAppMeta sessionInfo, NewsViewModel inSessionAttributes, NewsViewModel currentUserIdentifiers) {
        super(baseRequest, false, 2, null);
        Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(inSessionAttributes, "inSessionAttributes");
        Intrinsics.checkNotNullParameter(currentUserIdentifiers, "currentUserIdentifiers");
        this.deviceType = deviceType;
        this.trackSession = trackSession;
        this.sessionInfo = sessionInfo;
        this.inSessionAttributes = inSessionAttributes;
        this.currentUserIdentifiers = currentUserIdentifiers;
    }

    public final NewsViewModel getCurrentUserIdentifiers() {
        return this.currentUserIdentifiers;
    }

    public final DeviceType getDeviceType() {
        return this.deviceType;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final NewsViewModel getInSessionAttributes() {
        return this.inSessionAttributes;
    }

    public final boolean isTrackSession() {
        return this.trackSession;
    }

    public final TestInAppMeta getSessionInfo() {
        return this.sessionInfo;
    }
}
