/*
 * Top-level stats response: a nullable list whose entries may themselves be null.
 */
package com.telvora.repository.models.api.stats

import com.google.gson.annotations.SerializedName

data class StatsResponse(

    @SerializedName("players")
    val players: List<PlayersItem?>? = null
)
