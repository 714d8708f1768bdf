/*
 * Holds the video list and hashtag list, each defaulting to empty.
 */
package app.video2

import app.client.model.VideoInfo

data class AllVideoData(
    val videos: List<VideoInfo> = emptyList(),
    val hashtags: List<HashtagItem> = emptyList()
)
