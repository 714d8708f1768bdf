/*
 * Gson model for a single notification entry: who acted, on which asset, with which event, for
 * which user, plus text, image URLs and read state. Every field is a nullable string, including
 * isRead and createdAt, so callers must parse flags and times themselves.
 */
package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The discription property is filled only from a JSON key spelled exactly that way in its
 * SerializedName.
 */
@Keep
data class NotificationRailIItemDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("assetType")
    val assetType: String? = null,
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("actingUserId")
    val actingUserId: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("discription")
    val discription: String? = null,
    @SerializedName("actingUserProfileImage")
    val actingUserProfileImage: String? = null,
    @SerializedName("isRead")
    val isRead: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("videoThumbnail")
    val videoThumbnail: String? = null
)
