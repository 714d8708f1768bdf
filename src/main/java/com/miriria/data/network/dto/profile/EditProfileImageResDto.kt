/*
 * Carries the "result" object as a ProfileImageUrl over the base response fields, left null when
 * missing.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class EditProfileImageResDto(
    @SerializedName("result")
    val imageUrlDataDto: ProfileImageUrl? = null
) : BaseResponseDto()
