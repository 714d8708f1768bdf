/*
 * Models a response body that Gson fills with flat string fields plus a nested Error object and a
 * nested User object.
 */
package com.telvora.repository.models.api.login.userprofile

import com.google.gson.annotations.SerializedName

/**
 * Error here resolves to the same-package class rather than kotlin.Error; flags and epochTimestamp
 * arrive as strings, so any numeric or boolean use needs parsing.
 */
data class Data(
    @SerializedName("email_id")
    val emailId: String? = null,
    @SerializedName("is_first_login")
    val isFirstLogin: String? = null,
    @SerializedName("is_app")
    val isApp: String? = null,
    @SerializedName("user_guid")
    val userGuid: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("error")
    val error: Error? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("epoch_timestamp")
    val epochTimestamp: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("status")
    val status: String? = null
)
