/*
 * Asks for read-external-storage access from the video detail screen when invoked; on releases
 * before Android M nothing is requested, since runtime permissions start there.
 */
package app.feed.events

import android.os.Build
import com.miriria.feed.VideoDetailActivity
import permission.requestPermission
import permission2.Permission

class VideoDetailPermissionRequest(private val activity: VideoDetailActivity) : (Permission) -> Unit {

    override fun invoke(it: Permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermission(Permission.ReadExternalStorage)
        }
    }

}
