/*
 * Fetches category-wise discover info through the FeedApi local call and delivers it lazily as a
 * single-item flow of Result.
 */
package discover

import app.api.FeedApi
import app.feed5.DiscoverInfo
import app.feed5.DiscoverRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryWiseVideoUseCaseImpl(discoverRepository: FeedApi) : CategoryWiseVideoUseCase {

    private val repository = discoverRepository

    override fun execute(input: DiscoverRequest): Flow<Result<DiscoverInfo>> {
        return flow {
            // Nothing is requested until a collector starts the flow, and each new collection
            // repeats the call.
            val value = repository.getFeedLocal(input)
            emit(value)
        }
    }

}
