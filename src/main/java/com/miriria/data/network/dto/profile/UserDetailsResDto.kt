package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** The answer of v1/user/profile/userDetails: the user's profile under "result". */
@Keep
data class UserDetailsResDto(
    @SerializedName("result")
    val userProfile: UserProfileDto? = null
) : BaseResponseDto()
