/*
 * Checks whether the activity may post notifications and, if it may not, starts the runtime
 * request with request code 1. Returns true only when the permission is already granted. False
 * means a dialog was requested and the answer arrives later in the activity's permission result
 * callback.
 */
package analytics;

import android.app.Activity;

import android.content.pm.PackageManager;
import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class NotificationPermissionKt {
    public static final boolean checkNotificationPermission(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        boolean hasPermission = ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        ArrayList permissionsList = new ArrayList();
        if (!hasPermission) {
            permissionsList.add("android.permission.POST_NOTIFICATIONS");
        }
        if (!permissionsList.isEmpty()) {
            Object[] array = permissionsList.toArray(new String[0]);
            int REQUEST_CODE = 1;
            ActivityCompat.requestPermissions(activity, (String[]) array, REQUEST_CODE);
            return false;
        }
        return true;
    }
}
