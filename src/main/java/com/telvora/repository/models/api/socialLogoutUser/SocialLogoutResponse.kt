package com.telvora.repository.models.api.socialLogoutUser

import com.google.gson.annotations.SerializedName

/**
 * The answer to ApiService.logoutSocialUser: the status and message every club answer carries.
 */
data class SocialLogoutResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
