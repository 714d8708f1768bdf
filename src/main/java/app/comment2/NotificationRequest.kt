package app.comment2

/** One page of the signed-in user's notifications: its size (limit) and the 1-based page. */
data class NotificationRequest(
    val limit: Int,
    val page: Int
)
