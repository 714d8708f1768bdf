/*
 * Holds mutable search text together with limit and offset values.
 */
package app.creator.model

data class CreatorParams(
    var search: String,
    var limit: Int,
    var offset: Int
)
