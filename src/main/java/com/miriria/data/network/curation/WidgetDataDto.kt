/*
 * Gson-mapped model of one curated rail widget, holding its identifiers, display text, thumbnail,
 * counts, position and the rail items read from the JSON key itemList into the property data.
 */
package com.miriria.data.network.curation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WidgetDataDto(

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("placement")
    val placement: String? = null,

    @SerializedName("railId")
    val railId: String? = null,

    @SerializedName("railName")
    val railName: String? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("itemCount")
    val itemCount: Int? = null,

    @SerializedName("position")
    val position: Int? = null,

    @SerializedName("itemList")
    val data: List<RailItemDto> = emptyList()
)
