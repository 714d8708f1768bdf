/*
 * Holds the fields of a social sign-in request as one immutable value; every field but
 * termConditionAccepted is nullable and defaults to null, so callers pass only the fields they
 * have.
 */
package com.miriria.data.network.dto.social

import androidx.annotation.Keep

@Keep
data class SocialLogInRequestDto(
    val email: String? = null,
    val fullName: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val profileImageUrl: String? = null,
    val deviceId: String? = null,
    val deviceType: String? = null,
    val type: String? = null,
    val socialType: String? = null,
    val termConditionAccepted: Boolean = false,
    val metaKeys: String? = null,
) {
    /**
     * Prints every field by name in declaration order, including email, userId and deviceId.
     */
    override fun toString(): String {
        return "SocialLogInRequestDto(email=$email, fullName=$fullName, userId=$userId, userName=$userName, profileImageUrl=$profileImageUrl, deviceId=$deviceId, deviceType=$deviceType, type=$type, socialType=$socialType, termConditionAccepted=$termConditionAccepted, metaKeys=$metaKeys)"
    }
}
