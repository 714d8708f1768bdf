/*
 * Fills an ImageView from the first entry of a draft's JSON content list after a one-second pause.
 * A video entry whose local file exists gets a frame thumbnail sized to the view and wrapped by
 * the profile fragment's drawable helper. Any other entry type is shown directly as a file URI.
 * Every exception, including parse errors, is printed and swallowed, leaving the view as it was.
 */
package app.profile.async

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Size
import android.widget.ImageView
import app.client.model.ContentUrl
import com.miriria.profile.fragment.ProfileViewFragment
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import draft.DraftVideo
import enums.SearchCategory
import kotlinx.coroutines.delay
import java.io.File

class LoadVideoThumbnail(val mediaItem: DraftVideo, val thumbnailView: ImageView, val fragment: ProfileViewFragment) {
    suspend operator fun invoke(){
        try {
            delay(1000)
            // Parses contentUrl as an ArrayList of ContentUrl; malformed JSON throws into the
            // catch below.
            val listType = TypeToken.getParameterized(ArrayList::class.java, ContentUrl::class.java).type
            val mediaUrlList: List<ContentUrl> = GsonBuilder().create().fromJson(mediaItem.contentUrl, listType)
            // Only the first entry and its first URL are used; an empty list or empty URL list
            // leaves the view alone.
            if (mediaUrlList.isNotEmpty() && mediaUrlList[0].urls.isNotEmpty()) {
                if (mediaUrlList[0].type == SearchCategory.VIDEO.label) {
                    val mediaUrl = mediaUrlList[0].urls[0]
                    val file = File(mediaUrlList[0].urls[0])
                    if (file.exists()) {
                        val size = Size(
                            thumbnailView.width,
                            thumbnailView.height
                        ) //SIZE OF THE THUMBNAIL VIEW
                        val cancellationSignal =
                            CancellationSignal()
                        // From Android Q the File and the view's Size are used; older versions
                        // take the path and the full-screen thumbnail kind instead.
                        val thumbnail: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ThumbnailUtils.createVideoThumbnail(
                                file,
                                size,
                                cancellationSignal
                            )
                        } else {
                            ThumbnailUtils.createVideoThumbnail(
                                mediaUrl,
                                MediaStore.Video.Thumbnails.FULL_SCREEN_KIND
                            )
                        }
                        // A null bitmap clears the image.
                        thumbnailView.setImageDrawable(if(thumbnail!=null) ProfileViewFragment.createThumbnailDrawable(fragment,thumbnail) else null)

                    }
                } else {
                    thumbnailView.setImageURI(Uri.fromFile(File(mediaUrlList[0].urls[0])))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
