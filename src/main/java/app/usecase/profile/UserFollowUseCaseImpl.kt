/*
 * Sends a follow request DTO to the user API and emits its result. Nothing is sent until the
 * returned flow is collected.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.UserFollow
import app.dto.UserFollowReqDto
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserFollowUseCaseImpl(
    private val profileRepository: UserApi
) : UserFollowUseCase {

    override fun execute(input: UserFollowReqDto): Flow<Result<UserFollow>> = flow {
        emit(profileRepository.userFollow(input))
    }
}
