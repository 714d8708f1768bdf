/*
 * Holds one user's profile as read from JSON by Gson; every property is nullable and stays null
 * when its key is absent.
 */
package com.miriria.domain.entities.feed.timeLine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys, not the Kotlin property names, decide which JSON fields fill each
 * property.
 */
@Keep
data class UserDto(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("followersCount")
    val followersCount: Int? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("userName")
    val userName: String? = null
)
