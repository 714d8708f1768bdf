/*
 * Wraps a single VideoInfo, the payload held in NotificationDetail.data.
 */
package app.comment2

import app.client.model.VideoInfo

data class NotificationVideoData(
    val videoData: VideoInfo
)
