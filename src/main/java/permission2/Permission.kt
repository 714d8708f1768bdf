/*
 * Lists the storage permissions the app may request, each paired with the request code used to
 * match its result.
 */
package permission2

import android.Manifest

sealed class Permission(val name: String, val requestCode: Int) {

    object ReadExternalStorage : Permission(Manifest.permission.READ_EXTERNAL_STORAGE, 42)
    object WriteExternalStorage : Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 43)
    /**
     * Same system permission as WriteExternalStorage, but request code 44 lets the legacy
     * request's result be told apart.
     */
    object WriteExternalStorageLegacy : Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 44)

    internal companion object {


        /**
         * Built on first use; it holds only codes 42 and 43, while the legacy entry appears only
         * in WRITE_PERMISSIONS.
         */
        val ALL_PERMISSIONS = lazy {
            listOf(
                Permission.ReadExternalStorage,
                Permission.WriteExternalStorage
            )
        }

        val all: List<Permission>
            inline get() = ALL_PERMISSIONS.value

        val WRITE_PERMISSIONS = lazy {
            listOf(Permission.WriteExternalStorageLegacy)
        }
    }
}
