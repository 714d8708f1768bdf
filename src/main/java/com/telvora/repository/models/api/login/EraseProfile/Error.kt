/*
 * Error code and message from the erase-profile response, both strings that may be null.
 */
package com.telvora.repository.models.api.login.EraseProfile

import com.google.gson.annotations.SerializedName

data class Error(@SerializedName("code")
                 val code: String? = null,
                 @SerializedName("message")
                 val message: String? = null)
