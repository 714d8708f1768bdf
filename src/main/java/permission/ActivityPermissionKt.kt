/*
 * Activity extensions that check, request and handle results for one Permission at a time, using
 * its name as the Android permission string and its requestCode to tie a request to its result.
 * requestPermission sends the request under that code, and onRequestPermissionsResult maps the
 * code back through Permission.all and reads the grant for that name. A grant calls
 * onPermissionGranted, a denial the system would explain calls onRationale, and any other denial
 * opens this app's settings screen, then calls onDeniedPermanently.
 */
package permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import permission2.Permission

private fun Activity.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", packageName, null)
    startActivityForResult(intent, 0)
}

fun Activity.checkPermission(
    permission: Permission,
    onGranted: (permission: Permission) -> Unit,
    onDenied: (permission: Permission) -> Unit,
    onRationale: ((permission: Permission) -> Unit)?
) {
    when {
        isPermissionGranted(permission) -> onGranted(permission)
        // When a rationale applies but onRationale is null, nothing is called, not even onDenied.
        shouldShowRationale(permission) -> if (onRationale != null) {
            onRationale(permission)
        }
        else -> onDenied(permission)
    }
}

fun Activity.onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out kotlin.String>,
    grantResults: IntArray,
    onPermissionGranted: (permission: Permission) -> Unit,
    onRationale: ((permission: Permission) -> Unit)?,
    onDeniedPermanently: ((permission: Permission) -> Unit)?
) {
    // Results for request codes not in Permission.all are ignored.
    val permission = Permission.all.find { it.requestCode == requestCode }
    if (permission != null) {
        // If the name is missing from permissions the lookup gives null, which takes the denial
        // path below.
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
                // A denial with no rationale is treated as permanent, so settings open before
                // onDeniedPermanently runs.
                openAppSettings()
                if (onDeniedPermanently != null) {
                    onDeniedPermanently(permission)
                }
            }
        }
    }
}

/**
 * Pairs each permission name with the grant at the same index; a duplicate name keeps its last
 * grant, and a grantResults array shorter than permissions throws IndexOutOfBoundsException.
 */
private fun Array<out String>.toResultMap(grantResults: kotlin.IntArray): Map<String, Int> =
    mapIndexed { index, result -> result to grantResults[index] }
        .toMap()

fun Activity.isPermissionGranted(permission: Permission): Boolean =
    ContextCompat.checkSelfPermission(this, permission.name) == PackageManager.PERMISSION_GRANTED

fun Activity.requestPermission(permission: Permission) = requestPermissions(
    arrayOf(permission.name),
    permission.requestCode
)

fun Activity.shouldShowRationale(
    permission: Permission
): Boolean = shouldShowRequestPermissionRationale(permission.name)
