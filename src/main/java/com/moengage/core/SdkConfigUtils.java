/*
 * Static helpers for SDK configuration. One validates an app id and adds a debug suffix; the other
 * maps a DataCenter to its SDK host name.
 */
package com.moengage.core;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;

public abstract class SdkConfigUtils {
    public static final String buildAppId(String appId, boolean isDebug) {
        // Blank means empty or whitespace only, so "  " throws IllegalStateException, while "abc"
        // with isDebug true becomes "abc_DEBUG".
        if (!StringsKt.isBlank((CharSequence)appId)) {
            String result;
            if (isDebug) {
                result = appId + "_DEBUG";
            } else {
                result = appId;
            }

            return result;
        } else {
            throw new IllegalStateException("App-id cannot be blank.");
        }
    }

    public static final String getDataCenterHost(DataCenter dataCenter, boolean isTestEnvironment) {
        // The host depends only on the data center, not on the environment flag.
        String result;
        // A null dataCenter makes the switch throw NullPointerException. Each listed constant maps
        // to its own numbered host, for example DATA_CENTER_3 gives sdk-03.
        switch(dataCenter) {
            case DATA_CENTER_1:
                result = "sdk-01.moengage.com";
                break;
            case DATA_CENTER_2:
                result = "sdk-02.moengage.com";
                break;
            case DATA_CENTER_3:
                result = "sdk-03.moengage.com";
                break;
            case DATA_CENTER_4:
                result = "sdk-04.moengage.com";
                break;
            case DATA_CENTER_5:
                result = "sdk-05.moengage.com";
                break;
            case DATA_CENTER_6:
                result = "sdk-06.moengage.com";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
