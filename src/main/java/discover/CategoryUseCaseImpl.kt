/*
 * Serves category discover info by wrapping the FeedApi following call in a flow that emits one
 * Result.
 */
package discover

import app.api.FeedApi
import app.feed5.DiscoverInfo
import app.feed5.DiscoverRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryUseCaseImpl(discoverRepository: FeedApi) : CategoryUseCase {
    private val repository = discoverRepository
    override fun execute(input: DiscoverRequest): Flow<Result<DiscoverInfo>> = flow {
        // An exception thrown here reaches the collector of the flow rather than being emitted.
        val value = repository.getFeedFollowing(input)
        emit(value)
    }
}
