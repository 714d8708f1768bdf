/*
 * A full team entry listed in Teams, which adds players and support staff to the fields that Team
 * has.
 */
package com.telvora.repository.models.api.squads

import com.google.gson.annotations.SerializedName

data class TeamItem(
    @SerializedName("players")
    val players: Players? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("support_staff")
    val supportStaff: List<SupportStaffItem>? = null,
    @SerializedName("role_name")
    val shortName: String? = null,
    @SerializedName("sport_specific_keys")
    val sportSpecificKeys: SportSpecificKeys? = null,
    @SerializedName("id")
    val id: String? = null
)
