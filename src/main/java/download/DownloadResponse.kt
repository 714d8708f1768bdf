/*
 * Holds a download's outcome; success is false unless set true.
 */
package download

data class DownloadResponse(
    val success: Boolean = false
)
