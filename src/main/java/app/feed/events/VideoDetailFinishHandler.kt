/*
 * Responds to a permission callback on the video detail screen by showing the settings dialog.
 */
package app.feed.events

import app.common.util.showSettingsDialog
import com.miriria.feed.VideoDetailActivity
import permission2.Permission

class VideoDetailFinishHandler(private val activity: VideoDetailActivity) : (Permission) -> Unit {

    override fun invoke(it: Permission) {
        activity.showSettingsDialog()
    }

}
