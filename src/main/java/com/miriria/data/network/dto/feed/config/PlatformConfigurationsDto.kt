/*
 * Four raw ad-platform strings for the native-ad config; any key absent from the JSON stays null,
 * so readers must handle missing values.
 */
package com.miriria.data.network.dto.feed.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlatformConfigurationsDto(
    @SerializedName("adAppId")
    val adAppId: String? = null,
    @SerializedName("adId")
    val adId: String? = null,
    @SerializedName("adPlatform")
    val adPlatform: String? = null,
    @SerializedName("adType")
    val adType: String? = null
)
