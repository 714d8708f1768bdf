package com.miriria.creator.base

import android.Manifest

/** What the camera screens need before they open: the camera, the microphone and the storage (read and write). */
object CameraPermissions {
    @JvmStatic
    fun getPermissions(): Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
