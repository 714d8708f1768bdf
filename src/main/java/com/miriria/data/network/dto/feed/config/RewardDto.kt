/*
 * Reward toggles; absent keys keep the false defaults, but an explicit JSON null still gives null.
 */
package com.miriria.data.network.dto.feed.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RewardDto(
    @SerializedName("enable")
    val enable: Boolean? = false,
    @SerializedName("showOnDiscover")
    val showOnDiscover: Boolean? = false
)
