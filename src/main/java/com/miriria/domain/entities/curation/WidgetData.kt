/*
 * Holds one curation rail's metadata and items; every field defaults, and only data and viewType
 * stay reassignable after construction.
 */
package com.miriria.domain.entities.curation

import androidx.annotation.Keep

@Keep
data class WidgetData(
    val contentType: String = "",
    val placement: String = "",
    val railId: String = "",
    val railName: String = "",
    val thumbnailUrl: String = "",
    val itemCount: Int = 0,
    val position: Int = 0,
    val type: String = "",
    var data: List<RailItem> = listOf(),
    var viewType: Int = 1
)
