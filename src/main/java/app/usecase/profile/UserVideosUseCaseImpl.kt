/*
 * Requests one page of a user's videos from UserApi using ProfileParams and emits the Result as
 * one Flow item.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.ProfileParams
import app.dto.UserVideos
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserVideosUseCaseImpl(private val profileRepository: UserApi) : UserVideosUseCase {
    override fun execute(input: ProfileParams): Flow<Result<UserVideos>> {
        // A new request with the same userId, limit and offset is made every time this flow is
        // collected.
        return flow {
            emit(
                profileRepository.getUserVideoList(
                    input.userId, input.limit, input.offset
                )
            )


        }
    }


}
