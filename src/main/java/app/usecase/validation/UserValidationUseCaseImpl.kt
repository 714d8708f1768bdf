/*
 * Wraps the validation API call in a cold flow. Nothing runs until the flow is collected, and each
 * collection calls validateUser once and emits its Result.
 */
package app.usecase.validation

import app.api.UserValidationApi2
import com.miriria.domain.entities.userValidation.UserValidationResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import validation.UserValidationRequest

class UserValidationUseCaseImpl(
    private val userValidationRepository: UserValidationApi2
) : UserValidationUseCase {
    override fun execute(input: UserValidationRequest): Flow<Result<UserValidationResponse>> {
        return flow {
            // Exceptions thrown here are not caught and reach the collector.
            val validationResponse = userValidationRepository.validateUser(input)
            emit(validationResponse)
        }
    }

}
