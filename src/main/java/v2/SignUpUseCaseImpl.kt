/*
 * Exposes one AuthApi call as a cold Flow that emits a single Result.
 */
package v2

import app.api.AuthApi
import app.network2.BaseResponse
import auth.request.SignUpRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SignUpUseCaseImpl(
    private val signInSignUpRepository: AuthApi
) : SignUpUseCase {

    override fun execute(input: SignUpRequest): Flow<Result<BaseResponse>> =
        flow {
            emit(signInSignUpRepository.verifyOtp(input))
        }

}
