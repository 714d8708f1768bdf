/*
 * Gson model of a player's skill with an id, name and short name, each nullable.
 */
package com.telvora.repository.models.api.customSquad

import com.google.gson.annotations.SerializedName

data class Skill(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("short_name") val shortName: String?
)
