/*
 * Gson model of a user tagged under a hashtag: user name, email, full name, id and profile image
 * URL, each an optional string left null when absent.
 */
package com.miriria.data.network.dto.hashtagDetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HashtagDetailTaggedUsersDto(
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("profileImageUrl") val profileImageUrl: String? = null
)
