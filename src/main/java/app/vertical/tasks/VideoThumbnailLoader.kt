/*
 * Waits one second, then builds a full-screen-kind thumbnail from the video at path and shows it
 * in imgView; when thumbnailMode is 0 it also stores a processed copy on the fragment as
 * videoThumbnail.
 */
package app.vertical.tasks

import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.widget.ImageView
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment
import kotlinx.coroutines.delay

suspend fun VideoThumbnailLoader(
    path: String,
    thumbnailMode: Int,
    videoPostFragment: VerticalPostVideoFragment,
    imgView: ImageView
) {
    // Suspends for 1000 ms before any work, so cancelling the coroutine during this wait means no
    // thumbnail is built.
    delay(1000)

    val bm =
        ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
    // Any other mode skips processing, so videoThumbnail keeps its previous value.
    if (thumbnailMode == 0) {
        val thumbnailBm = videoPostFragment.processThumbnail(bm)
        videoPostFragment.videoThumbnail = thumbnailBm
    }
    // The view always gets the unprocessed bitmap, even in mode 0.
    imgView.setImageBitmap(bm)
}
