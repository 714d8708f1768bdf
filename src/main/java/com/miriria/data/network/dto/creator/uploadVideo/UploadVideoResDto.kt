/*
 * Gson models for the upload answer: a nullable "result" holding the stored post, alongside the
 * inherited status fields.
 */
package com.miriria.data.network.dto.creator.uploadVideo

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** The answer of v2/creator/uploadVideo: the post the server keeps. */
@Keep
data class UploadVideoResDto(
    @SerializedName("result") val data: UploadedVideoDto? = null
) : BaseResponseDto()

/**
 * Both fields are nullable strings, and status is not parsed into any type here.
 */
@Keep
data class UploadedVideoDto(
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("status") val status: String? = null
)
