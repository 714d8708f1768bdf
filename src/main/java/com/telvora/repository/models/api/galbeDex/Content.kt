package com.telvora.repository.models.api.galbeDex

import com.google.gson.annotations.SerializedName

/**
 * This nested status is a String, while GalbeDexResponse.status is an Int.
 */
data class Content (

    @SerializedName("status") val status: String? = null
)
