/*
 * Carries the location details for one pincode as nullable strings, with Gson mapping each JSON
 * key.
 */
package com.telvora.repository.models.api.pincode

import com.google.gson.annotations.SerializedName

/**
 * The pincode property is read from the capitalised Pincode key.
 */
data class Pincodedata(
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("districtName")
        val districtName: String? = null,
        @SerializedName("taluk")
        val taluk: String? = null,
        @SerializedName("stateName")
        val stateName: String? = null,
        @SerializedName("Pincode")
        val pincode: String? = null
)
