/*
 * Carries a user's profile fields, which Gson decodes from snake_case JSON keys into nullable
 * values.
 */
package com.telvora.repository.models.api.login.updateProfile

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, which gives Gson a no-argument constructor, so missing keys stay
 * null; socialUserImage is Any?, so its runtime type follows whatever JSON value arrives.
 */
data class User(
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("dob")
    val dob: String? = null,
    @SerializedName("profile_completion_percentage")
    val profileCompletionPercentage: String? = null,
    @SerializedName("favourite_club")
    val favouriteClub: String? = null,
    @SerializedName("mobile_no")
    val mobileNo: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("edition")
    val edition: String? = null,
    @SerializedName("social_user_image")
    val socialUserImage: Any? = null,
    @SerializedName("social_user_name")
    val socialUserName: String? = null
)
