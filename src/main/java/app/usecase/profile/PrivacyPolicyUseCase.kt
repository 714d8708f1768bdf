package app.usecase.profile

import app.dto.AboutUsDetails
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The privacy policy use case of the profile screens (PrivacyPolicyUseCaseImpl does the work). */
interface PrivacyPolicyUseCase {
    fun execute(input: String): Flow<Result<AboutUsDetails>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: String): Flow<Result<AboutUsDetails>> = execute(input)
}
