/*
 * Holds a read-only set of one activity class name, which TrackingConfig adds to the opted-out
 * activity names of every instance it builds.
 */
package app.config;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class PermissionActivityNames {
    private static final Set permissionActivityNames;

    static {
        permissionActivityNames = SetsKt.setOf("com.moengage.pushbase.internal.activity.PermissionActivity");
    }

    public static final Set getPermissionActivityNames() {
        return permissionActivityNames;
    }
}
