/*
 * Exposes UserApi.getUserProfileSummary as a cold flow that takes no input; each collection makes
 * one call, emits its result and completes.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.BlockedUserDetail
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockUserDetailUseCaseImpl(private val profileRepository:UserApi) : BlockUserDetailUseCase{
    override suspend fun execute(): Flow<Result<BlockedUserDetail>> {
        return flow { emit(profileRepository.getUserProfileSummary()) }
    }
}
