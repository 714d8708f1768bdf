package analytics

import android.Manifest
import android.os.Build

/**
 * Names of the runtime permissions the club screens ask for. The storage permission follows the
 * same API split as requestMediaPermissions: below Android 13 it is WRITE_EXTERNAL_STORAGE, from
 * Android 13 on (where that permission is no longer granted) it is READ_MEDIA_IMAGES.
 * Older and newer screens reach the storage name through the forms kept below.
 */
enum class PermissionNames(private val fixedName: String?) {
    STORAGE(null),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    val permission: String
        get() = fixedName ?: storagePermissionFor(Build.VERSION.SDK_INT)

    val value: String
        get() = permission

    object Storage {
        @JvmStatic
        val permission: String
            get() = STORAGE.permission

        @JvmStatic
        fun getStoragePermission(): String = STORAGE.permission
    }

    companion object {
        // The older Java screens take the storage entry as PermissionNames.INSTANCE.
        @JvmField
        val INSTANCE: PermissionNames = STORAGE

        @get:JvmName("storagePermissionEntry")
        val storagePermission: PermissionNames
            get() = STORAGE

        fun storagePermission(): String = STORAGE.permission

        @JvmStatic
        fun getStoragePermission(): String = STORAGE.permission

        @JvmStatic
        fun storagePermissionFor(sdkInt: Int): String =
            if (sdkInt < Build.VERSION_CODES.TIRAMISU) Manifest.permission.WRITE_EXTERNAL_STORAGE
            else Manifest.permission.READ_MEDIA_IMAGES
    }
}
