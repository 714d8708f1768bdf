/*
 * Pairs a source URL with the local file a download writes to.
 */
package download

import java.io.File

data class DownloadFileRequest(
    val fileUrl: String,
    val destinationFile: File
)
