/*
 * Holds the ads section of a feed config as Gson reads it from JSON; every field is nullable and
 * defaults to null, so a missing key leaves its field null.
 */
package com.miriria.data.network.dto.feed.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsDto(
    @SerializedName("android_version")
    val androidVersion: List<String?>? = null,
    @SerializedName("banner")
    val bannerAds: BannerAdsDto? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("interstitial")
    val interstitialAds: InterstitialAdsDto? = null,
    @SerializedName("ios_version")
    val iosVersion: List<String?>? = null,
    @SerializedName("native")
    val nativeAds: NativeAdsDto? = null
)
