/*
 * Loads challenges from the FeedApi topics call and hands them back as a one-element cold flow of
 * Result.
 */
package discover

import app.api.FeedApi
import app.discover3.DiscoverChallenges
import app.feed5.DiscoverRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChallengesUseCaseImpl(discoverRepository: FeedApi) : ChallengesUseCase {
    private val repository = discoverRepository
    override fun execute(input: DiscoverRequest): Flow<Result<DiscoverChallenges>> = flow {
        // Collecting twice issues two requests, since the flow keeps no state of its own.
        val value = repository.getFeedTopics(input)
        emit(value)
    }

}
