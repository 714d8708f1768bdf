package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** One page of a user's followers list: the users under "result" and the paging. */
@Keep
data class UserFollowerResDto(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("perPage")
    val perPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("result")
    val data: List<UserProfileDto>? = null
) : BaseResponseDto()
