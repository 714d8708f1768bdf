/*
 * Fetches report options from UserApi and emits the Result once through a Flow.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.ReportOptions
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReportOptionListUseCaseImpl(private val profileRepository: UserApi) : ReportOptionListUseCase {
    /**
     * execute suspends but does no work itself; the fetch waits for collection.
     */
    override suspend fun execute(): Flow<Result<ReportOptions>> {
        return flow {
            emit(profileRepository.getReportOptions())
        }
    }
}
