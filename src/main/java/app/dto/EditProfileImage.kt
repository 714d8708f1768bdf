/*
 * Response returning the updated profile image URL inside a ProfileImageUrl wrapper.
 */
package app.dto

import app.network2.BaseResponse

data class EditProfileImage(
    val profileImageUrl: ProfileImageUrl
) : BaseResponse()
