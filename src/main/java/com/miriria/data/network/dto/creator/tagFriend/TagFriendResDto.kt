/*
 * Gson models for a page of taggable users. The wrapper adds paging and inherited status fields
 * around a nullable "result" list. Each entry is a flat user record whose fields all default to
 * null.
 */
package com.miriria.data.network.dto.creator.tagFriend

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** One page of the users a post can tag (v1/user/list). */
@Keep
data class TagFriendResDto(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("perPage") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("result") val data: List<TagFriendDto>? = null
) : BaseResponseDto()

/**
 * A user as the list returns it. id is read from the "_id" key and userId from its own key, as two
 * separate fields. The follower and following counts are Ints, while the dates and the status are
 * unparsed strings.
 */
@Keep
data class TagFriendDto(
    @SerializedName("followingCount") val followingCount: Int? = null,
    @SerializedName("followersCount") val followersCount: Int? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("profileImageUrl") val profileImageUrl: String? = null,
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("deviceType") val deviceType: String? = null,
    @SerializedName("businessId") val businessId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("planType") val planType: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("status") val status: String? = null
)
