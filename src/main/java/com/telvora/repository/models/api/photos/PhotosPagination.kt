/*
 * Maps the pagination block of a photos API response from snake_case JSON keys to camelCase
 * properties via Gson.
 */
package com.telvora.repository.models.api.photos

import com.google.gson.annotations.SerializedName

/**
 * Absent keys stay null, and links keeps raw JSON.
 */
data class PhotosPagination(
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
