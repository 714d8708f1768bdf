/*
 * Converts a hashtag-detail video response into a HashtagDetailVideos result on a dispatcher the
 * caller supplies. Each nullable DTO field gets a default: an empty string, zero, false, an empty
 * list, or -1 for the paging numbers. Nested users, hashtags, content URLs and products are mapped
 * element by element. The response status fields are copied onto the result after it is built, and
 * any exception raised during mapping is returned as a failure rather than thrown.
 */
package bu

import app.client.model.ContentUrl
import app.client.model.VideoInfo
import app.hashtag.HashtagDetailVideos
import com.miriria.data.network.dto.feed.ProductDto
import com.miriria.data.network.dto.hashtagDetail.HashtagDetailVideoResDto
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object HashtagVideosMapper {
    /**
     * Errors in the mapping code come back as a failed Result, so callers check the Result instead
     * of catching.
     */
    suspend fun map(response: HashtagDetailVideoResDto, dispatcher: CoroutineDispatcher): Result<HashtagDetailVideos> {
        return withContext(dispatcher) {
            try {
                // Missing page, perPage and total become -1, so a caller can tell them apart from
                // a real zero count.
                Result.success(HashtagDetailVideos(
                    page = response.page ?: -1,
                    perPage = response.perPage ?: -1,
                    total = response.total ?: -1,
                    listVideos = response.data?.map {
                        // Each video DTO maps to a VideoInfo. Runs of whitespace in the
                        // description collapse to one space, so "Hi\n\n  there" becomes "Hi
                        // there". Tagged users always get a followers count of 0. A nested list
                        // that is null, or that is not a MutableList, becomes empty.
                        VideoInfo(
                            commentCount = it.commentCount ?: 0,
                            description = it.description?.replace(Regex("\\s+"), " ") ?: "",
                            likeCount = it.likeCount ?: 0,
                            thumbnailUrl = it.thumbnailUrl ?: "",
                            title = it.title ?: "",
                            topicId = it.topicId ?: "",
                            user = UserInfo(
                                email = it.user?.email ?: "",
                                followersCount = it.user?.followersCount ?: 0,
                                fullName = it.user?.fullName ?: "",
                                profileImageUrl = it.user?.profileImageUrl ?: "",
                                userId = it.user?.userId ?: "",
                                userName = it.user?.userName ?: ""
                            ),
                            userId = it.userId ?: "",
                            videoId = it.videoId ?: "",
                            viewsCount = it.viewsCount ?: 0,
                            taggedUsers = it.taggedUsers?.map { taggedUser ->
                                UserInfo(
                                    email = taggedUser.email ?: "",
                                    followersCount = 0,
                                    fullName = taggedUser.fullName ?: "",
                                    profileImageUrl = taggedUser.profileImageUrl ?: "",
                                    userId = taggedUser.userId ?: "",
                                    userName = taggedUser.userName ?: ""
                                )
                            } as? MutableList<UserInfo> ?: emptyList(),
                            hashtagTitles = it.hashtagTitles ?: emptyList(),
                            hashtags = it.hashtags?.map { hashTag ->
                                HashtagInfo(
                                    hashTag.hashtagId ?: "",
                                    hashTag.isChallenge ?: 0,
                                    hashTag.title ?: "",
                                    hashTag.videoCount ?: 0
                                )
                            } as? MutableList<HashtagInfo> ?: emptyList(),
                            status = it.status ?: "",
                            contentUrl = it.contentUrlDto?.map {
                                // Content URL entries default to an empty type and empty urls, and
                                // to 0 for width and height.
                                ContentUrl(
                                    type = it.type ?: "",
                                    urls = it.urls ?: emptyList(),
                                    width = it.width ?: 0,
                                    height = it.height ?: 0
                                )
                            } as? MutableList<ContentUrl> ?: emptyList(),
                            contentType = it.contentType ?: "",
                            shoppable = it.shoppable ?: false,
                            products = it.productDto?.map { product ->
                                product.toProduct()

                            } ?: emptyList()

                        )
                    } as? MutableList<VideoInfo> ?: emptyList()
                ).also {
                    // The response's status metadata is assigned inside also, after construction,
                    // so the successful Result carries it as well.
                    it.statusCode = response.statusCode
                    it.statusMessage = response.statusMessage
                    it.status = response.status
                })
            } catch (e: Throwable) {
                // Any Throwable raised while building the result is wrapped as a failure.
                Result.failure(e)
            }
        }
    }

    /**
     * Maps a product DTO to a Product: missing text fields become empty strings, missing prices
     * become 0 and missing discount dates become 0L.
     */
    private fun ProductDto.toProduct() : Product{
        return Product(
            productName = productName ?: "",
            mrp = mrp ?: 0,
            imageUrl = imageUrl ?: "",
            shoppableLink = shoppableLink ?: "",
            discountPrice = discountPrice ?: 0,
            discountStartDate = discountStartDate ?: 0L,
            discountEndDate = discountEndDate ?: 0L,
            id = id ?: "",
            callToAction = callToAction ?: ""
        )
    }
}
