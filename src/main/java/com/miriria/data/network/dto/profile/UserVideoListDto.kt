/*
 * Models a paged list response whose "result" array holds UserVideoDataDto entries, with page,
 * perPage and total carried alongside as paging values.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must handle an absent list or paging value.
 */
@Keep
data class UserVideoListDto(
	@SerializedName("result")
	val data: List<UserVideoDataDto>? = null,

	@SerializedName("page")
	val page: Int? = null,

	@SerializedName("perPage")
	val perPage: Int? = null,

	@SerializedName("total")
	val total: Int? = null
): BaseResponseDto()
