/*
 * Gson model of one player in a custom squad, with names, bio and a nested Skill.
 */
package com.telvora.repository.models.api.customSquad

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable without defaults, so absent keys give null.
 */
data class CustomPlayer(
    @SerializedName("id") val id: Int?,
    @SerializedName("bio") val bio: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("short_name") val shortName: String?,
    @SerializedName("skill") val skill: Skill?
)
