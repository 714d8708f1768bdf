/*
 * Describes one stage by its type id, name and type, and holds its list of GroupItem entries under
 * the "group" key.
 */
package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

data class StageItem(

        @field:SerializedName("type_id")
        val typeId: String? = null,

        @field:SerializedName("name")
        val name: String? = null,

        @field:SerializedName("type")
        val type: String? = null,

        @field:SerializedName("group")
        val group: List<GroupItem>? = null
)
