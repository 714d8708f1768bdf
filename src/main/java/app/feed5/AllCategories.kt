/*
 * Holds a categories response: a success flag, message, status code and a list of
 * AllCategoriesWidget groups.
 */
package app.feed5

data class AllCategories(
    val success : Boolean,
    val message : String,
    val statusCode : Int,
    val data : List<AllCategoriesWidget>
)
