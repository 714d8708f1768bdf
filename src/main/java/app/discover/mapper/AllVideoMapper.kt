/*
 * Converts a discover "all videos" network response into the domain AllVideoInfo, wrapped in a
 * Result. map switches to the caller's dispatcher and builds the top-level paging and status
 * fields. It hands the nested payload to mapData, which walks each video and hashtag and replaces
 * missing values with neutral defaults such as "", 0 or an empty list. An exception raised
 * anywhere during mapping comes back as a failed Result instead of being thrown to the caller.
 */
package app.discover.mapper

import app.client.model.ContentUrl
import app.client.model.VideoInfo
import app.feed5.DiscoverRequest
import app.video2.AllVideoData
import app.video2.AllVideoInfo
import app.video2.HashtagItem
import com.miriria.data.network.dto.discover.allVideos.AllVideoDataDto
import com.miriria.data.network.dto.discover.allVideos.AllVideoInfoDto
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own, so map can be called from any coroutine in any order.
 */
object AllVideoMapper {
    /**
     * The body runs inside withContext(dispatcher), so the caller chooses the thread the mapping
     * runs on. The request is read only for its search text, which becomes searchKeyword.
     */
    suspend fun map(dto : AllVideoInfoDto, dispatcher: CoroutineDispatcher,
                    request: DiscoverRequest): Result<AllVideoInfo> = withContext(dispatcher) {
        // Any Throwable thrown while building the result, including one from mapData, is caught
        // below and returned as Result.failure rather than propagated.
        try {
            val discoverContent = dto.run {
                // A null data block maps to an empty AllVideoData() rather than a failure, so a
                // response carrying only paging fields still succeeds.
                AllVideoInfo(
                    total = total,
                    page = page,
                    perPage = perPage,
                    data = data?.mapData() ?: AllVideoData(),
                    searchKeyword = request.search
                ).also { mapped ->

                    mapped.statusCode = statusCode
                    // The three status fields are not constructor arguments; they are assigned on
                    // the new object inside also, before it is returned from run, so the wrapped
                    // value already carries them.
                    mapped.statusMessage = statusMessage
                    mapped.status = status
                }
            }
            // Success is produced only after the whole object graph, nested lists included, has
            // been built.
            Result.success(discoverContent)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * videos and hashtags are mapped without null checks, so both lists must be present on the
     * DTO. Nullable fields inside them fall back to "", 0, 0L, false or an empty list.
     */
    private fun AllVideoDataDto.mapData(): AllVideoData {
        // For example, a description of "hi \n\t there" becomes "hi there", while leading or
        // trailing whitespace is turned into one space rather than removed. Tagged users always
        // get followersCount 0 because the tag's count is never read, and isVideoLike is always
        // false here. shoppable is true only when the DTO value is exactly true, so null means
        // false. Null taggedUsers, hashtags, contentUrl and product lists become empty lists.
        // Hashtag items copy videoCount and isChallenge unchanged, with no default applied.
        return AllVideoData(
            videos = videos.map { video->
                VideoInfo(
                    commentCount = video.commentCount?.toInt() ?: 0,
                    // collapse runs of whitespace into single spaces
                    description = Regex("\\s+").replace(video.description ?: "", " "),
                    likeCount = video.likeCount?.toInt() ?: 0,
                    thumbnailUrl = video.thumbnailUrl ?: "",
                    title = video.title ?: "",
                    topicId = video.topicId ?: "",
                    user = UserInfo(
                        email = video.user?.email ?: "",
                        followersCount = video.user?.followersCount?.toInt() ?: 0,
                        fullName = video.user?.fullName ?: "",
                        profileImageUrl = video.user?.profileImageUrl ?: "",
                        userId = video.user?.userId ?: "",
                        userName = video.user?.userName ?: ""
                    ),
                    userId = video.userId ?: "",
                    videoId = video.videoId ?: "",
                    viewsCount = video.viewsCount?.toInt() ?: 0,

                    taggedUsers = video.taggedUsers?.map { tag ->
                        UserInfo(
                            email = tag.email ?: "",
                            followersCount = 0,
                            fullName = tag.fullName ?: "",
                            profileImageUrl = tag.profileImageUrl ?: "",
                            userId = tag.userId ?: "",
                            userName = tag.userName ?: ""
                        )
                    } as? MutableList<UserInfo> ?: emptyList(),
                    hashtags = video.hashtags?.map { tag->
                        HashtagInfo(
                            hashtagId = tag.hashtagId ?: "",
                            isChallenge = tag.isChallenge?.toInt() ?: 0,
                            title = tag.title ?: "",
                            videoCount = tag.videoCount ?: 0
                        )
                    } as? MutableList<HashtagInfo> ?: emptyList(),
                    hashtagTitles = video.hashtagTitles ?: emptyList(),
                    status = video.status ?: "",
                    isVideoLike = false,
                    contentUrl = video.contentUrlDto?.map { url->
                        ContentUrl(
                            type = url.type ?: "",
                            urls = url.urls ?: emptyList(),
                            height = url.height?.toInt() ?: 0,
                            width = url.width?.toInt() ?: 0
                        )
                    } as? MutableList<ContentUrl> ?: emptyList(),
                    contentType = video.contentType ?: "",
                    shoppable = video.shoppable == true,
                    products = video.productDto?.map { prod->
                        Product(
                            productName = prod.productName ?: "",
                            callToAction = prod.callToAction ?: "",
                            mrp = prod.mrp?.toInt() ?: 0,
                            imageUrl = prod.imageUrl ?: "",
                            shoppableLink = prod.shoppableLink ?: "",
                            discountPrice = prod.discountPrice?.toInt() ?: 0,
                            discountStartDate = prod.discountStartDate?.toLong() ?: 0L,
                            discountEndDate = prod.discountEndDate?.toLong() ?: 0L,
                            id = prod.id ?: ""
                        )
                    } ?: emptyList(),
                )
            },
            hashtags = hashtags.map { hashtag->
                HashtagItem(
                    status = hashtag.status ?: "",
                    videoCount = hashtag.videoCount,
                    createdBy = hashtag.createdBy ?: "",
                    backgroundImage = hashtag.backgroundImage ?: "",
                    bannerImage = hashtag.bannerImage ?: "",
                    image = hashtag.image ?: "",
                    description = hashtag.description ?: "",
                    title = hashtag.title ?: "",
                    id = hashtag.id ?: "",
                    hashtagId = hashtag.hashtagId ?: "",
                    createdAt = hashtag.createdAt ?: "",
                    updatedAt = hashtag.updatedAt ?: "",
                    createdTimestamp = hashtag.createdTimestamp ?: "",
                    updatedTimestamp = hashtag.updatedTimestamp ?: "",
                    isChallenge = hashtag.isChallenge,
                    startDate = hashtag.startDate ?: "",
                    endDate = hashtag.endDate ?: ""
                )
            }
        )
    }
}
