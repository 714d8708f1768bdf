package utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.base2.ShareHelper
import app.common.util.buildDataUri
import app.common.util.getStoragePermissionState
import app.common.util.requestMediaPermissions
import app.session.SessionConfig
import util.PasswordValidator

/**
 * The video pages' shared steps: sending a guest to sign in, a video's share link, the page count
 * of a paged list, and the storage permission a download needs.
 */
object CommonUtils {
    /** Sends a guest to sign in, as the home screen does (the host's login or the module's sign-up). */
    fun openLogin(activity: Activity, config: Lazy<SessionConfig>, pageName: String) =
        PasswordValidator.redirectToLogin(activity, config, pageName)

    fun buildShareLink(videoId: String, medium: String, authority: String): String =
        videoId.buildDataUri(medium, authority)

    fun getPageCount(total: Int, pageSize: Int): Int = ShareHelper.pageCount(total, pageSize)

    /**
     * 0 when the storage (media on Android 13+) permissions are granted; 1 when either may not be
     * asked with a rationale (never asked, or refused for good); 2 when a rationale should be shown.
     */
    fun getStoragePermissionStatus(activity: Activity): Int = activity.getStoragePermissionState()

    fun requestStoragePermission(activity: Activity) = activity.requestMediaPermissions(STORAGE_REQUEST_CODE)

    /** Opens the system page that grants this app access to all files (Android 11+), answered on requestCode. */
    fun requestManageStoragePermission(activity: Activity, requestCode: Int) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivityForResult(intent, requestCode)
    }

    private const val STORAGE_REQUEST_CODE = 42
}
