package app.usecase.profile

import app.models.IsUserNameAvailable
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** Tells whether a user name is still free. */
interface IsUserNameAvailableUseCase {
    fun execute(input: String): Flow<Result<IsUserNameAvailable>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: String): Flow<Result<IsUserNameAvailable>> = execute(input)
}
