/*
 * Converts network DTOs for hashtags, users, videos, categories, challenges and profiles into
 * domain and client models. Each mapper is an extension on a nullable receiver, so a null DTO or
 * any null field becomes an empty string, zero, false or empty list instead of a null. Nested
 * values reuse the smaller mappers: videos and challenges use the hashtag and user mappers, and
 * challenges map their embedded videos with toVideo. The functions keep no state and can be called
 * in any order.
 */
package app.curation2

import com.miriria.data.network.curation.CategoryDto
import com.miriria.data.network.curation.ChallengeDto
import com.miriria.data.network.dto.feed.HashtagsDto as HashtagDto
import com.miriria.data.network.curation.ProfileDto
import com.miriria.domain.entities.feed.timeLine.UserDto
import com.miriria.data.network.curation.VideoDto
import com.miriria.domain.entities.curation.Category
import com.miriria.domain.entities.curation.Challenge
import com.miriria.domain.entities.curation.Profile
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo

import app.client.model.ContentUrl
import app.client.model.VideoInfo

/**
 * Because the receiver is nullable, this can be called on list elements or missing objects and
 * returns a HashtagInfo with empty strings and zero counts instead of failing.
 */
fun HashtagDto?.toHashtagInfo(): HashtagInfo {
    return HashtagInfo(
        hashtagId = this?.hashtagId ?: "",
        isChallenge = this?.isChallenge ?: 0,
        title = this?.title ?: "",
        videoCount = this?.videoCount ?: 0,
    )
}

/**
 * The user mappers here call this on a possibly null user, so an owner that is absent comes back
 * as a UserInfo with all five fields empty rather than as null.
 */
fun UserDto?.toUserInfo(): UserInfo {
    return UserInfo(
        email = this?.email ?: "",
        fullName = this?.fullName ?: "",
        profileImageUrl = this?.profileImageUrl ?: "",
        userId = this?.userId ?: "",
        userName = this?.userName ?: ""
    )
}

/**
 * Unlike the other text fields, the description has each run of whitespace replaced by one space,
 * so "a\n\n  b" becomes "a b". The like flag is always set to false here whatever the DTO holds.
 */
fun VideoDto?.toVideo(): VideoInfo {
    return VideoInfo(
        commentCount = this?.commentCount ?: 0,
        description = (this?.description ?: "").replace("\\s+".toRegex(), " "),
        hashtags = this?.hashtags?.map { it.toHashtagInfo() } ?: listOf(),
        likeCount = this?.likeCount ?: 0,
        viewsCount = this?.viewsCount ?: 0,
        topicId = this?.topicId ?: "",
        status = this?.status ?: "",
        isVideoLike = false,
        thumbnailUrl = this?.thumbnailUrl ?: "",
        title = this?.title ?: "",
        userId = this?.userId ?: "",
        videoId = this?.videoId ?: "",
        taggedUsers = this?.taggedUsers?.map { it.toUserInfo() } ?: listOf(),
        user = this?.user.toUserInfo(),
        hashtagTitles = this?.hashtagTitles ?: listOf(),
        contentUrl = (this?.contentUrlDto?.map {
            // Missing size values become 0 and a missing URL list becomes empty. When
            // contentUrlDto itself is null the whole field falls back to an empty list.
            ContentUrl(
                type = it.type ?: "",
                urls = it.urls ?: listOf(),
                height = it.height ?: 0,
                width = it.width ?: 0
            )
        } as? MutableList<ContentUrl>) ?: listOf(),
        contentType = this?.contentType ?: "",
        shoppable = this?.shoppable == true,
        products = this?.productDto?.map {
            // Each missing price or discount date becomes 0 and each missing text field becomes an
            // empty string. The shoppable flag above is true only when the DTO holds true, so null
            // maps to false.
            Product(
                productName = it.productName ?: "",
                mrp = it.mrp ?: 0,
                imageUrl = it.imageUrl ?: "",
                shoppableLink = it.shoppableLink ?: "",
                discountPrice = it.discountPrice ?: 0,
                discountStartDate = it.discountStartDate ?: 0,
                discountEndDate = it.discountEndDate ?: 0,
                id = it.id ?: "",
                callToAction = it.callToAction ?: ""
            )
        } ?: listOf()
    )
}

