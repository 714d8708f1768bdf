/*
 * Bundles search text, categoryId, limit and offset; type is optional and has a default.
 */
package app.feed5

data class DiscoverRequest(val search: String, val categoryId : String,val limit: Int, val offset: Int, val type: String = "")
