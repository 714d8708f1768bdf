package callbacks

import app.client.model.VideoInfo

/**
 * A screen that is told when an action on a video needs a signed-in user (a guest liking or
 * commenting while the host signs its users in itself).
 */
interface LoginRequiredListener {
    fun onLoginRequired(video: VideoInfo)
}
