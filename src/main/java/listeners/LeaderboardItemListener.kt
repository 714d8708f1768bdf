package listeners

/**
 * Clicks on a leaderboard row. The row adapter reports a tap on the row's user as onUpvote and a
 * tap on the video thumbnail as onDownvote, both with the bind-time position and the row's user
 * id; a screen handles them as a user click and a video click.
 */
interface LeaderboardItemListener {
    fun onVideoClick(index: Int, videoId: String)

    fun onUserClick(position: Int, userId: String)

    fun onUpvote(position: Int, userId: String) = onUserClick(position, userId)

    fun onDownvote(position: Int, userId: String) = onVideoClick(position, userId)
}
