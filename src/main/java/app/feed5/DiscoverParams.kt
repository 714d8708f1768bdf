/*
 * Bundles a curationType string with a limit and an offset.
 */
package app.feed5

data class DiscoverParams(
    val curationType: String,
    val limit: Int,
    val offset: Int,
)
