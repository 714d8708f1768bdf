package app.usecase.profile

import app.dto.UserFollow
import app.dto.UserFollowReqDto
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The user follow use case of the profile screens (UserFollowUseCaseImpl does the work). */
interface UserFollowUseCase {
    fun execute(input: UserFollowReqDto): Flow<Result<UserFollow>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: UserFollowReqDto): Flow<Result<UserFollow>> = execute(input)
}
