/*
 * Holds a user's name and profile image URL; as a plain class, its equality compares references.
 */
package app.leaderboard3

class LeaderboardUser(
    val fullName: String,
    val profileImageUrl: String
)
