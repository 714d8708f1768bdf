/*
 * Supplies fresh-arrival discover info through the FeedApi page call, wrapped in a flow that emits
 * one Result per collection.
 */
package discover

import app.api.FeedApi
import app.feed5.DiscoverInfo
import app.feed5.DiscoverRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FreshArrivalUseCaseImpl(discoverRepository: FeedApi) : FreshArrivalUseCase {
    private val repository = discoverRepository
    override fun execute(input: DiscoverRequest): Flow<Result<DiscoverInfo>> = flow {
        // The value is emitted as returned, with no mapping done here.
        val value = repository.getFeedPage(input)
        emit(value)
    }


}
