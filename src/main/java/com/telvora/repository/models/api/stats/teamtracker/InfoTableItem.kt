/*
 * A titled table inside ExtraInfo, with rows read from table_contents. Either field may be null.
 */
package com.telvora.repository.models.api.stats.teamtracker

import com.google.gson.annotations.SerializedName

data class InfoTableItem(
    @field:SerializedName("table_contents") val tableContents: List<TableContentsItem>? = null,
    @field:SerializedName("title") val title: String? = null
)
