/*
 * Holds one entry of a user's video list: an asset id, its view count and the video details nested
 * under the "metakeys" key.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.feed.VideoDto
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON leaves its field null.
 */
@Keep
data class UserVideoDataDto(
    @SerializedName("assetId")
    val assetId: String? = null,

    @SerializedName("viewCount")
    val viewCount: Int? = null,

    @SerializedName("metakeys")
    val metakeys: VideoDto? = null,
)
