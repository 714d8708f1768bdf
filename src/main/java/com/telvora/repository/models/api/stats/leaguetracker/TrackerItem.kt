/*
 * Tracker entry that Gson reads from JSON. Every field is nullable and defaults to null, so a
 * missing key leaves its field null.
 */
package com.telvora.repository.models.api.stats.leaguetracker

import com.google.gson.annotations.SerializedName

data class TrackerItem(
    @field:SerializedName("info_type") val infoType: String? = null,
    @field:SerializedName("extra_info") val extraInfo: ExtraInfo? = null,
    @field:SerializedName("title_value") val titleValue: String? = null,
    @field:SerializedName("title") val title: String? = null
)
