package usecase

import app.api.HashtagApi
import app.hashtag.HashtagDetailInfo
import app.hashtag.HashtagQuery
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A hashtag's details by its name (hashtag.HashtagDetailViewModel.getHashtagDetail): one result
 * from the repository.
 */
class GetHashtagDetailUseCase(private val hashtagApi: HashtagApi) {
    operator fun invoke(params: HashtagQuery): Flow<Result<HashtagDetailInfo>> = flow {
        emit(hashtagApi.getHashtagDetail(params.hashtagName))
    }
}
