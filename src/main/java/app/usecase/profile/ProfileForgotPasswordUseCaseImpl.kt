/*
 * Sends the input string to UserApi.forgotPassword and emits the returned Result as a single Flow
 * item.
 */
package app.usecase.profile

import app.api.UserApi
import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileForgotPasswordUseCaseImpl(private val profileRepository: UserApi) : ForgotPasswordUseCase {

    override fun execute(input: String): Flow<Result<BaseResponse>> {

        // The request fires on each collection, not when execute is called.
        return flow {
            emit(profileRepository.forgotPassword(input))
        }
    }
}
