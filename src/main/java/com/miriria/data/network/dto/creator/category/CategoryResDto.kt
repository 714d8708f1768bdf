/*
 * Gson models for one page of post categories: paging fields and inherited status fields around a
 * nullable list under "result".
 */
package com.miriria.data.network.dto.creator.category

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** One page of the categories a post can be filed under (v1/creator/categories). */
@Keep
data class CategoryResDto(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("perPage") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("result") val data: List<CategoryDto>? = null
) : BaseResponseDto()

/**
 * This class shares its name with the curation CategoryDto but is a separate type in this package,
 * with only three nullable fields.
 */
@Keep
data class CategoryDto(
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("coverImage") val coverImage: String? = null
)
