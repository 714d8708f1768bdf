/*
 * Wraps the info_table list, which stays null if its key is absent.
 */
package com.telvora.repository.models.api.stats.teamtracker

import com.google.gson.annotations.SerializedName

data class ExtraInfo(
    @field:SerializedName("info_table") val infoTable: List<InfoTableItem>? = null
)
