package app.usecase.feed

import app.comment2.NotificationDetail
import core.result.Result
import data.video.VideoDetailParams
import kotlinx.coroutines.flow.Flow

/**
 * Fetches one video's details (the video detail page).
 */
interface VideoDetailUseCase {
    fun execute(input: VideoDetailParams): Flow<Result<NotificationDetail>>

    operator fun invoke(input: VideoDetailParams): Flow<Result<NotificationDetail>> = execute(input)
}
