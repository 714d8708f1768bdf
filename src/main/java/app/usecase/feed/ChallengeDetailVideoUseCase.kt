package app.usecase.feed

import app.challenge3.ChallengeDetailParams
import app.challenge3.ChallengeDetailVideos
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** One page of a hashtag challenge's videos. */
interface ChallengeDetailVideoUseCase {
    fun execute(input: ChallengeDetailParams): Flow<Result<ChallengeDetailVideos>>
}
