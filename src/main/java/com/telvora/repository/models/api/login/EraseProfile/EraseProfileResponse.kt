/*
 * Top-level erase-profile response holding the "data" object, null if absent.
 */
package com.telvora.repository.models.api.login.EraseProfile

import com.google.gson.annotations.SerializedName

data class EraseProfileResponse(@SerializedName("data")
                                val data: Data? = null)
