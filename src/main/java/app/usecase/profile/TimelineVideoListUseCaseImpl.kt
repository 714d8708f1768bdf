/*
 * Fetches one page of timeline videos through the user API's getUserLikes call. The call runs
 * lazily, once per collection of the returned flow.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.TimelineProfileParams
import app.dto.TimelineVideoList
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TimelineVideoListUseCaseImpl(
    private val profileRepository: UserApi
) : TimelineVideoListUseCase {

    override fun execute(input: TimelineProfileParams): Flow<Result<TimelineVideoList>> = flow {
        // Event, limit and offset are unpacked from the params and forwarded as separate
        // arguments, in that order.
        emit(profileRepository.getUserLikes(input.event, input.limit, input.offset))
    }
}
