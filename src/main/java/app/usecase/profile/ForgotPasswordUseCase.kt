package app.usecase.profile

import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The forgot password use case of the profile screens (ProfileForgotPasswordUseCaseImpl does the work). */
interface ForgotPasswordUseCase {
    fun execute(input: String): Flow<Result<BaseResponse>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: String): Flow<Result<BaseResponse>> = execute(input)
}
