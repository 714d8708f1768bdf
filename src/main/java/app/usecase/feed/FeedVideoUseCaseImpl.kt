/*
 * Loads a page of feed videos by unpacking paging parameters and emitting CommentApi's
 * getFollowSuggestions result once per collection.
 */
package app.usecase.feed

import app.api.CommentApi
import app.client.model.FeedVideoParams
import app.client.model.HomeFeed
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FeedVideoUseCaseImpl(private val homeFeedRepository: CommentApi):FeedVideoUseCase{
    override fun execute(input: FeedVideoParams): Flow<Result<HomeFeed>> {
        return flow {
            val (page,perPage) = input

            // The arguments go in as perPage then page, the reverse of their destructured order.
            emit(homeFeedRepository.getFollowSuggestions(perPage, page))
        }
    }
}
