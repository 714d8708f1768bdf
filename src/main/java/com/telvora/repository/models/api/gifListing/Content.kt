/*
 * Gson fills items from the JSON "items" array; it is null when the key is absent.
 */
package com.telvora.repository.models.api.gifListing

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("items")
    val items: List<ItemsItem>? = null
)
