/*
 * Team tracker entry as Gson maps it. Unlike the league tracker entry, it also reads
 * has_extra_info.
 */
package com.telvora.repository.models.api.stats.teamtracker

import com.google.gson.annotations.SerializedName

data class TrackerItem(
    @field:SerializedName("info_type") val infoType: String? = null,
    @field:SerializedName("extra_info") val extraInfo: ExtraInfo? = null,
    @field:SerializedName("title_value") val titleValue: String? = null,
    @field:SerializedName("has_extra_info") val hasExtraInfo: Boolean? = null,
    @field:SerializedName("title") val title: String? = null
)
