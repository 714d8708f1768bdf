// Stand-in for Huawei Mobile Services push (not served): no HMS Core is on this device, so no push
// token is issued.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** The push token for appId in scope; null without HMS Core. */
    public String getToken(String appId, String scope) {
        return null;
    }
}
