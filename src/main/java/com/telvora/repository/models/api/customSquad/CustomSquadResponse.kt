/*
 * Gson root model holding two squads, ipl and wpl, both typed as Ipl.
 */
package com.telvora.repository.models.api.customSquad

import com.google.gson.annotations.SerializedName

data class CustomSquadResponse(
    @SerializedName("ipl") val ipl: Ipl,
    @SerializedName("wpl") val wpl: Ipl
)
