/*
 * Describes one reward rule mapped by Gson: points earned for a count of an event by a user type,
 * plus a previous count and points pair; every field may be null.
 */
package com.miriria.data.network.dto.feed.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RewardDefinitionDto(
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("userType")
    val userType: String? = null,
    @SerializedName("eventCount")
    val eventCount: Int? = null,
    @SerializedName("pointsEarned")
    val pointsEarned: Int? = null,
    @SerializedName("prevEventCount")
    val prevEventCount: Int? = null,
    @SerializedName("prevPointsEarned")
    val prevPointsEarned: Int? = null
)
