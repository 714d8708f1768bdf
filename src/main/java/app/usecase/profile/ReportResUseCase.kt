package app.usecase.profile

import app.dto.ReportReqDto
import app.dto.ReportResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The report res use case of the profile screens (ReportResUseCaseImpl does the work). */
interface ReportResUseCase {
    fun execute(input: ReportReqDto): Flow<Result<ReportResponse>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: ReportReqDto): Flow<Result<ReportResponse>> = execute(input)
}
