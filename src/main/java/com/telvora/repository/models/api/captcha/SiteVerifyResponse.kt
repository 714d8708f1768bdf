/*
 * Carries a captcha verification reply as Gson maps it; absent JSON keys leave fields null.
 */
package com.telvora.repository.models.api.captcha

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class that Gson fills by reflection.
 */
@Keep
data class SiteVerifyResponse(

    @SerializedName("apk_package_name")
    val apkPackageName: String? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("challenge_ts")
    val challengeTs: String? = null
)
