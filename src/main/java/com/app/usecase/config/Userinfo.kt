/*
 * Carries one user's profile as Gson reads it from the JSON keys named in @SerializedName; creator
 * is nullable and defaults to false only in Kotlin constructor calls.
 */
package com.app.usecase.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Userinfo(
    @SerializedName("userId") val userId: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("email") val email: String,
    @SerializedName("profileImageUrl") val profileImageUrl: String,
    @SerializedName("creator") val creator: Boolean? = false
)
