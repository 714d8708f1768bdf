package app.usecase.profile

import app.dto.ProfileParams
import app.dto.UserFollowings
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The user followings use case of the profile screens (UserFollowingsUseCaseImpl does the work). */
interface UserFollowingsUseCase {
    fun execute(input: ProfileParams): Flow<Result<UserFollowings>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: ProfileParams): Flow<Result<UserFollowings>> = execute(input)
}
