package app.usecase.profile

import app.dto.TimelineProfileParams
import app.dto.TimelineVideoList
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The timeline video list use case of the profile screens (TimelineVideoListUseCaseImpl does the work). */
interface TimelineVideoListUseCase {
    fun execute(input: TimelineProfileParams): Flow<Result<TimelineVideoList>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: TimelineProfileParams): Flow<Result<TimelineVideoList>> = execute(input)
}
