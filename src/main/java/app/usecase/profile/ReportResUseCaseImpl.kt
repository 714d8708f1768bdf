/*
 * Submits a ReportReqDto via UserApi.reportUser in a cold flow that emits one result; anything
 * reportUser throws is not caught here and reaches the collector.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.ReportReqDto
import app.dto.ReportResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReportResUseCaseImpl(private val profileRepository: UserApi) : ReportResUseCase {
    override fun execute(input: ReportReqDto): Flow<Result<ReportResponse>> {
        return flow {
            emit(profileRepository.reportUser(input))
        }
    }
}
