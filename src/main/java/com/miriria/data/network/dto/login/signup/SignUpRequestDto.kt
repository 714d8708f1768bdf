/*
 * Holds the sign-up request fields, all nullable and defaulting to null, except
 * termConditionAccepted, which defaults to false but may still be null.
 */
package com.miriria.data.network.dto.login.signup

import androidx.annotation.Keep

@Keep
data class SignUpRequestDto(
    val email: String? = null,
    val fullName: String? = null,
    val password: String? = null,
    val userName: String? = null,
    val deviceId: String? = null,
    val deviceType: String? = null,
    val planType: String? = null,
    val termConditionAccepted: Boolean? = false,
    val metaKeys: String? = null,
    val invitationCode: String? = null
)
