/*
 * Wraps a Context to answer permission and package questions. Most methods pass straight through
 * to Context or PackageManager, while isCallerInstantApp and checkCallerPackage combine several
 * calls to decide about a calling uid or package.
 */
package permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import w2.l_2;

public class PermissionChecker {
   protected final Context context;

   public PermissionChecker(Context context) {
      this.context = context;
   }

   public int checkCallingOrSelfPermission(String permission) {
      return this.context.checkCallingOrSelfPermission(permission);
   }

   public int checkPackagePermission(String permission, String packageName) {
      return this.context.getPackageManager().checkPermission(permission, packageName);
   }

   public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getApplicationInfo(packageName, flags);
   }

   public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
      // The label is read from the application info fetched with flags 0; an unknown package
      // throws NameNotFoundException.
      return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
   }

   public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
   }

   public boolean isCallerInstantApp() {
      // A call from this same uid is answered by the cached InstantAppDetector instead of a
      // package lookup.
      if (Binder.getCallingUid() == android.os.Process.myUid()) {
         return InstantAppDetector.isInstantApp2(this.context);
      } else if (l_2.h()) {
         String callerName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
         // A uid that has no package name counts as not an instant app.
         return callerName != null ? this.context.getPackageManager().isInstantApp(callerName) : false;
      } else {
         return false;
      }
   }

   public final boolean checkCallerPackage(int uidCaller, String pkgCaller) {
      // When l_2.d() holds, AppOpsManager.checkPackage decides: it throws SecurityException when
      // the package does not belong to the uid, and that is mapped to false.
      if (l_2.d()) {
         try {
            AppOpsManager appOpsManager = (AppOpsManager)this.context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
               // This NullPointerException is not caught by the SecurityException handler, so it
               // reaches the caller.
               throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }

            appOpsManager.checkPackage(uidCaller, pkgCaller);
            return true;
         } catch (SecurityException e) {
            return false;
         }
      }

      String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uidCaller);
      // Otherwise the package must appear among the uid's packages; a null package or an unknown
      // uid gives false.
      if (pkgCaller != null && packagesForUid != null) {
         for (int index = 0; index < packagesForUid.length; ++index) {
            if (pkgCaller.equals(packagesForUid[index])) {
               return true;
            }
         }
      }

      return false;
   }
}
