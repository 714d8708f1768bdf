/*
 * Fragment counterparts of the Activity permission extensions, plus a combined storage check.
 * Permission lookups go through context, so with no context attached isPermissionGranted returns
 * false and the storage checks compare null against PERMISSION_GRANTED. The settings screen is
 * launched through the hosting activity. onRequestPermissionsResult follows the same path as the
 * Activity version: a grant calls onPermissionGranted, a denial the system would explain calls
 * onRationale, and any other denial opens app settings and then calls onDeniedPermanently.
 */
package permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import permission2.Permission

// Returns 0 when both storage permissions are granted, 2 when a rationale should be shown for both, else 1.
fun Fragment.getStoragePermissionStatus(): Int {
    val read1 = context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE) }
    val write = context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) }
    return when {
        read1 == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED -> {
            0
        }
        // Requires a rationale for both permissions; for example, read granted and write denied
        // with a rationale for write alone gives 1, not 2.
        shouldShowRequestPermissionRationale(
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) && shouldShowRequestPermissionRationale(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) -> {
            2
        }
        else -> {
            1
        }
    }
}

private fun Fragment.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

    // With no context the package part is null; with no activity the intent is never started.
    intent.data = Uri.fromParts("package", context?.packageName, null)
    activity?.startActivityForResult(intent, 0)
}

fun Fragment.checkPermission(
    permission: Permission,
    onGranted: (permission: Permission) -> Unit,
    onDenied: (permission: Permission) -> Unit,
    onRationale: ((permission: Permission) -> Unit)?
) {
    when {
        isPermissionGranted(permission) -> onGranted(permission)
        // A null onRationale makes this branch a no-op rather than falling through to onDenied.
        shouldShowRationale(permission) -> if (onRationale != null) {
            onRationale(permission)
        }
        else -> onDenied(permission)
    }
}

fun Fragment.onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out kotlin.String>,
    grantResults: IntArray,
    onPermissionGranted: (permission: Permission) -> Unit,
    onRationale: ((permission: Permission) -> Unit)?,
    onDeniedPermanently: ((permission: Permission) -> Unit)?
) {
    // Request codes not in Permission.all are ignored.
    val permission = Permission.all.find { it.requestCode == requestCode }
    if (permission != null) {
        // A name missing from permissions gives null, which is handled as a denial.
        val result = permissions.toResultMap(grantResults)[permission.name]
        if (result == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(permission)
            return
        } else {
            if (shouldShowRationale(permission)) {
                if (onRationale != null) {
                    onRationale(permission)
                }
            } else {
                openAppSettings()
                if (onDeniedPermanently != null) {
                    onDeniedPermanently(permission)
                }
            }
        }
    }
}

/**
 * A null context yields null, which never equals PERMISSION_GRANTED, so the result is false.
 */
fun Fragment.isPermissionGranted(permission: Permission): Boolean =
    context?.let { ContextCompat.checkSelfPermission(it, permission.name) } == PackageManager.PERMISSION_GRANTED

/**
 * Indexes grantResults by each name's position; a later duplicate name overwrites an earlier one.
 */
private fun Array<out String>.toResultMap(grantResults: kotlin.IntArray): Map<String, Int> =
    mapIndexed { index, result -> result to grantResults[index] }
        .toMap()

fun Fragment.requestPermission(permission: Permission) = requestPermissions(
    arrayOf(permission.name),
    permission.requestCode
)

fun Fragment.shouldShowRationale(
    permission: Permission
): Boolean = shouldShowRequestPermissionRationale(permission.name)
