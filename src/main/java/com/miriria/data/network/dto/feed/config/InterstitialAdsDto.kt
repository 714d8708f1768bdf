/*
 * Gson model for interstitial ad settings: the same enabled flag, screen settings and platform
 * configurations as BannerAdsDto, plus a CasesDto block, all left null when absent.
 */
package com.miriria.data.network.dto.feed.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InterstitialAdsDto(
    @SerializedName("cases")
    val cases: CasesDto? = null,
    @SerializedName("configurationSettings")
    val configurationSettings: List<ConfigurationSettingDto>? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("platformConfigurations")
    val platformConfigurations: PlatformConfigurationsDto? = null
)
