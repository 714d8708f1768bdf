package com.miriria.data.network.dto.creator.s3url

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/**
 * The answer of v1/creator/signedUrl: where to PUT the file (uploadUrl, signed) and the address it
 * will be read from once uploaded (url).
 */
@Keep
data class S3UrlResDto(
    @SerializedName("result") val data: S3UrlDto? = null
) : BaseResponseDto()

@Keep
data class S3UrlDto(
    @SerializedName("uploadUrl") val uploadUrl: String? = null,
    @SerializedName("url") val url: String? = null
)
