// Stand-in for the Twitter Kit (not served): logs to android.util.Log from a minimum level on.
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger implements Logger {

    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void d(String tag, String text) {
        if (logLevel <= Log.DEBUG) Log.d(tag, text);
    }
}
