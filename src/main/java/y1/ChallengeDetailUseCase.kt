package y1

import app.api.ChallengeApi
import app.challenge3.ChallengeDetailList
import app.challenge3.ChallengeDetailParams
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One page of a challenge's detail (app.challenge.ChallengeViewModel.getChallengeDetails): one
 * result from the repository for the params' hashtag, page size (limit) and page (offset).
 */
class ChallengeDetailUseCase(private val challengeApi: ChallengeApi) {
    operator fun invoke(params: ChallengeDetailParams): Flow<Result<ChallengeDetailList>> = flow {
        emit(challengeApi.getChallengeDetail(params.hashtagId, params.limit, params.offset))
    }
}
