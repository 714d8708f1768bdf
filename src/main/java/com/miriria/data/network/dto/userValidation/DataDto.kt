/*
 * Holds the result payload of a user validation reply: tokens, community flags, client id and
 * policy texts, each filled by Gson from the JSON key in its @SerializedName. Absent keys leave
 * null, so the Boolean? flags tell "missing" apart from false.
 */
package com.miriria.data.network.dto.userValidation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its member names through shrinking, so reflective Gson mapping still finds
 * these properties.
 */
@Keep
data class DataDto(
    @SerializedName(value = "guest_token")
    val guestToken: String? = null,
    @SerializedName(value = "accessToken")
    val accessToken: String? = null,
    @SerializedName(value = "grant_type")
    val grantType: String? = null,
    @SerializedName(value = "is_vertical")
    val isVertical: Boolean? = null,
    @SerializedName(value = "closedCommunity")
    val closedCommunity: Boolean? = null,
    @SerializedName(value = "client-id")
    val clientId: String? = null,
    @SerializedName(value = "privacyPolicy")
    val privacyPolicy: String? = null,
    @SerializedName(value = "aboutUs")
    val aboutUs: String? = null,
    @SerializedName(value = "termsAndConditions")
    val termsAndConditions: String? = null,
) {
    /**
     * Lists every field, tokens included, in declaration order.
     */
    override fun toString(): String {
        return "DataDto(guestToken=$guestToken, accessToken=$accessToken, grantType=$grantType, isVertical=$isVertical, closedCommunity=$closedCommunity, clientId=$clientId, privacyPolicy=$privacyPolicy, aboutUs=$aboutUs, termsAndConditions=$termsAndConditions)"
    }
}
