/*
 * Holds a fixed set of five fully qualified activity class names, built once when the class loads.
 * OptOutConfig's constructor adds all of them to every activity name set it builds.
 */
package app.config;

import kotlin.collections.SetsKt;

import java.util.Arrays;
import java.util.Set;

public abstract class TrackerActivities {
   private static final Set activities;

   public static final Set getActivities() {
      return activities;
   }

   static {
      String[] names = new String[]{"com.moengage.pushbase.activities.PushTracker", "com.moengage.pushbase.activities.SnoozeTracker", "com.moengage.pushbase.internal.activity.PermissionActivity", "com.moengage.inapp.internal.activity.MoEInAppActivity", "com.moengage.sdk.debugger.MoEDebuggerActivity"};
      activities = SetsKt.setOf(Arrays.copyOf(names, names.length));
   }
}
