// Stand-in for the MoEngage push SDK (not served by any registry): the callbacks for push
// messages an app can override. The defaults do what an app that overrides nothing sees.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushMessageListener {

    /** Custom action of a notification button. */
    public void f(Context context, String payload) {
    }

    /** Whether the notification should be shown. */
    public boolean g(Context context, Bundle payload) {
        return true;
    }

    /** Notification dismissed. */
    public void i(Context context, Bundle payload) {
    }

    /**
     * Notification clicked: by default the app's launcher screen opens with the payload.
     * Returns true when the click was handled.
     */
    public boolean j(Activity activity, Bundle payload) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch == null) {
            return false;
        }
        launch.putExtras(payload);
        activity.startActivity(launch);
        return true;
    }

    /** Notification received. */
    public void k(Context context, Bundle payload) {
    }
}
