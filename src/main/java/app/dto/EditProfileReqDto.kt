/*
 * Profile edit request body serialized with matching JSON keys; every field must be non-null
 * except metaKeys, which may be omitted as null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class EditProfileReqDto(
    @SerializedName("description")
    val description: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("profileImageUrl")
    val profileImageUrl: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("metaKeys")
    val metaKeys: String?
)
