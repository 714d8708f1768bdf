/*
 * Models a team from JSON, with Gson filling each field from the key in its annotation.
 */
package com.telvora.repository.models.api.customSquad

import com.google.gson.annotations.SerializedName

data class Team(

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("short_name")
    val shortName: String,

    @field:SerializedName("bio")
    val bio: String,

    @field:SerializedName("social")
    val social: Social
)
