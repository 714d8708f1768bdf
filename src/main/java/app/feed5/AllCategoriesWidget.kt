/*
 * Groups the AllCategoriesRailItem entries listed under one category name and id.
 */
package app.feed5

data class AllCategoriesWidget(
    val categoryName : String,
    val categoryId : String,
    val video : List<AllCategoriesRailItem>
)
