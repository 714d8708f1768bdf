/*
 * Wraps the pincode details found under a response's content key.
 */
package com.telvora.repository.models.api.pincode

import com.google.gson.annotations.SerializedName

data class Content(
        @SerializedName("pincodedata")
        val pincodedata: Pincodedata? = null
)
