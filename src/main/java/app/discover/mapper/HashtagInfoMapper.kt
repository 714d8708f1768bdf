package app.discover.mapper

import app.discover.hashtag.DiscoverHashtagInfo
import app.discover.hashtag.DiscoverHashtagItemInfo
import com.miriria.data.network.dto.discover.hashtag.DiscoverHashtagInfoDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Turns a hashtag search (or trending) answer into the domain model: missing strings become "",
 * missing counts 0 and missing lists empty; a hashtag counts as live while its status is "active".
 */
object HashtagInfoMapper {

    private fun mapItem(dto: com.miriria.data.network.dto.discover.hashtag.DiscoverHashtagItemDto) = DiscoverHashtagItemInfo(
        status = dto.status.equals("active", ignoreCase = true),
        videoCount = dto.videoCount ?: 0,
        taggedVideos = dto.taggedVideos ?: emptyList(),
        createdBy = dto.createdBy.orEmpty(),
        backgroundImage = dto.backgroundImage.orEmpty(),
        bannerImage = dto.bannerImage.orEmpty(),
        image = dto.image.orEmpty(),
        description = dto.description.orEmpty().replace(Regex("\\s+"), " "),
        title = dto.title.orEmpty(),
        id = dto.id.orEmpty(),
        hashtagId = dto.hashtagId.orEmpty(),
        createdAt = dto.createdAt.orEmpty(),
        updatedAt = dto.updatedAt.orEmpty(),
        createdTimestamp = dto.createdTimestamp.orEmpty(),
        updatedTimestamp = dto.updatedTimestamp.orEmpty()
    )

    /** Maps on the given dispatcher; anything thrown while mapping comes back as a failed result. */
    suspend fun map(dto: DiscoverHashtagInfoDto, dispatcher: CoroutineDispatcher): Result<DiscoverHashtagInfo> =
        withContext(dispatcher) {
            try {
                Result.success(DiscoverHashtagInfo(data = dto.data.map { mapItem(it) }).apply {
                    statusCode = dto.statusCode
                    statusMessage = dto.statusMessage
                    status = dto.status
                })
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
}
