package base

import app.permission.AppState

/**
 * Readies the creator before its permission screen opens: what a previous creator session picked
 * (the media type and the tagged users) is cleared, so the new session starts empty.
 */
object PermissionHelper {
    fun prepare() {
        AppState.dataLiveData.value = null
        AppState.tagListLiveData.value = emptyList()
    }
}
