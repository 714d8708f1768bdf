/*
 * Gson model for the nested data object inside OtpResponse; every field defaults to null.
 */
package com.telvora.repository.models.api.otp

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("message")
    val message: String?=null,
    @SerializedName("status")
    val status: String?=null,
    @SerializedName("otp_duration")
    val otp_duration: Int?=null,
)
