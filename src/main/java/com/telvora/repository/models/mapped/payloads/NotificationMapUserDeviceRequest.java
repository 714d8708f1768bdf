/*
 * Builds an immutable request that links a device token to a user: all five fields are final, set
 * once through a constructor and exposed by getters only. The seven-argument constructor fills in
 * defaults chosen by a bitmask before delegating to the five-argument one.
 */
package com.telvora.repository.models.mapped.payloads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationMapUserDeviceRequest {
    private final String captcha;
    private final String clientid;
    private final String devicetoken;
    private final String platform;
    private final String user_guid;

    public final String getCaptcha() {
        return this.captcha;
    }

    public final String getClientid() {
        return this.clientid;
    }

    public final String getDevicetoken() {
        return this.devicetoken;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getUser_guid() {
        return this.user_guid;
    }

    public NotificationMapUserDeviceRequest(String captcha, String clientid, String devicetoken, String platform, String user_guid) {
        this.captcha = captcha;
        this.clientid = clientid;
        this.devicetoken = devicetoken;
        this.platform = platform;
        this.user_guid = user_guid;
    }

    // Substitutes defaults for captcha, clientid and platform when their bit is set in mask.
    public NotificationMapUserDeviceRequest(String captcha, String clientid, String devicetoken, String platform, String user_guid, int mask, DefaultConstructorMarker marker) {
        // Example: mask 10 sets bits 2 and 8, so clientid becomes "mi01" and platform becomes
        // "android" while the given captcha is kept; devicetoken and user_guid pass through
        // whatever the mask holds, and the marker argument is never read.
        this((mask & 1) != 0 ? "" : captcha, (mask & 2) != 0 ? "mi01" : clientid, devicetoken, (mask & 8) != 0 ? "android" : platform, user_guid);
    }
}
