/*
 * Wraps the JSON "data" object so Gson parses it into Data.
 */
package com.telvora.repository.models.api.membershipForm

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("data")
    val data: Data? = null
)
