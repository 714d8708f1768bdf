/*
 * Both fields default to null, and Gson leaves nulls out of the JSON by default.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class UserFollowReqDto(
    @SerializedName("isFollow") val isFollow: Int? = null,
    @SerializedName("followingId") val followingId: String? = null,
)
