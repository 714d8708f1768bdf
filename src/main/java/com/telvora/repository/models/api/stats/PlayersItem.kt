/*
 * Pairs one player's details with their overall stats; this is the element type of the players
 * list.
 */
package com.telvora.repository.models.api.stats

import com.google.gson.annotations.SerializedName

data class PlayersItem(

    @field:SerializedName("over_all_stats")
    val overAllStats: OverAllStats? = null,

    @field:SerializedName("player_details")
    val playerDetails: PlayerDetails? = null
)
