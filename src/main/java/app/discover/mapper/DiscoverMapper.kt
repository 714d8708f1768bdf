/*
 * Converts a discover widget response into a DiscoverInfo wrapped in a Result. Every missing field
 * becomes an empty string, false, 0, an empty list or a blank user, and a null shoppable flag
 * counts as false. mapWidgetData switches to the caller's dispatcher and maps each rail item in
 * order through mapRailItem. It then copies the status fields onto the result. The mapper holds no
 * state between calls.
 */
package app.discover.mapper

import app.client.model.ContentUrl
import app.feed5.DiscoverInfo
import app.feed5.RailItem as RailItem2
import com.miriria.data.network.dto.discover.RailItemDto
import com.miriria.data.network.dto.discover.WidgetDataDto
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Stateless, so both functions can be called from any coroutine at the same time.
 */
object DiscoverMapper {

        /**
         * Whitespace runs in description, line breaks included, become one space: "a\n\n  b" gives
         * "a b". Missing follow, view, comment, like and like-state values become false or 0.
         */
        private fun mapRailItem(dto: RailItemDto) = RailItem2(
            categoryId = dto.categoryId.orEmpty(),
            categoryName = dto.categoryName.orEmpty(),
            coverImage = dto.coverImage.orEmpty(),
            followersCount = dto.followersCount.orEmpty(),
            fullName = dto.fullName.orEmpty(),
            userName = dto.userName.orEmpty(),
            profileImage = dto.profileImage.orEmpty(),
            description = dto.description.orEmpty().replace(Regex("\\s+"), " "),
            userId = dto.userId.orEmpty(),
            soundId = dto.soundId.orEmpty(),
            soundUrl = dto.soundUrl.orEmpty(),
            type = dto.type.orEmpty(),
            follow = dto.follow ?: false,
            viewsCount = dto.viewsCount ?: 0,
            commentCount = dto.commentCount ?: 0,
            likeCount = dto.likeCount ?: 0,
            thumbnailUrl = dto.thumbnailUrl.orEmpty(),
            title = dto.title.orEmpty(),
            id = dto.id.orEmpty(),
            videoId = dto.videoId.orEmpty(),
            topicId = dto.topicId.orEmpty(),
            isLike = dto.isLike ?: false,
            user = dto.user?.let {
                // A present user keeps its follower count, defaulting to 0. A null user becomes a
                // UserInfo with every field blank, so consumers never see a null user.
                UserInfo(
                    email = it.email.orEmpty(),
                    followersCount = it.followersCount ?: 0,
                    fullName = it.fullName.orEmpty(),
                    profileImageUrl = it.profileImageUrl.orEmpty(),
                    userId = it.userId.orEmpty(),
                    userName = it.userName.orEmpty()
                )
            } ?: UserInfo(
                email = "",
                followersCount = 0,
                fullName = "",
                profileImageUrl = "",
                userId = "",
                userName = ""
            ),
            taggedUsers = dto.taggedUsers?.map {
                // Tagged users always get followersCount 0, whatever the source holds; only their
                // email, name, image, id and username are copied.
                UserInfo(
                    email = it.email.orEmpty(),
                    followersCount = 0,
                    fullName = it.fullName.orEmpty(),
                    profileImageUrl = it.profileImageUrl.orEmpty(),
                    userId = it.userId.orEmpty(),
                    userName = it.userName.orEmpty()
                )
            } ?: emptyList(),
            hashtags = dto.hashtags?.map {
                // isChallenge stays numeric, so a missing value becomes 0 rather than false.
                HashtagInfo(
                    hashtagId = it.hashtagId.orEmpty(),
                    isChallenge = it.isChallenge ?: 0,
                    title = it.title.orEmpty(),
                    videoCount = it.videoCount ?: 0
                )
            } ?: emptyList(),
            hashtagTitles = dto.hashtagTitles ?: emptyList(),
            contentUrl = dto.contentUrlDto?.map { dto ->
                ContentUrl(
                    type = dto.type.orEmpty(),
                    urls = dto.urls ?: emptyList(),
                    width = dto.width ?: 0,
                    height = dto.height ?: 0
                )
            } ?: emptyList(),
            shoppable = dto.shoppable == true,
            products = dto.productDto?.map { product ->
                Product(product.productName.orEmpty(),
                    product.mrp ?: 0,
                    product.imageUrl.orEmpty(),
                    product.shoppableLink.orEmpty(),
                    product.discountPrice?: 0,
                    product.discountStartDate ?: 0,
                    product.discountEndDate ?: 0,
                    product.id.orEmpty(),
                    product.callToAction.orEmpty())
            } ?: emptyList()
        )

        // Maps on the given dispatcher; any error while mapping is returned as a failed result
        suspend fun mapWidgetData(
            dto: WidgetDataDto,
            dispatcher: CoroutineDispatcher
        ): Result<DiscoverInfo> = withContext(dispatcher) {
            try {
                // Items keep the order of dto.data, one RailItem per entry; an empty data list
                // yields a DiscoverInfo with no items.
                val railItems = dto.data.map { mapRailItem(it) }
                // The status fields are not constructor parameters, so apply assigns them right
                // after construction and before the object is wrapped in a success result.
                val discover = DiscoverInfo(
                    data = railItems
                ).apply {
                    // The status code, message and status are copied unchanged from the response,
                    // without any defaulting.
                    statusCode = dto.statusCode
                    statusMessage = dto.statusMessage
                    status = dto.status
                }
                Result.success(discover)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

}
