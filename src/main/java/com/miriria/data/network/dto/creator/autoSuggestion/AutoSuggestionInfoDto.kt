/*
 * Gson models for the caption auto-suggestion answer. The outer class adds paging fields to the
 * status fields it inherits from BaseResponseDto, and its result holds two lists of flat records.
 * Every field is nullable with a null default, so a missing key arrives as null rather than
 * failing the parse. @Keep stops shrinking from removing or renaming the classes that Gson fills
 * by reflection.
 */
package com.miriria.data.network.dto.creator.autoSuggestion

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** Videos and hashtags matching what is typed in a caption (v1/discover/allVideos with a search). */
@Keep
data class AutoSuggestionInfoDto(
    @SerializedName("total") val total: Int? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("perPage") val perPage: Int? = null,
    @SerializedName("searchKeyword") val searchKeyword: String? = null,
    @SerializedName("result") val data: AutoSuggestionDataDto? = null
) : BaseResponseDto()

/**
 * Either list is null, not empty, when its key is missing from the answer, so a reader has to
 * handle both null and empty.
 */
@Keep
data class AutoSuggestionDataDto(
    @SerializedName("videos") val videos: List<AutoSuggestionVideoDto>? = null,
    @SerializedName("hashtags") val hashtags: List<AutoSuggestionHashtagDto>? = null
)

/**
 * A matching video. viewsCount, commentCount and likeCount arrive as strings and must be parsed
 * before any arithmetic, while duration is already an Int. The dates in createdAt and updatedAt
 * are also left as unparsed strings.
 */
@Keep
data class AutoSuggestionVideoDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("s3Url") val s3Url: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("soundUrl") val soundUrl: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("viewsCount") val viewsCount: String? = null,
    @SerializedName("commentCount") val commentCount: String? = null,
    @SerializedName("likeCount") val likeCount: String? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("videoOwnerName") val videoOwnerName: String? = null,
    @SerializedName("topicId") val topicId: String? = null,
    @SerializedName("topicCreatedAt") val topicCreatedAt: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("videoUrls") val videoUrls: List<String>? = null,
    @SerializedName("thumbnailUrls") val thumbnailUrls: List<String>? = null
)

/**
 * A matching hashtag. isChallenge is an Int rather than a Boolean, so a test has to compare it to
 * a number. id comes from the "_id" key and hashtagId from its own key, and they are two separate
 * fields. The timestamps stay strings.
 */
@Keep
data class AutoSuggestionHashtagDto(
    @SerializedName("status") val status: String? = null,
    @SerializedName("videoCount") val videoCount: Int? = null,
    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("bannerImage") val bannerImage: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("hashtagId") val hashtagId: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("createdTimestamp") val createdTimestamp: String? = null,
    @SerializedName("updatedTimestamp") val updatedTimestamp: String? = null,
    @SerializedName("isChallenge") val isChallenge: Int? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null
)
