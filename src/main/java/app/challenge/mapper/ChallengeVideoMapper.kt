/*
 * Wraps the challenge response's paging fields and results in a feed page so that the feed mapper
 * converts the videos on the given dispatcher. The challenge's status fields are then copied onto
 * the result.
 */
package app.challenge.mapper

import app.challenge3.ChallengeDetailVideos
import app.feed.mapping.FeedVideoMapper
import com.miriria.data.network.dto.challengeDetail.ChallengeDetailVideoResDto
import com.miriria.data.network.dto.feed.FeedVideoResDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A challenge's videos: each video is mapped the way the home feed maps its videos.
 */
object ChallengeVideoMapper {
    suspend fun map(data: ChallengeDetailVideoResDto, dispatcher: CoroutineDispatcher): Result<ChallengeDetailVideos> {
        val page = FeedVideoResDto(data.page, data.perPage, data.total, data.result)
        // A feed failure is returned unchanged, with no status copied. On success, a null video
        // list becomes an empty one.
        return when (val feed = with(FeedVideoMapper) { page.map(dispatcher) }) {
            is Result.Success -> Result.success(ChallengeDetailVideos(feed.value.listVideo.orEmpty()).apply {
                // The status comes from the challenge response, not from the feed page.
                status = data.status
                statusMessage = data.statusMessage
                statusCode = data.statusCode
            })
            is Result.Failure -> feed
        }
    }
}
