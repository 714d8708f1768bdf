/*
 * Pairs an asset id with its VideoInfo metadata and a view count.
 */
package app.dto

import app.client.model.VideoInfo

data class TimelineVideoData(
    val assetId: String,
    val metakeyData: VideoInfo,
    val viewCount: Int,
)
