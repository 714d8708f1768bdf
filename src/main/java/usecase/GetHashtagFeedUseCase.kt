package usecase

import app.api.HashtagApi
import app.client.model.HomeFeed
import app.hashtag.HashtagQuery
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One page of a hashtag's videos (hashtag.HashtagDetailViewModel.getHashtagVideos), asked by the
 * hashtag's name with the query's page size and page.
 */
class GetHashtagFeedUseCase(private val hashtagApi: HashtagApi) {
    operator fun invoke(params: HashtagQuery): Flow<Result<HomeFeed>> = flow {
        emit(hashtagApi.getHashtagVideos(params.perPage, params.page, params.hashtagName))
    }
}
