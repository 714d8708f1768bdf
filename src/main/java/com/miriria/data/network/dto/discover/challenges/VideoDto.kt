/*
 * Holds one video record parsed from a JSON response, with each property bound to a JSON key
 * through its SerializedName annotation, so a Kotlin name can be renamed without changing which
 * key it reads. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor. Gson can build the object through that constructor, so keys missing from the
 * response keep their defaults: null for strings and the nested user, zero for counts, sizes and
 * timestamps, and empty lists for the collections.
 */
package com.miriria.data.network.dto.discover.challenges

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its members, because Gson
 * finds the fields by reflection at runtime rather than through calls that a shrinker can see.
 */
@Keep
data class VideoDto(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("commentCount")
    val commentCount: Int = 0,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("hashtagTitles")
    val hashtagTitles: List<String> = listOf(),
    @SerializedName("hashtags")
    val hashtags: List<HashtagDto> = listOf(),
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("likeCount")
    val likeCount: Int = 0,
    @SerializedName("mannualModerationStatus")
    val mannualModerationStatus: String? = null,
    @SerializedName("moderationJobId")
    val moderationJobId: Int = 0,
    @SerializedName("moderationJobTimestamp")
    val moderationJobTimestamp: Long = 0,
    @SerializedName("s3Url")
    val s3Url: String? = null,
    @SerializedName("soundUrl")
    val soundUrl: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("taggedUsers")
    val taggedUsers: List<TaggedUserDto> = listOf(),
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("thumbnailUrls")
    val thumbnailUrls: List<String> = listOf(),
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("topicCreatedAt")
    val topicCreatedAt: String? = null,
    @SerializedName("topicId")
    val topicId: String? = null,
    @SerializedName("transcodingJobId")
    val transcodingJobId: String? = null,
    @SerializedName("transcodingStatus")
    val transcodingStatus: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("updatedTimestamp")
    val updatedTimestamp: Long = 0,
    @SerializedName("user")
    val user: UserDto? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("videoOwnerName")
    val videoOwnerName: String? = null,
    @SerializedName("videoUrls")
    val videoUrls: List<String> = listOf(),
    @SerializedName("viewsCount")
    val viewsCount: Int = 0,
    @SerializedName("visibility")
    val visibility: String? = null,
    @SerializedName("width")
    val width: Int = 0
)
