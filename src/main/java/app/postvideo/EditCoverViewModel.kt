/*
 * Samples one frame per second of a video on Dispatchers.Default and posts them through LiveData.
 * In cover mode, which loadVideoFrames uses, only the frame at 1 ms goes to coverFrameLiveData
 * before the coroutine returns. Otherwise that frame goes to firstFrameLiveData, and copies of the
 * growing list are posted every fifth frame and once at the end. The retriever is released in
 * finally, including after the early return.
 */
package app.postvideo

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class EditCoverViewModel : ViewModel() {
    val framesLiveData = MutableLiveData<List<Bitmap>>(arrayListOf())
    val firstFrameLiveData = MutableLiveData<Bitmap?>()
    val coverFrameLiveData = MutableLiveData<Bitmap?>()

    fun loadVideoFrames(videoPath: Uri, context: Context) {
        extractVideoFrameFromVideoPath(videoPath, context, true)
    }

    fun extractVideoFrameFromVideoPath(
        videoPath: Uri,
        context: Context,
        returnFirstFrameOnly: Boolean = false,
    ) {
        viewModelScope.launch(Dispatchers.Default) {

            val frames = ArrayList<Bitmap>()
            val retriever = MediaMetadataRetriever()
            try {
            retriever.setDataSource(context, videoPath)

            val timeMs =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLong() ?: 0
            // This is the last sample time. A 3500 ms video gives 1, 1001, 2001 and 3001, so 3001.
            // A missing or zero duration gives 0, and then no frames are taken.
            val maxIndex = (1..timeMs step 1000).findLast { true } ?: 0

            for (index in 1..maxIndex step 1000) {
                // The sample time is converted from milliseconds to microseconds, so 1001 ms
                // becomes 1001000 µs.
                val frame = retriever.getFrameAtTime(
                    TimeUnit.MICROSECONDS.convert(
                        index,
                        TimeUnit.MILLISECONDS
                    ), MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
                // Null frames are dropped, so the size check below counts only the frames actually
                // retrieved.
                frame?.let { frames.add(it) }

                // Only the cover frame is needed; skip posting the frame list
                if (returnFirstFrameOnly) {
                    if (index == 1L)
                        coverFrameLiveData.postValue(frame)
                    return@launch
                }

                if (index == 1L) {
                    firstFrameLiveData.postValue(frame)
                }
                if (frames.size % 5 == 0) {
                    framesLiveData.postValue(ArrayList(frames))
                }
            }

            framesLiveData.postValue(ArrayList(frames))
            } finally {
                retriever.release()
            }
        }
    }

    companion object
}
