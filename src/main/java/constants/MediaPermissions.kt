package constants

import android.Manifest

/** What the profile photo needs from API 33 on: the camera and reading images. */
val requiredPermissions: Array<String> = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_MEDIA_IMAGES,
)

/** What the profile photo needs before API 33: the camera and the shared storage. */
val requiredPermissionsBeforeAndroid13: Array<String> = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
)
