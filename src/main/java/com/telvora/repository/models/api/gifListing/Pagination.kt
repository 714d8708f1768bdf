/*
 * Carries paging counters from JSON, each nullable so that missing keys stay null; links is typed
 * Any and keeps its raw parsed form.
 */
package com.telvora.repository.models.api.gifListing

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("per_page")
    val perPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("links")
    val links: Any? = null,
    @SerializedName("total_pages")
    val totalPages: Int? = null,
    @SerializedName("current_page")
    val currentPage: Int? = null
)
