/*
 * Season statistics read from JSON; season is null, not empty, when the key is missing.
 */
package com.telvora.repository.models.api.zenretro

import com.google.gson.annotations.SerializedName

data class Stats(
   @SerializedName("season") val season: List<SeasonItem>? = null
)
