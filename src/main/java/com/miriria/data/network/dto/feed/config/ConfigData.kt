/*
 * Gson model for the result payload of ConfigDto, carrying share and download strings, ad
 * settings, reward definitions and rewards, and several feature on/off flags.
 */
package com.miriria.data.network.dto.feed.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every property has a default, Kotlin emits a no-argument constructor, so Gson keeps
 * these defaults for missing keys; an explicit JSON null still overrides them, so rewardDefinition
 * can be null despite defaulting to emptyList().
 */
@Keep
data class ConfigData(
    @SerializedName("share")
    val share: String? = null,
    @SerializedName("download")
    val download: String? = null,
    @SerializedName("ads")
    val ads: AdsDto? = null,
    @SerializedName("inviteOnlyCreation")
    val inviteOnlyCreation: Boolean? = null,
    @SerializedName("rewardDefinition")
    val rewardDefinition: List<RewardDefinitionDto>? = emptyList(),
    @SerializedName("rewards")
    val rewards: RewardDto? = null,
    @SerializedName("dmEnable")
    val dmEnable: Boolean? = null,
    @SerializedName("partialUgcEnabled")
    val partialUgcEnabled: Boolean? = null,
    @SerializedName("ugcEnabled")
    val ugcEnabled: Boolean? = null,
    @SerializedName("like")
    val like: Boolean? = null,
    @SerializedName("comment")
    val comment: Boolean? = null
)
