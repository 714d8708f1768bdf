package app.client.model

/**
 * One page of the home feed: the 1-based page number and the page size.
 */
data class FeedVideoParams(
    val page: Int,
    val perPage: Int
)
