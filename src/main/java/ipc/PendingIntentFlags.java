/*
 * Works out once, when the class loads, which PendingIntent mutability flag this device accepts
 * and keeps it in mutableFlag for callers to combine with their own flags.
 * getActivityPendingIntent passes its flags through unchanged.
 */
package ipc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class PendingIntentFlags {

    public static final int mutableFlag;

    static {
        final int sdkInt = Build.VERSION.SDK_INT;
        int flag = PendingIntent.FLAG_MUTABLE;
        // Before S, the flag is kept only on an R-level preview build whose codename is a single
        // letter from S to Z. For example, SDK 30 with codename "REL" fails the length check and
        // gets 0.
        if (sdkInt < Build.VERSION_CODES.S) {
            if (sdkInt >= Build.VERSION_CODES.R) {
                final String codename = Build.VERSION.CODENAME;
                // Preview builds report a single-letter codename from S to Z.
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
        }
        mutableFlag = flag;
    }

    public static PendingIntent getActivityPendingIntent(final Context context, final int requestCode, final Intent intent, final int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
