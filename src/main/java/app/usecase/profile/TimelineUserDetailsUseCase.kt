package app.usecase.profile

import app.dto.TimelineUserDetails
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The timeline user details use case of the profile screens (TimelineUserDetailsUseCaseImpl does the work). */
interface TimelineUserDetailsUseCase {
    fun execute(input: String): Flow<Result<TimelineUserDetails>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: String): Flow<Result<TimelineUserDetails>> = execute(input)
}
