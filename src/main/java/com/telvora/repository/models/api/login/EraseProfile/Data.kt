/*
 * Carries the "data" payload of the erase-profile response, parsed by Gson: status, message, flags
 * and an optional nested Error, all defaulting to null.
 */
package com.telvora.repository.models.api.login.EraseProfile

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever JSON shape arrives, so callers must check the runtime type.
 * Error here is this package's class, not kotlin.Error.
 */
data class Data(
                @SerializedName("is_first_login")
                val isFirstLogin: Any? = null,
                @SerializedName("is_app")
                val isApp: String? = null,
                @SerializedName("failed_attempts")
                val failedAttempts: Any? = null,
                @SerializedName("unlock_date")
                val unlockDate: Any? = null,
                @SerializedName("user_guid")
                val userGuid: Any? = null,
                @SerializedName("message")
                val message: String? = null,
                @SerializedName("error")
                val error: Error? = null,
                @SerializedName("user")
                val user: Any? = null,
                @SerializedName("status")
                val status: String? = null)
