/*
 * Pairs a leaderboard challenge with its list of leaderboard videos.
 */
package app.leaderboard3

data class LeaderboardInfo(val challenge: LeaderChallengeDataInfo, val videos: List<LeaderboardVideoInfo>)
