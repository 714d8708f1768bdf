/*
 * Groups a target url, an OkHttp RequestBody to send, and a position.
 */
package app.upload.model

import okhttp3.RequestBody

data class UploadVideoOnSignedUrlParams(
    val url: String,
    val requestBody: RequestBody,
    val position: Int,
)
