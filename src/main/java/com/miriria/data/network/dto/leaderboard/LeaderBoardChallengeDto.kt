/*
 * Holds the challenge part of a leaderboard response as Gson parses it from JSON. Each property is
 * bound to a JSON key through @SerializedName, and the "_id" key is read into id.
 */
package com.miriria.data.network.dto.leaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. Because taggedVideos is typed List<Any>, Gson fills it with untyped values such
 * as maps rather than typed objects.
 */
@Keep
data class LeaderBoardChallengeDto(

    @SerializedName("backgroundImage")
    val backgroundImage: String? = null,
    @SerializedName("bannerImage")
    val bannerImage: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("createdBy")
    val createdBy: String? = null,
    @SerializedName("createdTimestamp")
    val createdTimestamp: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("hashtagId")
    val hashtagId: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("isChallenge")
    val isChallenge: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("taggedVideos")
    val taggedVideos: List<Any>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("updatedTimestamp")
    val updatedTimestamp: String? = null,
    @SerializedName("videoCount")
    val videoCount: Int? = null
)
