/*
 * Request body that sends a new profile image as one nullable base64 string.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class EditProfileImageReqDto(
    @SerializedName("baseString64")
    val baseString64: String? = null
)
