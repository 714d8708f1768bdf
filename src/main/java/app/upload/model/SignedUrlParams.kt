/*
 * Holds just the type and position fields that S3UrlInfo also carries.
 */
package app.upload.model

data class SignedUrlParams(
    val type: String,
    val position: Int,
)
