/*
 * Password change request body; both passwords are nullable and serialized under their own field
 * names.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ChangePasswordReqDto(
    @SerializedName("newPassword")
    val newPassword: String? = null,
    @SerializedName("oldPassword")
    val oldPassword: String? = null
)
