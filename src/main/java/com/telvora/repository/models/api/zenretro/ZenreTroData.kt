/*
 * Pairs the stats and bio sections of one response, and either may be null independently.
 */
package com.telvora.repository.models.api.zenretro

import com.google.gson.annotations.SerializedName

data class ZenreTroData(
   @SerializedName("stats") val stats: Stats? = null,
   @SerializedName("bio") val bio: Bio? = null
)
