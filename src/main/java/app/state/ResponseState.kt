/*
 * Represents the result of a signed-URL video upload as one of four fixed states.
 */
package app.state

import app.upload.model.UploadVideoOnSignedUrlInfo

sealed class ResponseState {
    object Loading : ResponseState()
    object Empty : ResponseState()
    /**
     * Success carries the UploadVideoOnSignedUrlInfo returned for the upload.
     */
    data class Success(val response: UploadVideoOnSignedUrlInfo) : ResponseState()
    data class Failure(val throwable: Throwable) : ResponseState()
}
