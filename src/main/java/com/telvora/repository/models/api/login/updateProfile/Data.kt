package com.telvora.repository.models.api.login.updateProfile

import com.google.gson.annotations.SerializedName

/**
 * The "data" block of the profile update answer, as ProfileViewModel reads it: the status code
 * ("-1"/"0" failed, "3" saved with a message to go back), the message, and the refreshed token
 * and time stamp.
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
    val user: User? = null
)
