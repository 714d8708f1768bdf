/*
 * Holds one category's id, display name and cover image reference.
 */
package app.category.model

data class CategoryInfo (
    val categoryId: String,
    val categoryName: String,
    val coverImage: String
)
