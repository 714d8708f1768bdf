/*
 * Carries community, policy and page settings plus tokens, mapped from JSON keys. Text fields
 * default to empty and tokens to null, while clientId has no default and must be passed when
 * constructed in Kotlin.
 */
package com.app.usecase.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Guest and user tokens are kept as separate access and refresh pairs, and any of them may be
 * absent.
 */
@Keep
data class UserValidation(
        @SerializedName("closedCommunity")
        val closedCommunity: Boolean = false,
        @SerializedName("privacyPolicy")
        val privacyPolicy: String = "",
        @SerializedName("aboutUs")
        val aboutUs: String = "",
        @SerializedName("termsAndConditions")
        val termsAndConditions: String = "",
        @SerializedName("userAccessToken")
        val userAccessToken: String? = null,
        @SerializedName("guestRefreshToken")
        val guestRefreshToken: String? = null,
        @SerializedName("userRefreshToken")
        val userRefreshToken: String? = null,
        @SerializedName("guestAccessToken")
        val guestAccessToken: String? = null,
        @SerializedName("clientId")
        val clientId: String,
)
