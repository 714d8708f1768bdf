/*
 * Bundles an event with limit and offset values for fetching one page.
 */
package app.dto

data class TimelineProfileParams(
    val event: String,
    val limit: Int,
    val offset: Int,
)
