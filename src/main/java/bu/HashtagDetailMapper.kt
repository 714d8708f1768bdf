package bu

import app.hashtag.HashtagDetailDataInfo
import app.hashtag.HashtagDetailInfo
import app.hashtag.HashtagDetailsData
import com.miriria.data.network.dto.hashtagDetail.HashtagDetailDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Turns the v2/hashtag answer into app.hashtag.HashtagDetailInfo (what HashtagDetailRepoImp
 * hands on), a missing field becoming "" or 0 as the other mappers do.
 */
object HashtagDetailMapper {

    suspend fun map(dto: HashtagDetailDto, dispatcher: CoroutineDispatcher): Result<HashtagDetailInfo> =
        withContext(dispatcher) {
            try {
                val hashtag = dto.data?.hashtag
                Result.success(
                    HashtagDetailInfo(
                        HashtagDetailDataInfo(
                            HashtagDetailsData(
                                status = hashtag?.status.orEmpty(),
                                videoCount = hashtag?.videoCount ?: 0,
                                createdBy = hashtag?.createdBy.orEmpty(),
                                backgroundImage = hashtag?.backgroundImage.orEmpty(),
                                bannerImage = hashtag?.bannerImage.orEmpty(),
                                image = hashtag?.image.orEmpty(),
                                description = hashtag?.description.orEmpty(),
                                title = hashtag?.title.orEmpty(),
                                id = hashtag?.id.orEmpty(),
                                hashtagId = hashtag?.hashtagId.orEmpty(),
                                isChallenge = hashtag?.isChallenge ?: 0
                            )
                        )
                    ).apply {
                        statusCode = dto.statusCode
                        status = dto.status
                        statusMessage = dto.statusMessage
                    }
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
}
