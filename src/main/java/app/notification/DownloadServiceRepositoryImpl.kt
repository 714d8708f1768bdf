/*
 * Downloads a file from a URL and saves the response body to a destination file on disk.
 * downloadFile calls the API with only the URL. On success it copies the body stream to the file
 * on the given dispatcher, passes the boolean outcome to ResultValidator, and wraps that in a new
 * Success that keeps the code and headers. An ApiResult.Error is returned unchanged.
 * writeStreamToFile is public and can also be called on its own.
 */
package app.notification

import com.miriria.data.network.api.DownloadServiceApi
import network.ApiResult
import network.toResult
import app.validation.ResultValidator
import core.result.Result
import core.result.flatten as toDomainResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import download.DownloadFileRequest
import download.DownloadResponse
import app.api.ReactionApi
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class DownloadServiceRepositoryImpl(
    private val downloadServiceApi: DownloadServiceApi,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ReactionApi {

    override suspend fun downloadFile(downloadFileRequest: DownloadFileRequest): Result<DownloadResponse> {
        val apiResult = downloadServiceApi.downloadFile(downloadFileRequest.fileUrl)
        val mappedResult = when (apiResult) {
            is ApiResult.Success -> {
                val responseBody = apiResult.body
                // Suspends until the whole body is written, so the result below reflects the
                // finished file.
                val isFileSaved = withContext(coroutineDispatcher) {
                    // The body is read as a raw byte stream, so the whole download is never held
                    // in memory.
                    writeStreamToFile(downloadFileRequest.destinationFile, responseBody.byteStream())
                }
                ApiResult.Success(
                    apiResult.code,
                    apiResult.headers,
                    ResultValidator.validate(isFileSaved, coroutineDispatcher),
                )
            }
            is ApiResult.Error -> apiResult
        }
        return mappedResult.toResult().toDomainResult()
    }

    // Copies the stream into the file; returns false if writing fails. The stream is always closed.
    fun writeStreamToFile(file: File, inputStream: InputStream): Boolean =
        try {
            // use closes the output stream even if a write throws. An exception from opening the
            // file is also caught below and yields false.
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(4 * 1024)
                var bytesRead: Int
                // read returns -1 at end of stream. The count is kept so a short final read, for
                // example 1000 of 4096 bytes, writes only those 1000 bytes.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }
            true
        } catch (e: Exception) {
            false
        } finally {
            inputStream.close()
        }
}
