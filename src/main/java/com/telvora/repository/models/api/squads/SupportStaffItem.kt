/*
 * One non-player staff entry of a team, as Gson maps it from JSON.
 */
package com.telvora.repository.models.api.squads

import com.google.gson.annotations.SerializedName

data class SupportStaffItem(
    @SerializedName("role_name")
    val roleName: String? = null,
    @SerializedName("nationality")
    val nationality: String? = null,
    @SerializedName("role_id")
    val roleId: String? = null,
    @SerializedName("nationality_id")
    val nationalityId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: String? = null
)
