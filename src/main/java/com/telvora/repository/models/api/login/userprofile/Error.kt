/*
 * Holds an error code and message decoded by Gson, both nullable.
 */
package com.telvora.repository.models.api.login.userprofile

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
