/*
 * Carries a category id together with limit and offset values.
 */
package app.video

data class CategoryParams(
    val categoryId: String,
    val limit: Int,
    val offset: Int
)
