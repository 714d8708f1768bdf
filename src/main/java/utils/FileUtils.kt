package utils

import android.content.Context
import android.os.Environment
import java.io.File

/** Where the video pages save a downloaded video, and under which name. */
object FileUtils {
    /** Downloads/<app name>, made when missing. */
    fun getDownloadDirectory(context: Context): File =
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            AppUtils.getAppName(context)
        ).also { it.mkdirs() }

    /** "<user>_<title>_<time>" with the extension of the media url (".mp4" when it has none). */
    fun buildFileName(title: String, userName: String, url: String): String {
        val path = url.substringBefore('?')
        val extension = path.substringAfterLast('.', "").takeIf { it.isNotEmpty() && !it.contains('/') } ?: "mp4"
        val safeTitle = title.replace(Regex("[^A-Za-z0-9]+"), "_").trim('_')
        return "${userName}_${safeTitle}_${System.currentTimeMillis()}.$extension"
    }
}
