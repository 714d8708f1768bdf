package com.telvora.repository.models.api.login.updateProfile

import com.google.gson.annotations.SerializedName

/**
 * The "data" block of the profile update and sign-up answers, as ProfileViewModel and
 * SignUpViewModel read it: the status code ("-1"/"0" failed, "1" done, "3" with a message to go
 * back), the message, the refreshed token and time stamp, and for a sign-up the new user's guids.
 */
data class Data(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("epoch_timestamp")
    val epochTimestamp: String? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("user_guid")
    val userGuid: String? = null,
    @SerializedName("waf_user_guid")
    val wafUserGuid: String? = null
)
