package app.usecase.profile

import app.dto.TimelineUserDetails
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The timeline user details use case of the profile screens (TimelineUserDetailsUseCaseImpl does the work). */
interface TimelineUserDetailsUseCase {
    fun execute(input: String): Flow<Result<TimelineUserDetails>>
}
