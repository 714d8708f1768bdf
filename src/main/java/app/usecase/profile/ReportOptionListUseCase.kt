package app.usecase.profile

import app.dto.ReportOptions
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The report option list use case of the profile screens (ReportOptionListUseCaseImpl does the work). */
interface ReportOptionListUseCase {
    suspend fun execute(): Flow<Result<ReportOptions>>

    /** Callers may call the use case itself in place of execute. */
    suspend operator fun invoke(): Flow<Result<ReportOptions>> = execute()
}
