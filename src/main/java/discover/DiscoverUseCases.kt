package discover

import app.discover.hashtag.DiscoverHashtagInfo
import app.discover3.DiscoverChallenges
import app.feed5.AllCategories
import app.feed5.DiscoverInfo
import app.feed5.DiscoverRequest
import app.video2.AllVideoInfo
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** Discover's reads, one use case each (their implementations sit beside this file); each emits one Result a collection. */
interface CategoryUseCase {
    fun execute(input: DiscoverRequest): Flow<Result<DiscoverInfo>>
}

interface CategoryWiseVideoUseCase {
    fun execute(input: DiscoverRequest): Flow<Result<DiscoverInfo>>
}

interface GetProfileUseCase {
    fun execute(input: DiscoverRequest): Flow<Result<DiscoverInfo>>
}

interface FreshArrivalUseCase {
    fun execute(input: DiscoverRequest): Flow<Result<DiscoverInfo>>
}

interface AllVideosUseCase {
    fun execute(input: DiscoverRequest): Flow<Result<AllVideoInfo>>
}

interface AllCategoriesUseCase {
    fun execute(input: DiscoverRequest): Flow<Result<AllCategories>>
}

interface ChallengesUseCase {
    fun execute(input: DiscoverRequest): Flow<Result<DiscoverChallenges>>
}

interface ChallengesSearchResultUseCase {
    fun execute(input: DiscoverRequest): Flow<Result<DiscoverChallenges>>
}

interface HashtagUseCase {
    fun execute(input: DiscoverRequest): Flow<Result<DiscoverHashtagInfo>>
}

interface HashtagSearchUseCase {
    fun execute(input: DiscoverRequest): Flow<Result<DiscoverHashtagInfo>>
}
