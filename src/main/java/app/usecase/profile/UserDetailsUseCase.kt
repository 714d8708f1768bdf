package app.usecase.profile

import app.dto.UserProfile
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * A user's profile by their id. Callers run it directly or through execute.
 */
interface UserDetailsUseCase {
    fun execute(userId: String): Flow<Result<UserProfile>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(userId: String): Flow<Result<UserProfile>> = execute(userId)
}
