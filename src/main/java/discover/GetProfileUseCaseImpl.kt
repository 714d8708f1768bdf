/*
 * Returns profile discover info by calling the FeedApi friends method inside a cold flow that
 * emits a single Result.
 */
package discover

import app.api.FeedApi
import app.feed5.DiscoverInfo
import app.feed5.DiscoverRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProfileUseCaseImpl(discoverRepository: FeedApi) : GetProfileUseCase {
    private val repository = discoverRepository
    override fun execute(input: DiscoverRequest): Flow<Result<DiscoverInfo>> = flow {
        // The FeedApi from the constructor is stored once and reused by every collection.
        val value = repository.getFeedFriends(input)
        emit(value)
    }

}
