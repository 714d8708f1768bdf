/*
 * Gson-parsed team reference, with teamId read as an integer. Note that shortName is filled from
 * the JSON key role_name.
 */
package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

data class TeamDetails(
   @SerializedName("role_name") val shortName: String? = null,
   @SerializedName("team_id") val teamId: Int? = null,
   @SerializedName("team_name") val teamName: String? = null
)
