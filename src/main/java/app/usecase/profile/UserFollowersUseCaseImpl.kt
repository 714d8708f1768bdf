/*
 * Loads one page of a user's followers. The user id, limit and offset from the params go to the
 * user API, and the cold flow emits that call's result.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.ProfileParams
import app.dto.UserFollowers
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserFollowersUseCaseImpl(
    private val profileRepository: UserApi
) : UserFollowersUseCase {

    override fun execute(input: ProfileParams): Flow<Result<UserFollowers>> = flow {
        emit(profileRepository.getUserFollowersList(input.userId, input.limit, input.offset))
    }
}
