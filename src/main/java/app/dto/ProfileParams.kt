/*
 * Paged profile query giving the user, page size and offset; type is optional.
 */
package app.dto

data class ProfileParams(
    val userId: String,
    val limit: Int,
    val offset: Int,
    val type: String = ""
)
