/*
 * Gson model for an OTP reply wrapping a nested Data payload.
 */
package com.telvora.repository.models.api.otp

import com.google.gson.annotations.SerializedName

/**
 * Any-typed fields get Gson's generic maps, lists, strings or doubles.
 */
data class OtpResponse(
    @SerializedName("response_status")
    val responseStatus: Any?=null,
    @SerializedName("data")
    val data: Data?=null,
    @SerializedName("message")
    val message: String?=null,
    @SerializedName("status")
    val status: Int?=null,
    @SerializedName("ApplicationDomain")
    val applicationDomain: Any?=null
)
