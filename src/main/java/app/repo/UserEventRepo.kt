package app.repo

import app.video.VideoEventByUserReq
import app.video.VideoUserEvent
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Sends what the user did with a video (view, play, like, unlike, share ...).
 */
interface UserEventRepo {
    fun execute(input: VideoEventByUserReq): Flow<Result<VideoUserEvent>>

    operator fun invoke(input: VideoEventByUserReq): Flow<Result<VideoUserEvent>> = execute(input)
}
