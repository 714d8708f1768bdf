/*
 * Checks whether the device looks rooted and whether the app's own signing certificate matches a
 * stored digest. isDeviceRooted runs four probes in turn (build tags, installed packages from a
 * fixed list, attempts to start su from fixed paths, and a busybox file in fixed directories) and
 * stops at the first hit. getSignatureCheckResult reads the app's first signer through the package
 * manager, hashes it, and compares the Base64 text with expectedSignature. It returns
 * fallbackResult or mismatchResult, and callers compare the result with getMismatchResult.
 * fallbackResult is never assigned, so it stays at the int default of 0.
 */
package app.membership.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;

import java.io.File;
import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RootDetector {
    private final Context context;
    private final String busyboxName = "busybox";
    // Base64 SHA digest of the expected signing certificate
    private final String expectedSignature = "xwe56TBF617/2r1vZSHElvHS/ZY=";
    // Returned when the signature matches or cannot be checked
    private int fallbackResult;
    private final String testKeysTag = "test-keys";
    /**
     * Looked up one by one in hasRootPackage; any installed name counts as root.
     */
    private String[] rootPackages = {"com.noshufou.android.su", "com.thirdparty.superuser", "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.zachspong.temprootremovejb", "com.ramdroid.appquarantine", "com.topjohnwu.magisk"};
    /**
     * Each entry is passed to Runtime.exec by hasSuBinary; the bare "su" entry has no directory,
     * so the process search path decides where it is found.
     */
    private String[] suBinaryPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su", "/system/usr/we-need-root/su-backup", "/system/xbin/mu", "su"};
    /**
     * Directory prefixes for hasFileInRootDirs; entries with and without a trailing slash both
     * work because File joins parent and child itself.
     */
    private String[] rootPaths = {"/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/", "/system/xbin/", "/cache", "/data", "/dev"};
    /**
     * Differs from fallbackResult (0), so callers can tell a digest mismatch apart from every
     * other outcome.
     */
    private final int mismatchResult = 1;

    public RootDetector(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Each directory prefix is joined to the name with a separator, so "/system/xbin/" plus "busybox"
     * gives "/system/xbin/busybox". Exceptions skip to the next directory.
     */
    private final boolean hasFileInRootDirs(String fileName) {
        String[] strArr = this.rootPaths;
        boolean found = false;
        for (String str : strArr) {
            try {
                if (new File(str, fileName).exists()) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        // Reached only when no directory held the file; found is never changed, so this is false.
        return found;
    }

    private final boolean hasBusybox() {
        return hasFileInRootDirs(this.busyboxName);
    }

    private final boolean hasSuBinary() {
        String[] strArr = this.suBinaryPaths;
        int length = strArr.length;
        int i = 0;
        while (i < length) {
            String str = strArr[i];
            try {
                // Success only means a process could be started; it is destroyed at once without
                // reading output or waiting. A path that cannot be run throws, and the catch moves
                // i on to the next entry.
                Process process = Runtime.getRuntime().exec(str);
                process.destroy();
                return true;
            } catch (Exception e) {
                i++;
            }
        }
        return false;
    }

    /**
     * Each package name is looked up with the package manager. Exceptions skip to the next name.
     */
    private final boolean hasRootPackage() {
        String[] strArr = this.rootPackages;
        boolean found = false;
        for (String str : strArr) {
            try {
                // Flag 0 asks for no extra details; an absent package makes the call throw, which
                // the catch treats as not installed.
                this.context.getPackageManager().getPackageInfo(str, 0);
                return true;
            } catch (Exception e) {
            }
        }
        return found;
    }

    public final int getSignatureCheckResult() {
        Signature[] signingCertificateHistory;
        try {
            // API 28 introduced SigningInfo; older releases use the signatures field in the else
            // branch.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageManager packageManager = this.context.getPackageManager();
                // 134217728 is PackageManager.GET_SIGNING_CERTIFICATES (0x08000000).
                PackageInfo packageInfo = packageManager != null ? packageManager.getPackageInfo(this.context.getPackageName(), 134217728) : null;
                if (packageInfo == null) {
                    return this.fallbackResult;
                }
                // With several signers the current APK signers are hashed; with one signer the
                // rotation history is used, whose first entry is the oldest certificate.
                if (packageInfo.signingInfo != null && packageInfo.signingInfo.hasMultipleSigners()) {
                    SigningInfo signingInfo = packageInfo.signingInfo;
                    signingCertificateHistory = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
                } else {
                    SigningInfo signingInfo2 = packageInfo.signingInfo;
                    signingCertificateHistory = signingInfo2 != null ? signingInfo2.getSigningCertificateHistory() : null;
                }
                // A null array throws here, and the outer catch turns that into fallbackResult.
                Intrinsics.checkNotNull(signingCertificateHistory);
                if (signingCertificateHistory.length > 0) {
                    byte[] byteArray = signingCertificateHistory[0].toByteArray();
                    // "SHA" selects SHA-1, a 20-byte digest, which Base64 encodes to 28
                    // characters.
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                    messageDigest.update(byteArray);
                    String encodeToString = Base64.encodeToString(messageDigest.digest(), 0);
                    Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
                    // Flag 0 above is Base64.DEFAULT, which appends a line break; trimming removes
                    // it so only the 28 characters are compared.
                    String obj = StringsKt.trim((CharSequence) encodeToString).toString();
                    return Intrinsics.areEqual(this.expectedSignature, obj) ? this.fallbackResult : this.mismatchResult;
                }
            } else {
                PackageManager packageManager2 = this.context.getPackageManager();
                // 64 is PackageManager.GET_SIGNATURES.
                PackageInfo packageInfo2 = packageManager2 != null ? packageManager2.getPackageInfo(this.context.getPackageName(), 64) : null;
                Signature[] signatureArr = packageInfo2 != null ? packageInfo2.signatures : null;
                if (signatureArr == null) {
                    return this.fallbackResult;
                }
                // Only the first signature is compared
                for (Signature signature : signatureArr) {
                    byte[] byteArray2 = signature.toByteArray();
                    MessageDigest messageDigest2 = MessageDigest.getInstance("SHA");
                    messageDigest2.update(byteArray2);
                    String encodeToString2 = Base64.encodeToString(messageDigest2.digest(), 0);
                    Intrinsics.checkNotNullExpressionValue(encodeToString2, "encodeToString(...)");
                    String obj2 = StringsKt.trim((CharSequence) encodeToString2).toString();
                    return Intrinsics.areEqual(this.expectedSignature, obj2) ? this.fallbackResult : this.mismatchResult;
                }
            }
            // Reached when the signer array is empty.
            return this.fallbackResult;
        } catch (Exception unused) {
            // Any failure, such as a missing package or digest algorithm, yields the same value as
            // a match.
            return this.fallbackResult;
        }
    }

    public final int getMismatchResult() {
        return this.mismatchResult;
    }

    /**
     * The cheap build-tag check runs first. Short-circuiting means the exec-based su check runs
     * only if no root package was found.
     */
    public final boolean isDeviceRooted() {
        // Build.TAGS is a comma-separated list; a case-sensitive "test-keys" substring counts as
        // rooted without running the slower probes.
        String str = Build.TAGS;
        if (str != null && StringsKt.contains(str, this.testKeysTag, false)) {
            return true;
        }
        return hasRootPackage() || hasSuBinary() || hasBusybox();
    }
}
