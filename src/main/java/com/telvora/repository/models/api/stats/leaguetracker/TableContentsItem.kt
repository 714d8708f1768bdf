/*
 * One row of an info table, giving an entry's name, its team and a string value.
 */
package com.telvora.repository.models.api.stats.leaguetracker

import com.google.gson.annotations.SerializedName

/**
 * shortName is read from the JSON key role_name, and value stays a String, so any numeric use
 * needs parsing.
 */
data class TableContentsItem(

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("team_short_name")
    val teamShortName: String? = null,

    @field:SerializedName("role_name")
    val shortName: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("team_id")
    val teamId: String? = null,

    @field:SerializedName("value")
    val value: String? = null,

    @field:SerializedName("team_name")
    val teamName: String? = null
)
