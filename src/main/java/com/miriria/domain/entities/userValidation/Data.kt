/*
 * Holds the tokens, client id, community flags and policy strings of a validation response, kept
 * unrenamed by code shrinking.
 */
package com.miriria.domain.entities.userValidation

import androidx.annotation.Keep

@Keep
data class Data(
    val guestToken: String,
    val accessToken: String,
    val grantType: String,
    val isVertical: Boolean,
    val closedCommunity: Boolean,
    val clientId: String,
    val privacyPolicy: String,
    val aboutUs: String,
    val termsAndConditions: String
)
