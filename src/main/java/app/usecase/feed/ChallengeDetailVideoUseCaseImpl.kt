/*
 * Fetches a challenge's video list through CommentApi as a cold flow that unpacks the request
 * parameters and emits the single Result returned.
 */
package app.usecase.feed

import app.api.CommentApi
import app.challenge3.ChallengeDetailParams
import app.challenge3.ChallengeDetailVideos
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChallengeDetailVideoUseCaseImpl(private val homeFeedRepository: CommentApi):ChallengeDetailVideoUseCase{
    override fun execute(input: ChallengeDetailParams): Flow<Result<ChallengeDetailVideos>> {
        return flow {
            // Destructuring is positional, so reordering ChallengeDetailParams' properties would
            // silently pass the wrong values.
            val (hashtagId,limit,offset,type)=input

            emit(homeFeedRepository.getChallengeVideoList(hashtagId, limit, offset, type))
        }
    }
}
