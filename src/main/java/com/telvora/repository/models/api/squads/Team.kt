/*
 * A team summary carrying name, ids and sport-specific keys, without players or support staff.
 */
package com.telvora.repository.models.api.squads

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("role_name")
    val shortName: String? = null,
    @SerializedName("sport_specific_keys")
    val sportSpecificKeys: SportSpecificKeys? = null,
    @SerializedName("id")
    val id: String? = null,
)
