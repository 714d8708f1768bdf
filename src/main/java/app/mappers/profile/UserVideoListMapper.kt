/*
 * Turns a paged user-video response, whose fields may all be null, into a TimelineVideoList
 * wrapped in a Result. map runs the work on the dispatcher the caller passes in. It copies the
 * paging and status fields and sends each item through mapVideo, which flattens the nested
 * metakeys, user, tag, hashtag, content-URL and product data into VideoInfo. Missing values get
 * defaults, and any throwable raised while mapping comes back as a failed Result instead of being
 * thrown.
 */
package app.mappers.profile

import app.client.model.ContentUrl
import app.client.model.VideoInfo
import app.dto.TimelineVideoData
import app.dto.TimelineVideoList
import com.miriria.data.network.dto.profile.UserVideoDataDto
import com.miriria.data.network.dto.profile.UserVideoListDto
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object UserVideoListMapper {

    /**
     * Suspends until the mapping finishes on the given dispatcher, so heavy lists can be kept off
     * the caller's thread.
     */
    suspend fun map(value: UserVideoListDto, dispatcher: CoroutineDispatcher): Result<TimelineVideoList> {
        return withContext(dispatcher) {
            try {
                // Missing paging counters become 0, so a response with no paging info yields page
                // 0, perPage 0 and total 0.
                val total = value.total ?: 0
                val page = value.page ?: 0
                val perPage = value.perPage ?: 0

                // A null data list gives an empty list; otherwise items keep their response order,
                // one output per input.
                val data: List<TimelineVideoData> = value.data?.map {
                    mapVideo(it)
                } ?: emptyList()

                Result.success(
                    TimelineVideoList(
                        data = data,
                        page = page,
                        perPage = perPage,
                        total = total
                    ).apply {
                        // Status fields are copied onto the built object unchanged, so null values
                        // stay null here, unlike the defaulted fields above.
                        status = value.status
                        statusMessage = value.statusMessage
                        statusCode = value.statusCode
                    }
                )
            } catch (t: Throwable) {
                // An exception from any item fails the whole list; no partial result is returned.
                Result.failure(t)
            }
        }
    }

    /**
     * Replaces missing strings with "", missing counts with 0 and missing lists with empty lists,
     * so callers need no null checks on these fields. The description collapses each run of
     * whitespace, including newlines, to one space, so "a\n\n  b" becomes "a b".
     */
    private fun mapVideo(video: UserVideoDataDto): TimelineVideoData {
        return TimelineVideoData(
            assetId = video.assetId ?: "",
            metakeyData = VideoInfo(
                commentCount = video.metakeys?.commentCount ?: 0,
                description = video.metakeys?.description.orEmpty().replace("\\s+".toRegex(), " "),
                likeCount = video.metakeys?.likeCount ?: 0,
                shareCount = video.metakeys?.shareCount ?: 0,
                thumbnailUrl = video.metakeys?.thumbnailUrl.orEmpty(),
                title = video.metakeys?.title.orEmpty(),
                topicId = video.metakeys?.topicId.orEmpty(),
                user = UserInfo(
                    email = video.metakeys?.user?.email.orEmpty(),
                    followersCount = video.metakeys?.user?.followersCount ?: 0,
                    fullName = video.metakeys?.user?.fullName.orEmpty(),
                    profileImageUrl = video.metakeys?.user?.profileImageUrl.orEmpty(),
                    userId = video.metakeys?.user?.userId.orEmpty(),
                    userName = video.metakeys?.user?.userName.orEmpty()
                ),
                userId = video.metakeys?.userId.orEmpty(),
                videoId = video.metakeys?.videoId.orEmpty(),
                viewsCount = video.metakeys?.viewsCount ?: 0,
                taggedUsers = (video.metakeys?.taggedUsers
                    ?.map {
                        // Tagged users always get followersCount 0, whatever the response holds,
                        // because the tag data is not read for it.
                        UserInfo(
                            userId = it.userId.orEmpty(),
                            userName = it.userName.orEmpty(),
                            fullName = it.fullName.orEmpty(),
                            email = it.email.orEmpty(),
                            profileImageUrl = it.profileImageUrl.orEmpty(),
                            followersCount = 0
                        )
                    } as? MutableList<UserInfo>) ?: emptyList(),
                hashtagTitles = video.metakeys?.hashtagTitles ?: emptyList(),
                hashtags = (video.metakeys?.hashtags
                    ?.map {
                        // isChallenge is kept as a number, so a missing flag reads as 0.
                        HashtagInfo(
                            title = it.title.orEmpty(),
                            hashtagId = it.hashtagId.orEmpty(),
                            isChallenge = it.isChallenge ?: 0,
                            videoCount = it.videoCount ?: 0
                        )
                    } as? MutableList<HashtagInfo>) ?: emptyList(),
                status = video.metakeys?.status.orEmpty(),
                false,
                contentUrl = (video.metakeys?.contentUrlDto
                    ?.map {
                        // Entries with missing dimensions get height and width 0, and a missing
                        // urls list becomes empty.
                        ContentUrl(
                            type = it.type.orEmpty(),
                            urls = it.urls ?: emptyList(),
                            height = it.height ?: 0,
                            width = it.width ?: 0
                        )
                    } as? MutableList<ContentUrl>) ?: emptyList(),
                contentType = video.metakeys?.contentType.orEmpty(),
                shoppable = video.metakeys?.shoppable == true,
                products = video.metakeys?.productDto?.map {
                    // Products are mapped whether or not the video is shoppable. shoppable itself
                    // is true only when the response value is exactly true, so null counts as
                    // false. Missing discount dates become 0L.
                    Product(
                        productName = it.productName.orEmpty(),
                        mrp = it.mrp ?: 0,
                        imageUrl = it.imageUrl.orEmpty(),
                        shoppableLink = it.shoppableLink.orEmpty(),
                        discountPrice = it.discountPrice ?: 0,
                        discountStartDate = it.discountStartDate ?: 0L,
                        discountEndDate = it.discountEndDate ?: 0L,
                        id = it.id.orEmpty(),
                        callToAction = it.callToAction.orEmpty()
                    )
                } ?: emptyList()
            ),
            viewCount = video.viewCount ?: 0
        )
    }

}
