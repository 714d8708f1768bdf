package app.repo

import core.result.Result
import kotlinx.coroutines.flow.Flow
import videolike.VideoLikeList
import videolike.VideosLikeRequest

/**
 * Which of the given videos the signed-in user likes.
 */
interface VideoLikeRepo {
    fun execute(input: VideosLikeRequest): Flow<Result<VideoLikeList>>

    operator fun invoke(input: VideosLikeRequest): Flow<Result<VideoLikeList>> = execute(input)
}
