/*
 * One table row. Gson fills each nullable string field by its serialized key.
 */
package com.telvora.repository.models.api.stats.teamtracker

import com.google.gson.annotations.SerializedName

data class TableContentsItem(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("role_name") val shortName: String? = null,
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("value") val value: String? = null
)
