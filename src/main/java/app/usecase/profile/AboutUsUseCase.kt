package app.usecase.profile

import app.dto.AboutUsDetails
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The about us use case of the profile screens (AboutUsUseCaseImpl does the work). */
interface AboutUsUseCase {
    fun execute(input: String): Flow<Result<AboutUsDetails>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: String): Flow<Result<AboutUsDetails>> = execute(input)
}
