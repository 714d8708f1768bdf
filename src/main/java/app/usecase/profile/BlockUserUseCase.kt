package app.usecase.profile

import app.dto.BlockUserReqDto
import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The block user use case of the profile screens (BlockUserUseCaseImpl does the work). */
interface BlockUserUseCase {
    fun execute(input: BlockUserReqDto): Flow<Result<BaseResponse>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: BlockUserReqDto): Flow<Result<BaseResponse>> = execute(input)
}
