/*
 * Maps a Facebook profile's snake_case JSON keys to camelCase properties; the picture URL sits two
 * levels down, under picture and then data.
 */
package com.miriria.data.network.dto.login.signup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacebookDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("first_name")
    val firstName: String? = "",

    @SerializedName("middle_name")
    val middleName: String? = "",

    @SerializedName("last_name")
    val lastName: String? = "",

    @SerializedName("picture")
    val picture: FacebookPictureDto? = null,

    @SerializedName("email")
    val email: String? = null,
)
