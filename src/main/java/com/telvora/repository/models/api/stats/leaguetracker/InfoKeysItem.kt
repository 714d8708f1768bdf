/*
 * One key-value pair of extra info; both the title and the value arrive as nullable strings.
 */
package com.telvora.repository.models.api.stats.leaguetracker

import com.google.gson.annotations.SerializedName

data class InfoKeysItem(

    @field:SerializedName("key_title")
    val keyTitle: String? = null,

    @field:SerializedName("value")
    val value: String? = null
)
