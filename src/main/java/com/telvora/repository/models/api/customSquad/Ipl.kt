/*
 * Gson model of one squad, pairing its CustomPlayer list with support staff items from the squads
 * package.
 */
package com.telvora.repository.models.api.customSquad

import com.google.gson.annotations.SerializedName
import com.telvora.repository.models.api.squads.SupportStaffItem

data class Ipl(
    @SerializedName("players") val players: List<CustomPlayer>,
    @SerializedName("support_staff") val supportStaff: List<SupportStaffItem>
)
