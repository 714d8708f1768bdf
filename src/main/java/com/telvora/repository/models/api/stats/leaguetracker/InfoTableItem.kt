/*
 * A titled table within extra info, whose rows are TableContentsItem entries that may be null.
 */
package com.telvora.repository.models.api.stats.leaguetracker

import com.google.gson.annotations.SerializedName

data class InfoTableItem(

    @field:SerializedName("table_contents")
    val tableContents: List<TableContentsItem?>? = null,

    @field:SerializedName("title")
    val title: String? = null
)
