/*
 * Turns one page of a user's video-list response into the UserVideos model, on the dispatcher the
 * caller passes. map builds the page wrapper and runs toVideoInfo over each video DTO. toVideoInfo
 * gives each field of VideoInfo, its UserInfo, hashtags and content URLs a neutral default
 * wherever the DTO holds null. The response's status fields are copied onto the result after it is
 * built, and any throwable raised while mapping comes back as a failed Result.
 */
package app.mappers.profile

import app.client.model.ContentUrl
import app.client.model.VideoInfo
import app.dto.UserVideos
import com.miriria.data.network.dto.feed.VideoDto
import com.miriria.data.network.dto.profile.UserVideoResDto
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.UserInfo
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Maps a page of a user's own videos (v1/user/profile/videoList) to [UserVideos] on the given
 * dispatcher: missing paging fields become 0, missing strings "", missing lists empty; any error
 * is a failed result.
 */
object UserVideoListMapper2 {

    /**
     * The whole mapping runs on dispatcher. For example, a DTO with page null, perPage 20, total
     * null and data null yields page 0, perPage 20, total 0 and an empty list.
     */
    suspend fun map(dto: UserVideoResDto, dispatcher: CoroutineDispatcher): Result<UserVideos> =
        withContext(dispatcher) {
            // Catching Throwable here means a failure while mapping any one video fails the whole
            // page, not just that video.
            try {
                Result.success(
                    UserVideos(
                        page = dto.page ?: 0,
                        perPage = dto.perPage ?: 0,
                        total = dto.total ?: 0,
                        listUserVideos = dto.data?.map { toVideoInfo(it) } ?: emptyList()
                    ).apply {
                        // The status fields are set through apply rather than the constructor, and
                        // nulls pass through unchanged.
                        status = dto.status
                        statusMessage = dto.statusMessage
                        statusCode = dto.statusCode
                    }
                )
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }

    /**
     * A null user still yields a UserInfo, with "" strings and followersCount 0. shoppable is true
     * only when the DTO holds true; null and false both give false.
     */
    private fun toVideoInfo(video: VideoDto) = VideoInfo(
        commentCount = video.commentCount ?: 0,
        description = video.description.orEmpty(),
        likeCount = video.likeCount ?: 0,
        shareCount = video.shareCount ?: 0,
        thumbnailUrl = video.thumbnailUrl.orEmpty(),
        title = video.title.orEmpty(),
        topicId = video.topicId.orEmpty(),
        user = UserInfo(
            email = video.user?.email.orEmpty(),
            followersCount = video.user?.followersCount ?: 0,
            fullName = video.user?.fullName.orEmpty(),
            profileImageUrl = video.user?.profileImageUrl.orEmpty(),
            userId = video.user?.userId.orEmpty(),
            userName = video.user?.userName.orEmpty()
        ),
        userId = video.userId.orEmpty(),
        videoId = video.videoId.orEmpty(),
        viewsCount = video.viewsCount ?: 0,
        hashtagTitles = video.hashtagTitles ?: emptyList(),
        hashtags = video.hashtags?.map {
            HashtagInfo(
                hashtagId = it.hashtagId.orEmpty(),
                isChallenge = it.isChallenge ?: 0,
                title = it.title.orEmpty(),
                videoCount = it.videoCount ?: 0
            )
        } ?: emptyList(),
        status = video.status.orEmpty(),
        contentUrl = video.contentUrlDto?.map {
            // Missing width or height become 0, so a 0 here can come from either a missing or a
            // zero size.
            ContentUrl(type = it.type.orEmpty(), urls = it.urls ?: emptyList(), width = it.width ?: 0, height = it.height ?: 0)
        } ?: emptyList(),
        contentType = video.contentType.orEmpty(),
        shoppable = video.shoppable == true,
        id = video.id.orEmpty(),
        soundUrl = video.soundUrl.orEmpty(),
        categoryName = video.categoryName.orEmpty(),
        categoryId = video.categoryId.orEmpty(),
        type = video.type.orEmpty(),
        visibility = video.visibility.orEmpty(),
        videoOwnerName = video.videoOwnerName.orEmpty(),
        duration = video.duration ?: 0,
        width = video.width ?: 0,
        height = video.height ?: 0,
        thumbnailUrls = video.thumbnailUrls ?: emptyList(),
        createdAt = video.createdAt.orEmpty(),
        updatedAt = video.updatedAt.orEmpty(),
        updatedTimestamp = video.updatedTimestamp ?: 0L
    )
}
