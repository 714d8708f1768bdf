/*
 * Search text with a mutable limit and offset that can change between paging requests.
 */
package app.category.model

data class CategoryParams(
    val search: String,
    var limit: Int,
    var offset: Int
)
