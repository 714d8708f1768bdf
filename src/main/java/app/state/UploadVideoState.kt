/*
 * Represents the result of a video upload as one of four fixed states.
 */
package app.state

import app.network2.BaseResponse

sealed class UploadVideoState {
    object Loading : UploadVideoState()
    object Empty : UploadVideoState()
    /**
     * Success wraps a general BaseResponse instead of a type specific to uploads.
     */
    data class Success(val uploadVideo: BaseResponse) : UploadVideoState()
    data class Failure(val throwable: Throwable) : UploadVideoState()
}
