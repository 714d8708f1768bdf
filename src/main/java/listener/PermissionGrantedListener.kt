package listener

/** Told by ProfileActivity when a runtime-permission request it forwarded has been answered. */
interface PermissionGrantedListener {
    fun onPermissionResult()
}
