/*
 * Holds email, password and full name, each defaulting to empty when omitted.
 */
package com.app.usecase.config

import androidx.annotation.Keep

@Keep
data class UserInfoAutoSignIn(
        val email: String = "",
        val password: String ="",
        val fullName: String =""
)
