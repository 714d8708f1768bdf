/*
 * Wraps the user API's getUserTags call in a cold flow, so the request runs again on every
 * collection and emits one result.
 */
package app.usecase.feed

import app.api.UserApi
import app.dto.BlockedUserInfo
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockedUserListUseCaseImpl(private val profileRepository: UserApi):BlockedUserListUseCase{
    override suspend fun execute(): Flow<Result<BlockedUserInfo>> {
        return flow{
            // An exception thrown by the API reaches the collector instead of being turned into a
            // Result.
            emit(profileRepository.getUserTags())
        }
    }
}
