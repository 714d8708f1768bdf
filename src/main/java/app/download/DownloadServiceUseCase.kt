package app.download

import core.result.Result
import download.DownloadFileRequest
import download.DownloadResponse
import kotlinx.coroutines.flow.Flow

/**
 * Downloads a video's file to the device: one result per collection.
 */
interface DownloadServiceUseCase {
    fun execute(input: DownloadFileRequest): Flow<Result<DownloadResponse>>

    operator fun invoke(input: DownloadFileRequest): Flow<Result<DownloadResponse>> = execute(input)
}
