/*
 * Top-level login reply; data stays null when the JSON has no "data" key.
 */
package com.telvora.repository.models.api.login.mobilelogin

import com.google.gson.annotations.SerializedName

data class MobileLoginResponse(
    @SerializedName("data")
    val `data`: Data? = null
)
