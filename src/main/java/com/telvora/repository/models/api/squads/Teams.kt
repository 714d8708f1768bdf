/*
 * Wraps the JSON "team" array, where both the list and each of its elements may be null.
 */
package com.telvora.repository.models.api.squads

import com.google.gson.annotations.SerializedName

data class Teams(
    @SerializedName("team")
    val team: List<TeamItem?>? = null
)
