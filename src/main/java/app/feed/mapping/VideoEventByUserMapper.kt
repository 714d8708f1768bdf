/*
 * Converts a video event response into a VideoUserEvent on the supplied dispatcher. The value is
 * wrapped in a Result, and any thrown exception becomes a failure.
 */
package app.feed.mapping

import com.miriria.data.network.dto.feed.VideoEventResDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import core.result.Result
import app.video.VideoUserEvent

object VideoEventByUserMapper {
    /**
     * A missing statusCode becomes -1. success == true maps both null and false to false.
     */
    suspend fun VideoEventResDto.map(dispatcher:CoroutineDispatcher):Result<VideoUserEvent>{
        return withContext(dispatcher){
            try {
                Result.success(
                    VideoUserEvent(
                        message=message.orEmpty(),
                        statusCode=statusCode?:-1,
                        success=success==true
                    )
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }
}
