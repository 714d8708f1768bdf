/*
 * Wraps the user API's account deletion call in a cold flow that emits that call's single result
 * each time it is collected.
 */
package app.usecase.profile

import app.api.UserApi
import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteAccountUseCaseImpl(
    private val profileRepository: UserApi
) : DeleteAccountUseCase {

    override suspend fun execute(): Flow<Result<BaseResponse>> = flow {
        emit(profileRepository.deleteAccount())
    }
}
