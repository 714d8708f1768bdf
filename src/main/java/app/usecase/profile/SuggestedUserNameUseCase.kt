package app.usecase.profile

import app.dto.SuggestedUseName
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** Suggests free user names made from an e-mail or a name. */
interface SuggestedUserNameUseCase {
    fun execute(input: String): Flow<Result<SuggestedUseName?>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: String): Flow<Result<SuggestedUseName?>> = execute(input)
}
