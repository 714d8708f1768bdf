package discover

import app.api.FeedApi
import app.discover.hashtag.DiscoverHashtagInfo
import app.feed5.DiscoverRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The trending hashtags: each collection asks the repository once and emits its Result. */
class HashtagUseCaseImpl(discoverRepository: FeedApi) : HashtagUseCase {
    private val repository = discoverRepository

    override fun execute(input: DiscoverRequest): Flow<Result<DiscoverHashtagInfo>> = flow {
        emit(repository.getFeedRecommended(input))
    }
}

/** The hashtags a search finds: each collection asks the repository once and emits its Result. */
class HashtagSearchUseCaseImpl(discoverRepository: FeedApi) : HashtagSearchUseCase {
    private val repository = discoverRepository

    override fun execute(input: DiscoverRequest): Flow<Result<DiscoverHashtagInfo>> = flow {
        emit(repository.getFeedSubscriptions(input))
    }
}
