package app.usecase.feed

import app.hashtag.HashtagDetailVideos
import app.hashtag.HashtagQuery
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** One page of a hashtag's videos, by the hashtag's name. */
interface HashtagDetailUseCase {
    fun execute(input: HashtagQuery): Flow<Result<HashtagDetailVideos>>
}
