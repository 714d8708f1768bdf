/*
 * One page of categories with its paging counters, returned as a BaseResponse.
 */
package app.category.model

import app.network2.BaseResponse

data class CategoryList(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listCategory: List<CategoryInfo>,
) : BaseResponse()
