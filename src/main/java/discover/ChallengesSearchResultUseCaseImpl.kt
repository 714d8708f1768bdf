/*
 * Provides challenge search results by sending the request to the FeedApi search call inside a
 * cold flow that emits its Result once.
 */
package discover

import app.api.FeedApi
import app.discover3.DiscoverChallenges
import app.feed5.DiscoverRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChallengesSearchResultUseCaseImpl(discoverRepository: FeedApi) : ChallengesSearchResultUseCase {
    private val repository = discoverRepository
    override fun execute(input: DiscoverRequest): Flow<Result<DiscoverChallenges>> = flow {
        // The request object is passed through unchanged, and this use case adds no filtering.
        val value = repository.getFeedSearch(input)
        emit(value)
    }

}
