/*
 * Paging request keyed by video id, using a limit and an offset rather than page numbers.
 */
package app.comment2

data class NotificationDetailsRequest(
    var videoId: String,
    var limit: Int,
    var offset: Int,
)