/**
 * Convert VideoDto to VideoInfo (alias for toVideo)
 */
fun VideoDto?.toVideoItem(): VideoInfo = this.toVideo()

/**
 * A null category yields empty identifiers and a video count of 0.
 */
fun CategoryDto?.toCategory(): Category {
    return Category(
        id = this?.id ?: "",
        categoryId = this?.categoryId ?: "",
        categoryName = this?.categoryName ?: "",
        coverImage = this?.coverImage ?: "",
        categoryVideoCount = this?.categoryVideoCount ?: 0
    )
}

/**
 * Embedded videos go through toVideo, so their descriptions are whitespace-collapsed while the
 * challenge's own description is copied unchanged. topicId falls back to the number 0 here,
 * whereas the video mapper falls back to an empty string.
 */
fun ChallengeDto?.toChallenge(): Challenge {
    return Challenge(
        id = this?.id ?: "",
        categoryId = this?.categoryId ?: "",
        categoryName = this?.categoryName ?: "",
        commentCount = this?.commentCount ?: 0,
        contentType = this?.contentType ?: "",
        contentUrl = this?.contentUrl?.map {
            // This is the same per-item conversion as in toVideo, without the MutableList cast, so
            // a null contentUrl gives an empty list.
            ContentUrl(
                type = it.type ?: "",
                urls = it.urls ?: listOf(),
                height = it.height ?: 0,
                width = it.width ?: 0
            )
        } ?: listOf(),
        createdAt = this?.createdAt ?: "",
        description = this?.description ?: "",
        downloadUrl = this?.downloadUrl ?: "",
        duration = this?.duration ?: 0,
        hashtagTitles = this?.hashtagTitles ?: listOf(),
        hashtags = this?.hashtags?.map { it.toHashtagInfo() } ?: listOf(),
        height = this?.height ?: 0,
        likeCount = this?.likeCount ?: 0,
        s3Url = this?.s3Url ?: "",
        shareCount = this?.shareCount ?: 0,
        soundUrl = this?.soundUrl ?: "",
        status = this?.status ?: "",
        taggedUsers = this?.taggedUsers?.map { it.toUserInfo() } ?: listOf(),
        thumbnailUrl = this?.thumbnailUrl ?: "",
        thumbnailUrls = this?.thumbnailUrls ?: listOf(),
        title = this?.title ?: "",
        topicCreatedAt = this?.topicCreatedAt ?: "",
        topicId = this?.topicId ?: 0,
        type = this?.type ?: "",
        user = this?.user.toUserInfo(),
        userId = this?.userId ?: "",
        videoId = this?.videoId ?: "",
        videoOwnerName = this?.videoOwnerName ?: "",
        videoUrls = this?.videoUrls ?: listOf(),
        viewsCount = this?.viewsCount ?: 0,
        visibility = this?.visibility ?: "",
        width = this?.width ?: 0,
        videos = this?.videos?.map { it.toVideo() } ?: listOf(),
        backgroundImage = this?.backgroundImage ?: "",
        hashtagId = this?.hashtagId ?: "",
        videoCount = this?.videoCount ?: 0
    )
}

/**
 * This gives the same result as toHashtagInfo, including the defaults for a null receiver.
 */
fun HashtagDto?.toHashtag(): HashtagInfo {
    return this.toHashtagInfo()
}

/**
 * Converts ProfileDto to Profile domain entity.
 */
fun ProfileDto?.toProfile(): Profile {
    // Counts fall back to 0 and all text fields to empty strings, so a null ProfileDto gives a
    // Profile with no nulls.
    return Profile(
        id = this?.id ?: "",
        description = this?.description ?: "",
        followersCount = this?.followersCount ?: 0,
        bannerUrl = this?.bannerUrl ?: "",
        profileImageUrl = this?.profileImageUrl ?: "",
        userId = this?.userId ?: "",
        videoCount = this?.videoCount ?: 0,
        fullName = this?.fullName ?: "",
        userName = this?.userName ?: ""
    )
}
