/*
 * Gson model for one screen entry in an ad settings list; enable defaults to false, not null, when
 * its key is missing.
 */
package com.miriria.data.network.dto.feed.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigurationSettingDto(
    @SerializedName("screen")
    val screen: String? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("enable")
    val enable: Boolean? = false
)
