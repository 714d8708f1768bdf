/*
 * Gson model for banner ad settings: an enabled flag, per-screen ConfigurationSettingDto entries
 * and PlatformConfigurationsDto, each left null when its key is missing from the JSON.
 */
package com.miriria.data.network.dto.feed.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerAdsDto(
    @SerializedName("configurationSettings")
    val configurationSettings: List<ConfigurationSettingDto>? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("platformConfigurations")
    val platformConfigurations: PlatformConfigurationsDto? = null
)
