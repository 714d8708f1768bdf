package app.usecase.profile

import app.dto.ChangePasswordReqDto
import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The change password use case of the profile screens (ChangePasswordUseCaseImpl does the work). */
interface ChangePasswordUseCase {
    fun execute(input: ChangePasswordReqDto): Flow<Result<BaseResponse>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: ChangePasswordReqDto): Flow<Result<BaseResponse>> = execute(input)
}
