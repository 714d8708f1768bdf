/*
 * Sends a block request by passing the given BlockUserReqDto to UserApi.blockUser inside a cold
 * flow, which emits that single result on each collection.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.BlockUserReqDto
import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockUserUseCaseImpl(private val profileRepository: UserApi) : BlockUserUseCase {
    override fun execute(input: BlockUserReqDto): Flow<Result<BaseResponse>> {
        return flow { emit(profileRepository.blockUser(input)) }
    }
}
