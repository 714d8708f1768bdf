/*
 * Models a paged response like UserVideoListDto, except its "result" array holds VideoDto items
 * directly, without an asset id or view count around each item.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.miriria.data.network.dto.feed.VideoDto
import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, so callers must check the list and each paging value before using it.
 */
@Keep
data class UserVideoResDto(
	@SerializedName("result")
	val data: List<VideoDto>? = null,

	@SerializedName("page")
	val page: Int? = null,

	@SerializedName("perPage")
	val perPage: Int? = null,

	@SerializedName("total")
	val total: Int? = null
): BaseResponseDto()
