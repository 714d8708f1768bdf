package sdk

import core.result.Result
import data.video.PostReportRequest
import data.video.PostVideoReport
import kotlinx.coroutines.flow.Flow

/**
 * Reports a video for a reason.
 */
interface ReportPostRepository {
    fun execute(input: PostReportRequest): Flow<Result<PostVideoReport>>
}
