/*
 * Answers whether the app runs as an instant app, caching the answer per application context in
 * static fields under the class lock.
 */
package permissions;

import android.content.Context;

import w2.l_2;

public abstract class InstantAppDetector {
   private static Context appContext;
   private static Boolean cachedInstantApp;

   public InstantAppDetector() {
   }

   public static synchronized boolean isInstantApp2(Context context) {
      Context applicationContext = context.getApplicationContext();
      Context cachedContext = appContext;
      boolean result;
      if (cachedContext != null) {
         Boolean cached = cachedInstantApp;
         // The cache is used only when the same application context object is passed again; any
         // other context triggers a fresh check.
         if (cached != null && cachedContext == applicationContext) {
            result = cached;
            return result;
         }
      }

      cachedInstantApp = null;
      if (l_2.h()) {
         cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
      } else {
         // Fallback: the instant apps runtime class is only loadable inside an instant app
         try {
            context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
            cachedInstantApp = true;
         } catch (ClassNotFoundException e) {
            cachedInstantApp = false;
         }
      }

      // The context and the result are stored together, so the next call with this context returns
      // the cached value, whether true or false.
      appContext = applicationContext;
      result = cachedInstantApp;
      return result;
   }
}
