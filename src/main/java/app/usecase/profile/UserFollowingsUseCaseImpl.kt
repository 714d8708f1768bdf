/*
 * Fetches one page of a user's followings from UserApi using ProfileParams and emits the Result
 * once as a Flow.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.ProfileParams
import app.dto.UserFollowings
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserFollowingsUseCaseImpl(private val profileRepository: UserApi) : UserFollowingsUseCase {
    override fun execute(input: ProfileParams): Flow<Result<UserFollowings>> {

        return flow {
            // limit and offset pass through unchanged, so callers pick page size and start
            // position.
            emit(
                profileRepository.getUserFollowingList(
                    input.userId, input.limit, input.offset
                )
            )


        }

    }


}
