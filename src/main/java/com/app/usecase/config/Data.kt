/*
 * Pairs optional user info with required validation details, mapped from the keys userinfo and
 * uservalidation.
 */
package com.app.usecase.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
        @SerializedName("userinfo")
        val userinfo: Userinfo ?= null,

        @SerializedName("uservalidation")
        val userValidation: UserValidation
)
