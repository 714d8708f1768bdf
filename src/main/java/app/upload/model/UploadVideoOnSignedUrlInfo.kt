/*
 * Pairs a Boolean code and a message with an Int position.
 */
package app.upload.model

data class UploadVideoOnSignedUrlInfo(
    val code: Boolean,
    val message: String,
    val position: Int,
)
