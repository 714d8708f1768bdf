/*
 * Pairs one challenge's data with the list of its videos.
 */
package app.challenge3

import app.client.model.VideoInfo

data class ChallengeDetailInfo(val challenge: ChallengeDataInfo, val videos: List<VideoInfo>)
