/*
 * Checks PermissionNames in two ways. Its SDK-level function must pick the storage permission by
 * Android version, and its several accessors must all give the same name on the test device.
 */
package analytics

import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The storage permission follows the Android 13 split; every caller form names the same permission. */
@RunWith(RobolectricTestRunner::class)
class PermissionNamesTest {
    @Test
    fun storagePermissionSplitsAtAndroid13() {
        // Levels 32 and 33 sit on either side of the split, so each side is checked at its edge.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionNames.storagePermissionFor(32))
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, PermissionNames.storagePermissionFor(33))
    }

    @Test
    fun callerFormsAgreeOnThisDevice() {
        // Robolectric runs at sdk 35, so the media permission applies.
        val expected = Manifest.permission.READ_MEDIA_IMAGES
        assertEquals(expected, PermissionNames.STORAGE.permission)
        assertEquals(expected, PermissionNames.storagePermission.permission)
        assertEquals(expected, PermissionNames.storagePermission())
        assertEquals(expected, PermissionNames.getStoragePermission())
        assertEquals(expected, PermissionNames.Storage.getStoragePermission())
        // The WRITE_EXTERNAL_STORAGE entry keeps the legacy name whatever the device level.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionNames.WRITE_EXTERNAL_STORAGE.value)
    }
}
