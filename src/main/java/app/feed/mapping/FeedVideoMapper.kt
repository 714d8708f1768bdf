/*
 * Converts a home feed network response into a HomeFeed domain object wrapped in a Result. The
 * conversion runs on the dispatcher the caller supplies. Every nullable field in the response, its
 * videos and their nested users, hashtags, content URLs and products is replaced by a default: an
 * empty string, 0, false or an empty list. Paging values are the exception and default to -1. An
 * exception thrown while mapping comes back as a failed Result instead of being thrown to the
 * caller.
 */
package app.feed.mapping

import com.miriria.data.network.dto.feed.FeedVideoResDto
import com.miriria.data.network.dto.feed.ProductDto
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.client.model.ContentUrl
import app.client.model.HomeFeed
import app.client.model.VideoInfo
import core.result.Result

object FeedVideoMapper {

    /**
     * Missing text fields become empty strings and missing numbers, discount dates included,
     * become 0, so an absent price or date reads the same as a real 0.
     */
    private fun ProductDto.toProduct() = Product(
        productName = productName.orEmpty(),
        mrp = mrp ?: 0,
        imageUrl = imageUrl.orEmpty(),
        shoppableLink = shoppableLink.orEmpty(),
        discountPrice = discountPrice ?: 0,
        discountStartDate = discountStartDate ?: 0,
        discountEndDate = discountEndDate ?: 0,
        id = id.orEmpty(),
        callToAction = callToAction.orEmpty()
    )

    /**
     * withContext moves the whole mapping onto the given dispatcher and suspends the caller until
     * it finishes. Both the success value and the caught failure are returned through that same
     * block.
     */
    suspend fun FeedVideoResDto.map(dispatcher: CoroutineDispatcher): Result<HomeFeed> {
        return withContext(dispatcher) {
            try {
                // Missing paging values default to -1 rather than the 0 used for other numbers.
                // For example, a response with no total yields total = -1 even when the list holds
                // videos.
                val page = this@map.page ?: -1
                val perPage = this@map.perPage ?: -1
                val total = this@map.total ?: -1
                // A null result list gives null here, which becomes an empty listVideo further
                // down. Each video in a non-null list is converted field by field, and nested
                // lists that are null become empty lists.
                val videoData = result?.map {
                    // Runs of whitespace in the description collapse to one space, e.g. "a\n\n  b"
                    // becomes "a b". Tagged users always get followersCount 0.
                    VideoInfo(
                        commentCount = it.commentCount ?: 0,
                        description = it.description.orEmpty().replace("\\s+".toRegex(), " "),
                        likeCount = it.likeCount ?: 0,
                        topicId = it.topicId.orEmpty(),
                        thumbnailUrl = it.thumbnailUrl.orEmpty(),
                        title = it.title.orEmpty(),
                        videoId = it.videoId.orEmpty(),
                        user = UserInfo(
                            email = it.user?.email.orEmpty(),
                            followersCount = it.user?.followersCount ?: 0,
                            fullName = it.user?.fullName.orEmpty(),
                            profileImageUrl = it.user?.profileImageUrl.orEmpty(),
                            userId = it.user?.userId.orEmpty(),
                            userName = it.user?.userName.orEmpty()
                        ),
                        userId = it.userId.orEmpty(),
                        viewsCount = it.viewsCount ?: 0,
                        hashtagTitles = it.hashtagTitles ?: emptyList(),
                        taggedUsers = it.taggedUsers?.map { user ->
                            UserInfo(
                                email = user.email.orEmpty(),
                                followersCount = 0,
                                fullName = user.fullName.orEmpty(),
                                profileImageUrl = user.profileImageUrl.orEmpty(),
                                userId = user.userId.orEmpty(),
                                userName = user.userName.orEmpty()
                            )
                        } ?: emptyList(),
                        hashtags = it.hashtags?.map { hashtag ->
                            HashtagInfo(
                                hashtagId = hashtag.hashtagId ?: "",
                                isChallenge = hashtag.isChallenge ?: 0,
                                title = hashtag.title ?: "",
                                videoCount = hashtag.videoCount ?: 0
                            )
                        } ?: emptyList(),
                        status = it.status.orEmpty(),
                        contentUrl = it.contentUrlDto?.map { contentUrl ->
                            ContentUrl(
                                type = contentUrl.type.orEmpty(),
                                height = contentUrl.height ?: 0,
                                width = contentUrl.width ?: 0,
                                urls = contentUrl.urls ?: emptyList(),
                            )
                        } ?: emptyList(),
                        contentType = it.contentType.orEmpty(),
                        shoppable = it.shoppable ?: false,
                        products = it.productDto?.map { product -> product.toProduct() }
                            ?: emptyList()
                    )
                }

                // The three status fields are assigned after construction rather than passed to
                // the constructor. They are copied as they are, with no defaults applied.
                Result.success(
                    HomeFeed(
                        page = page,
                        perPage = perPage,
                        total = total,
                        listVideo = videoData ?: emptyList()
                    ).apply {
                        // The label this@map is needed because inside apply a bare this or status
                        // refers to the HomeFeed. Without it the field would be assigned to itself
                        // instead of taking the response value.
                        this.status = this@map.status
                        this.statusMessage = this@map.statusMessage
                        this.statusCode = this@map.statusCode
                    }
                )
            } catch (e: Throwable) {
                // Any Throwable is caught here, including failures from the regex or from the
                // constructors, and returned as a failed Result.
                Result.failure(e)
            }
        }
    }
}
