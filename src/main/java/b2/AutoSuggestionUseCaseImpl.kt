/*
 * Exposes the video statistics call as a one-value flow, passing the creator parameters through
 * unchanged.
 */
package b2

import usecase.AutoSuggestionUseCase
import app.api.VideoApi
import app.autosuggest.AutoSuggestionInfo
import app.creator.model.CreatorParams
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AutoSuggestionUseCaseImpl(private val repo: VideoApi) :
    AutoSuggestionUseCase {
    override fun execute(
        input: CreatorParams
    ): Flow<Result<AutoSuggestionInfo>> {
        // This is a cold flow, so nothing runs until it is collected, and each collection repeats
        // the request.
        return flow {
            emit(repo.getVideoStats(input))
        }
    }
}
