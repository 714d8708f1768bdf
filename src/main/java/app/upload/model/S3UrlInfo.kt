/*
 * Carries uploadUrl and url strings, tagged with a type and a position.
 */
package app.upload.model

data class S3UrlInfo(
    val uploadUrl: String,
    val url: String,
    val type: String,
    val position: Int,
)
