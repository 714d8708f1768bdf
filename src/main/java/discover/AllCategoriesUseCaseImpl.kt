/*
 * Wraps the FeedApi banners call in a cold flow that yields all categories as a single Result.
 */
package discover

import app.api.FeedApi
import app.feed5.AllCategories
import app.feed5.DiscoverRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllCategoriesUseCaseImpl(discoverRepository: FeedApi) : AllCategoriesUseCase {

    private val repository = discoverRepository

    override fun execute(input: DiscoverRequest): Flow<Result<AllCategories>> {
        return flow {
            // The block runs again on every collection, so each collector triggers its own
            // request.
            val value = repository.getFeedBanners(input)
            emit(value)
        }
    }


}
