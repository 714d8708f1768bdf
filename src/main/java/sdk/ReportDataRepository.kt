package sdk

import core.result.Result
import data.video.ReportVideo
import kotlinx.coroutines.flow.Flow

/**
 * The reasons a video may be reported for.
 */
interface ReportDataRepository {
    fun execute(): Flow<Result<ReportVideo>>
}
