package app.usecase.forgotpassword

import app.api.AuthApi
import app.auth2.ForgotPasswordRequest
import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Asks the backend to mail a password reset for the e-mail of the request. */
interface ForgotPasswordUseCase {
    fun execute(input: ForgotPasswordRequest): Flow<Result<BaseResponse>>
}

/** Cold flow: the reset request runs once per collection. */
class ForgotPasswordUseCaseImpl(private val signInSignUpRepository: AuthApi) : ForgotPasswordUseCase {
    override fun execute(input: ForgotPasswordRequest): Flow<Result<BaseResponse>> = flow {
        emit(signInSignUpRepository.sendOtp(input))
    }
}
