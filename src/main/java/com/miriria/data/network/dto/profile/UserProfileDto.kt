/*
 * Holds one user profile as Gson maps it to and from JSON, tying each backend key to a Kotlin
 * property through @SerializedName, so keys such as "_id" and "_class" land in id and className.
 * Every property is nullable with a null default, so a key that is absent from the payload leaves
 * its field null, and readers must check for null before using it. Device entries arrive as a
 * nested list of DeviceDetailDto objects under "deviceDetails".
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserProfileDto(
    @SerializedName("businessId")
    var businessId: String? = null,
    @SerializedName("_class")
    var className: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("createdTimestamp")
    var createdTimestamp: Long? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("deviceDetails")
    var deviceDetailDto: List<DeviceDetailDto>? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("deviceType")
    var deviceType: String? = null,
    @SerializedName("discourseCreatedAt")
    var discourseCreatedAt: String? = null,
    @SerializedName("discourseUserId")
    var discourseUserId: Int? = null,
    @SerializedName("discourseUserName")
    var discourseUserName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("firebaseToken")
    var firebaseToken: String? = null,
    @SerializedName("follow")
    var follow: Int? = null,
    @SerializedName("followersCount")
    var followersCount: Int? = null,
    @SerializedName("followingCount")
    var followingCount: Int? = null,
    @SerializedName("fullName")
    var fullName: String? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("profileImageUrl")
    var profileImageUrl: String? = null,
    @SerializedName("profileType")
    var profileType: String? = null,
    @SerializedName("resetLink")
    var resetLink: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("updatedTimestamp")
    var updatedTimestamp: Long? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("videoCount")
    var videoCount: Int? = null,
    @SerializedName("metaKeys")
    var metaKeys: String? = null,
    @SerializedName("rewardPoints")
    var rewardPoints: Int? = null
)
