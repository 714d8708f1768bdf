/*
 * Error code and message nested in the login data; message accepts any JSON type.
 */
package com.telvora.repository.models.api.login.mobilelogin

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: Any? = null
)
