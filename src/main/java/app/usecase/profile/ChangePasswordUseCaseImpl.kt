/*
 * Passes a ChangePasswordReqDto to UserApi.changePassword; nothing runs until the returned flow is
 * collected, and each collection repeats the call and emits its one result.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.ChangePasswordReqDto
import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangePasswordUseCaseImpl(private val profileRepository: UserApi) : ChangePasswordUseCase {
    override fun execute(input: ChangePasswordReqDto): Flow<Result<BaseResponse>> {
        return flow { emit(profileRepository.changePassword(input)) }
    }

}
