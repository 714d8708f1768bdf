/*
 * Wraps the JSON "menu" array as a list of MenuItem, null when the key is absent.
 */
package com.telvora.repository.models.api.landing

import com.google.gson.annotations.SerializedName

data class MenuResponse(
                        @SerializedName("menu")
    val menu: List<MenuItem>? = null
)
