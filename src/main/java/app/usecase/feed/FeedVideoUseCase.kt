package app.usecase.feed

import app.client.model.FeedVideoParams
import app.client.model.HomeFeed
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Fetches one page of the home feed's videos.
 */
interface FeedVideoUseCase {
    fun execute(input: FeedVideoParams): Flow<Result<HomeFeed>>

    operator fun invoke(input: FeedVideoParams): Flow<Result<HomeFeed>> = execute(input)
}
