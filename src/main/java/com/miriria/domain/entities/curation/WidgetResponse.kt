/*
 * Wraps one page of WidgetData with paging counts, and also inherits whatever ErrorResponse
 * carries.
 */
package com.miriria.domain.entities.curation

import androidx.annotation.Keep
import response.ErrorResponse

@Keep
data class WidgetResponse(
    val data: List<WidgetData>,
    val page: Int,
    val perPage: Int,
    val total: Int
): ErrorResponse()
