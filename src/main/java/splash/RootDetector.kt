/*
 * Runs heuristic root checks and a signing-certificate check against the app's own context.
 * isRooted combines four checks: build tags, installed packages from a fixed list, launching su
 * binaries, and a busybox file in known directories. Each check loops over its array and stops at
 * the first hit, treating any exception as not found. getSignatureStatus hashes the app's first
 * signing certificate and compares it with a stored Base64 digest, returning an int result code.
 */
package splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.io.File
import java.security.MessageDigest

class RootDetector constructor(private val context: Context) {

    /**
     * Package names looked up by hasRootFiles. Any one of them being installed counts as rooted.
     */
    private var rootPackages = arrayOf(
        "com.noshufou.android.su",
        "com.thirdparty.superuser",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.zachspong.temprootremovejb",
        "com.ramdroid.appquarantine",
        "com.topjohnwu.magisk"
    )

    /**
     * Commands launched by canExecuteSu. The last entry is a bare name, so it is resolved through
     * the process's search path.
     */
    private var rootPaths = arrayOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/system/su",
        "/system/bin/.ext/.su",
        "/system/usr/we-need-root/su-backup",
        "/system/xbin/mu",
        "su"
    )

    /**
     * Directories that checkIfRootFileExists pairs with a file name. The file counts as found if
     * it exists in any one of them.
     */
    private var rootDirectories = arrayOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/bin/failsafe/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache",
        "/data",
        "/dev"
    )

    private val testKeysTag = "test-keys"
    private val busyboxName = "busybox"

    /**
     * Compared with the Base64 form of the SHA digest of the first signing certificate.
     */
    private val expectedSignatureHash = "xwe56TBF617/2r1vZSHElvHS/ZY="

    /**
     * 0 and 1 are the two codes that getSignatureStatus returns.
     */
    private var validResult = 0
    val tamperedResult = 1


    /**
     * The || operator stops at the first true result, so once an earlier check matches, the later
     * checks, including the process launches, do not run.
     */
    fun isRooted(): Boolean = hasTestKeyBuild() || hasRootFiles() || canExecuteSu() || hasBusyboxInstalled()


    /**
     * Returns true when the build tags contain the test-keys tag.
     */
    private fun hasTestKeyBuild(): Boolean {
        return Build.TAGS?.contains(testKeysTag) == true
    }


    private fun hasRootFiles():Boolean {
        var detected = false
        val size = rootPackages.size
        var i = 0
        // Returns at the first entry found as an installed package. Exceptions such as
        // NameNotFoundException count as not found.
        while (i < size && !detected) {
            detected = try {
                context.packageManager.getPackageInfo(rootPackages[i], 0)
                true
            } catch (e: Exception) {
                //swallow
                false
            }
            i++
        }

        return detected
    }

    private fun hasBusyboxInstalled():Boolean {
        // Looks for a file named busybox in each entry of rootDirectories.
        return checkIfRootFileExists(busyboxName)
    }

    private fun canExecuteSu():Boolean {
        var isSuPresent = false
        val size = rootPaths.size
        var i = 0
        while (i < size && !isSuPresent) {
            isSuPresent = try {
                // exec throws IOException when the command cannot be started, so reaching the next
                // line means the binary was launched. The process is destroyed at once and its
                // output is never read.
                Runtime.getRuntime().exec(rootPaths[i]).destroy()
                true
            } catch (e: Exception) {
                // swallow
                false
            }
            i++
        }
        return isSuPresent
    }

    /**
     * Checks whether the given file exists in any of the known root directories.
     */
    private fun checkIfRootFileExists(fileName:String):Boolean {
        var detected = false
        val size = rootDirectories.size
        var i = 0
        while (i < size && !detected) {
            // For example, "/system/xbin/" and "busybox" give "/system/xbin/busybox".
            detected = try {
                File(rootDirectories[i], fileName).exists()
            } catch (e: Exception) {
                // swallow
                false
            }
            i++
        }
        return detected
    }

    /**
     * Returns [tamperedResult] when the hash of the first signing certificate differs from the
     * expected one or cannot be determined, otherwise the valid result.
     */
    @SuppressLint("PackageManagerGetSignatures")
    fun getSignatureStatus():Int {
        return  try {
            val packageInfo: PackageInfo?
            val signatures: Array<Signature>?

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo = context.packageManager?.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                if(packageInfo == null) return tamperedResult
                signatures = if (packageInfo.signingInfo.hasMultipleSigners()) {
                    packageInfo.signingInfo.apkContentsSigners
                } else
                    packageInfo.signingInfo.signingCertificateHistory
            }

            else {
                packageInfo = context.packageManager?.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                if(packageInfo == null) return tamperedResult
                signatures = packageInfo.signatures
            }

            if(signatures == null || signatures.isEmpty() ) return tamperedResult
            val cert = signatures[0].toByteArray()
            // The SHA-1 digest is 20 bytes, which encodes to 28 Base64 characters.
            val messageDigest = MessageDigest.getInstance("SHA")
            messageDigest.update(cert)
            val signatureHash = Base64.encodeToString(messageDigest.digest(),Base64.DEFAULT)

            // Base64.DEFAULT ends the encoding with a line break, and trim removes it so the
            // string can match the stored hash.
            if(expectedSignatureHash == signatureHash.trim()) validResult else tamperedResult

        } catch (e:Exception) {
            // Any exception while reading package info or hashing the certificate gives the
            // tampered code.
            tamperedResult
        }


    }
}
