package app.validation

import core.result.Result
import download.DownloadResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Turns whether a download's bytes reached their file into the download's answer, on the
 * repository's dispatcher: a written file succeeds, a failed write is a failure.
 */
object ResultValidator {
    suspend fun validate(isFileSaved: Boolean, dispatcher: CoroutineDispatcher): Result<DownloadResponse> =
        withContext(dispatcher) {
            if (isFileSaved) Result.success(DownloadResponse(success = true))
            else Result.failure(java.io.IOException("The downloaded file could not be written"))
        }
}
