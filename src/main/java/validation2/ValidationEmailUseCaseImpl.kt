/*
 * Wraps one AuthApi.registerUser call in a cold Flow that emits its single Result; the call runs
 * each time the flow is collected, not when execute is invoked.
 */
package validation2

import app.api.AuthApi
import app.auth.validation.ValidationEmailRequest
import app.auth.validation.ValidationEmailResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidationEmailUseCaseImpl(
    private val signInSignUpRepository: AuthApi
) : ValidationEmailUseCase {
    override fun execute(input: ValidationEmailRequest): Flow<Result<ValidationEmailResponse>> = flow {
        val response = signInSignUpRepository.registerUser(input)
        emit(response)
    }
}
