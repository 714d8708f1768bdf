/*
 * Wraps a single download call in a cold Flow: each collection passes the request to downloadFile
 * and emits the one Result it returns.
 */
package app.download

import app.api.ReactionApi
import core.result.Result
import download.DownloadFileRequest
import download.DownloadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implementation de UseCase for Download Service
 */
class DownloadServiceUseCaseImpl(
	private val downloadServiceRepository: ReactionApi
) : DownloadServiceUseCase {

	/**
	 * Nothing runs until the flow is collected.
	 */
	override fun execute(input: DownloadFileRequest): Flow<Result<DownloadResponse>> = flow {
		val response = downloadServiceRepository.downloadFile(input)
		emit(response)
	}
}
