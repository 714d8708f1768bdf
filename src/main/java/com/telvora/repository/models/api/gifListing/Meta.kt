/*
 * Pairs paging details with a message typed Any, so the message accepts whatever JSON shape
 * arrives.
 */
package com.telvora.repository.models.api.gifListing

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @SerializedName("message")
    val message: Any? = null
)
