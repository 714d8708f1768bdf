package app.usecase.config

import app.api.CommentApi
import app.config.ConfigResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The project's configuration from the feed repository (v1/user/config), one result per call. */
class ConfigUseCaseImpl(private val homeFeedRepository: CommentApi) : ConfigUseCase {
    override fun execute(input: String): Flow<Result<ConfigResponse>> {
        return flow {
            emit(homeFeedRepository.getConfigData())
        }
    }
}
