/*
 * Extra tracker info in two forms: titled tables and plain key-value pairs.
 */
package com.telvora.repository.models.api.stats.leaguetracker

import com.google.gson.annotations.SerializedName

data class ExtraInfo(

    @field:SerializedName("info_table")
    val infoTable: List<InfoTableItem?>? = null,

    @field:SerializedName("info_keys")
    val infoKeys: List<InfoKeysItem?>? = null
)
