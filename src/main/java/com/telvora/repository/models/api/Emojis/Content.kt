package com.telvora.repository.models.api.Emojis

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for the list of [DataItem]
 */
data class Content(

    @field:SerializedName("data")
    val data: List<DataItem>? = null,
)
