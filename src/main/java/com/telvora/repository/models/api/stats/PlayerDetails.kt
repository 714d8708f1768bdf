/*
 * Gson model for a player's identity, read from snake_case JSON keys such as national_team.
 */
package com.telvora.repository.models.api.stats

import com.google.gson.annotations.SerializedName

/**
 * Every field, including id, is a nullable String that stays null when its key is missing.
 */
data class PlayerDetails(

    @field:SerializedName("nationality")
    val nationality: String? = null,

    @field:SerializedName("skill")
    val skill: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("national_team")
    val nationalTeam: String? = null,

    @field:SerializedName("id")
    val id: String? = null
)
