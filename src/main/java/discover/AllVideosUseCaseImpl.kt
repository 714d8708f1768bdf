/*
 * Turns a discover request into a cold flow of trending videos, fetched through the FeedApi
 * trending call.
 */
package discover

import app.api.FeedApi
import app.feed5.DiscoverRequest
import app.video2.AllVideoInfo
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllVideosUseCaseImpl(discoverRepository: FeedApi) : AllVideosUseCase {
    private val repository = discoverRepository
    override fun execute(input: DiscoverRequest): Flow<Result<AllVideoInfo>> = flow {
        // Emits one Result per collection, and nothing is cached between collections.
        val value = repository.getFeedTrending(input)
        emit(value)
    }

}
