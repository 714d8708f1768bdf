package app.usecase.profile

import app.dto.UserVideos
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The user videos use case of the profile screens (UserVideosUseCaseImpl does the work). */
interface UserVideosUseCase {
    fun execute(input: ProfileParams): Flow<Result<UserVideos>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: ProfileParams): Flow<Result<UserVideos>> = execute(input)
}
