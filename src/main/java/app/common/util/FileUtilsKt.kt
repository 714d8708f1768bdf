/*
 * Path and file-name helpers for media files, built on Android storage, content resolver and
 * MediaStore APIs. Most paths sit under an app-specific external directory ("MediaApp/") that
 * getExternalDirPath creates on demand, and getAppDirPath, the audio and sound helpers build on
 * it. getPathFromUri turns document, content and file URIs into filesystem paths, querying
 * MediaStore's DATA column through getDataColumn when the URI does not carry the path itself. Name
 * builders add the current time in milliseconds so repeated calls give distinct names.
 */
package app.common.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import media.MediaType
import java.io.File

private val appDirName = "MediaApp${File.separator}"

fun Context.getAppName(): String = applicationInfo.loadLabel(packageManager).toString()

/**
 * Queries a single DATA value for the URI and returns it from the first row, or null when the
 * cursor is null or empty; uri must be non-null because it is asserted with !!.
 */
private fun getDataColumn(
    context: Context, uri: Uri?, selection: String?,
    selectionArgs: Array<String?>?
): String? {
    var cursor: Cursor? = null
    val column = MediaStore.Images.Media.DATA
    val projection = arrayOf(column)
    try {
        cursor = context.contentResolver.query(
            uri!!, projection, selection, selectionArgs,
            null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(columnIndex)
        }
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * Deletes any existing file so the caller writes to a fresh path; a null dirPath makes the result
 * relative to fileName alone.
 */
fun getFreshFilePath(dirPath: String?, fileName: String): String {
    val filePath = File(dirPath, fileName)
    if (filePath.exists()) {
        filePath.delete()
    }
    return filePath.absolutePath
}

fun getFileExtension(uri: Uri?, context: Context): String {
    // Content URIs have no trustworthy extension, so it is derived from the resolver's MIME type,
    // or "" when unknown.
    return if (uri?.scheme == ContentResolver.SCHEME_CONTENT) {
        val mimeType = context.contentResolver.getType(uri);
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mimeType) ?: ""
        extension
    } else {
        MimeTypeMap.getFileExtensionFromUrl(
            Uri.fromFile(
                uri?.path?.let {
                    File(
                        it
                    )
                }
            ).toString()
        )
    }
}

/**
 * A null uri gives 0, a uri with no path gives null, and a missing file gives 0 because
 * File.length returns 0 for it.
 */
fun getFileSize(uri: Uri?, context: Context): Long? {
    if (uri == null) return 0.toLong()
    uri.path?.let { path -> File(path).let { return it.length() } }
    return null
}

/**
 * Resolves the app-specific external directory and creates it if absent; null only when creation
 * fails.
 */
fun getExternalDirPath(context: Context, dstDirPathToCreate: String): String? {
    val dir = File(context.getExternalFilesDir(dstDirPathToCreate).toString())
    if (!dir.exists() && !dir.mkdirs()) {
        return null
    }
    return dir.absolutePath
}

@SuppressLint("NewApi")
fun Uri.getPathFromUri(context: Context): String? {
    var uri: Uri? = null
    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context, this)) {
        // ExternalStorageProvider
        if (this.isExternalStorageDocument()) {
            val docId = DocumentsContract.getDocumentId(this)
            // Document ids look like "primary:DCIM/x.jpg", giving external storage root +
            // "/DCIM/x.jpg"; other volumes fall through to null.
            val split = docId.split(":")
            val type = split[0]
            if ("primary".equals(type, ignoreCase = true)) {
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } else if (this.isDownloadsDocument()) {
            val docId = DocumentsContract.getDocumentId(this)
            // A "raw:" id already holds a filesystem path after the prefix.
            if (docId.startsWith("raw:")) {
                return docId.replace("raw:".toRegex(), "")
            }
            uri = Uri.parse("content://downloads/public_downloads")
            // Any other id must be numeric; anything else gives null.
            val contentUri = ContentUris.withAppendedId(
                uri, docId.toLongOrNull() ?: return null
            )
            return getDataColumn(context, contentUri, null, null)
        } else if (this.isMediaDocument()) {
            val docId = DocumentsContract.getDocumentId(this)
            // Ids look like "image:42", which selects the Images table and queries row _id 42.
            val split = docId.split(":")
            val type = split[0]
            when (type) {
                "image" -> {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

                "video" -> {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }

                "audio" -> {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }

                else -> uri = null
            }
            val selection = "_id=?"
            val selectionArgs = arrayOf<String?>(
                split[1]
            )
            return getDataColumn(context, uri, selection, selectionArgs)
        }
    } else if ("content".equals(scheme, ignoreCase = true)) {
        // Non-document content URIs are queried directly, except for that photos authority, whose
        // last path segment is returned instead.
        return if (isGooglePhotosUri()) lastPathSegment else getDataColumn(
            context,
            this,
            null,
            null
        )
    } else if ("file".equals(scheme, ignoreCase = true)) {
        return path
    }
    return null
}

fun getAppDirPath(context: Context): String? {
    return getExternalDirPath(context, appDirName)
}

/**
 * Builds <app dir>/sound/selectedAudio.aac without creating the sound folder; null when the app
 * dir cannot be made.
 */
fun Context.getSelectedAudioPath(): String? {
    return getAppDirPath(this)?.let {
        File(it, "sound").absolutePath +
                File.separator + "selectedAudio.aac"
    }
}

fun getSelectedAudioFileName(): String {
    return "selectedAudio.aac"
}

/**
 * The receiver goes in the middle: "clip".createVideoFileName("user") gives
 * "user_clip_<millis>.mp4".
 */
fun String.createVideoFileName(name: String): String {
    return "${name}_${this}_${System.currentTimeMillis()}.mp4"
}

/**
 * Extension follows the MediaType string: video gives .mp4, GIF gives .gif, any other type gives
 * .png.
 */
fun String.createMediaFileName(name: String, fileType: String): String {
    return "${name}_${this}_${System.currentTimeMillis()}${
        when {
            fileType == MediaType.VIDEO.type -> ".mp4"
            fileType == MediaType.GIF.type -> ".gif"
            else -> ".png"
        }
    }"
}

/**
 * Public Downloads folder plus a subfolder named by the app's label, created if missing.
 */
fun Context.getDownloadDirPath() =
    File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .toString() + File.separator + getAppName()
    ).also {
        if (!it.mkdirs())
            it.mkdirs()
    }.absolutePath


private fun Uri.isDownloadsDocument(): Boolean =
    authority == "com.android.providers.downloads.documents"

private fun Uri.isExternalStorageDocument(): Boolean =
    authority == "com.android.externalstorage.documents"

private fun Uri.isGooglePhotosUri(): Boolean =
    authority == "com.google.android.apps.photos.content"

private fun Uri.isMediaDocument(): Boolean =
    authority == "com.android.providers.media.documents"

/**
 * Returns <app dir>/sound after deleting any existing file at that path.
 */
fun Context.getSoundFilePath(): String? {
    return getAppDirPath(this)?.let { getFreshFilePath(it, "sound") }
}
