/*
 * Holds the "data" object of a mobile login reply, which Gson fills by matching each
 * @SerializedName key; message and status are read as strings, and error is read as a nested
 * Error.
 */
package com.telvora.repository.models.api.login.mobilelogin

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? accept any JSON type, so Gson stores numbers as Double, objects as maps and
 * booleans as Boolean; every field defaults to null, so absent keys read as null.
 */
data class Data(
    @SerializedName("email_id")
    val emailId: Any? = null,
    @SerializedName("old_profile_img_url")
    val oldProfileImgUrl: Any? = null,
    @SerializedName("failed_attempts")
    val failedAttempts: Any? = null,
    @SerializedName("gift_id")
    val giftId: Any? = null,
    @SerializedName("user_guid")
    val userGuid: Any? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("error")
    val error: Error? = null,
    @SerializedName("client_id")
    val clientId: Any? = null,
    @SerializedName("is_first_login")
    val isFirstLogin: Any? = null,
    @SerializedName("waf_user_guid")
    val wafUserGuid: Any? = null,
    @SerializedName("user_id")
    val userId: Any? = null,
    @SerializedName("unlock_date")
    val unlockDate: Any? = null,
    @SerializedName("gift_name")
    val giftName: Any? = null,
    @SerializedName("is_custom_image")
    val isCustomImage: Any? = null,
    @SerializedName("id")
    val id: Any? = null,
    @SerializedName("user")
    val user: Any? = null,
    @SerializedName("campaign_id")
    val campaignId: Any? = null,
    @SerializedName("status")
    val status: String? = null
)
