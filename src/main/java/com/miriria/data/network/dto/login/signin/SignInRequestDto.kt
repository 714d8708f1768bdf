/*
 * Holds the sign-in request fields; each is nullable and defaults to null, except autoCreate, a
 * non-null Boolean that defaults to false.
 */
package com.miriria.data.network.dto.login.signin

import androidx.annotation.Keep

@Keep
data class SignInRequestDto(
    val password: String? = null,
    val email: String? = null,
    val firebaseToken: String? = null,
    val deviceId: String? = null,
    val deviceType: String? = null,
    val fullName: String? = null,
    val autoCreate: Boolean = false,
    val metaKeys: String? = null,
)
