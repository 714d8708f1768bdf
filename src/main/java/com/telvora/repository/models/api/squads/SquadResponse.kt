/*
 * Top-level Gson wrapper whose single field holds the JSON "squads" object.
 */
package com.telvora.repository.models.api.squads

import com.google.gson.annotations.SerializedName

data class SquadResponse(
    @SerializedName("squads")
    val squads: Squads? = null
)
