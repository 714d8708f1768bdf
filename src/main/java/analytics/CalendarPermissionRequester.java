/*
 * Checks whether a runtime permission is granted and, if it is not, asks the user for it through
 * the given context, which must be an Activity. Both methods return true only when the permission
 * is already held. False means a request dialog was started, and the answer arrives later in the
 * activity's permission result callback with request code 1.
 */
package analytics;

import android.app.Activity;
import android.content.Context;

import android.content.pm.PackageManager;
import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CalendarPermissionRequester {
    /**
     * Request code sent with every request here, so the activity can tell these results apart in
     * its callback.
     */
    private final int requestCode = 1;

    public final boolean requestCalendarPermission(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED;
        ArrayList permissionsList = new ArrayList();
        if (!hasPermission) {
            permissionsList.add("android.permission.WRITE_CALENDAR");
        }
        if (!permissionsList.isEmpty()) {
            // The cast throws ClassCastException when the context is not an Activity, for example
            // an application context.
            ActivityCompat.requestPermissions((Activity) context, (String[]) permissionsList.toArray(new String[0]), requestCode);
            return false;
        }
        return true;
    }

    public final boolean requestDefaultPermission(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PermissionNames permissionNames = PermissionNames.INSTANCE;
        // Compares with 0, the value of PackageManager.PERMISSION_GRANTED; the permission name
        // comes from PermissionNames each time it is needed.
        boolean hasPermission = ContextCompat.checkSelfPermission(context, permissionNames.getPermission()) == 0;
        ArrayList permissionsList = new ArrayList();
        if (!hasPermission) {
            permissionsList.add(permissionNames.getPermission());
        }
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions((Activity) context, (String[]) permissionsList.toArray(new String[0]), this.requestCode);
            return false;
        }
        return true;
    }
}
