package upload

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the screens that list videos (the hashtag page reloads its first page) that an upload
 * of the signed-in user has finished. One per process (a Koin single).
 */
class UploadRepository {
    private val completed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val uploadCompleted: SharedFlow<Unit> = completed.asSharedFlow()

    /** Called when an upload has finished. */
    fun onUploadCompleted() {
        completed.tryEmit(Unit)
    }
}
