package app.usecase.feed

import app.dto.ProfileParams
import app.dto.UserVideos
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** One page of a user's videos (the grid timeline opened from a profile). */
interface TimelineVideoUseCase {
    fun execute(input: ProfileParams): Flow<Result<UserVideos>>
}
