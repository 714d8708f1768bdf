package app.usecase.profile

import app.dto.ProfileParams
import app.dto.UserFollowers
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The user followers use case of the profile screens (UserFollowersUseCaseImpl does the work). */
interface UserFollowersUseCase {
    fun execute(input: ProfileParams): Flow<Result<UserFollowers>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: ProfileParams): Flow<Result<UserFollowers>> = execute(input)
}
