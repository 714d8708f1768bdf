/*
 * Callback for a selected video, passing its URL, type, id and title.
 */
package app.base

interface VideoListener {
    fun onVideoSelected(videoUrl: String, videoType: String, videoId: String, videoTitle: String)
}
