/*
 * Shares a link with an optional thumbnail, and also formats counts, dates and page totals.
 * Sharing runs from shareLink through createFirebaseDeepLink and shortenLinkAndShare to
 * fetchThumbnailAndShare and then sendShareIntent. When the link or thumbnail steps fail, the flow
 * carries on with less: the unshortened link, or no image. Before sharing, the image is saved as a
 * public picture. On Android 10 and up this goes through MediaStore; below that it is a file in
 * the public Pictures directory, exposed through a FileProvider.
 */
package app.base2

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import android.text.format.DateUtils
import androidx.core.content.FileProvider
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.androidParameters
import com.google.firebase.dynamiclinks.dynamicLink
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.firebase.dynamiclinks.shortLinkAsync
import com.google.firebase.dynamiclinks.socialMetaTagParameters
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap

object ShareHelper {

    /** The helper itself, under the name the list rows call it by (ShareHelper.instance.formatDate(...)). */
    val instance: ShareHelper get() = this

    /**
     * Builds the long dynamic link locally from the deep link, the https domain prefix and the
     * social preview tags. Any exception is logged and yields null. A null title becomes the text
     * "null".
     */
    private fun createFirebaseDeepLink(deepLink: String?, socialTitle: String?, imageUri: Uri, socialDescription: String, authority: String): Uri? {
        var shortDynamicLink: Uri?  = null
        try {
            shortDynamicLink = Firebase.dynamicLinks.dynamicLink {
                link = Uri.parse(deepLink)
                domainUriPrefix = "https://" + authority
                androidParameters { minimumVersion = 1 }
                socialMetaTagParameters {
                    title = "$socialTitle"
                    description = socialDescription
                    imageUrl = imageUri
                }
            }.uri
        } catch (e: Exception) {
            Logger.logError("Error in initializing Firebase deeplink: ${e.localizedMessage}")
        }
        return shortDynamicLink

    }

    //formating count like 1K 10K 1M
    private fun formatCount(count: Long): String {
        // Negative counts return "0". For counts of 1000 and up, the largest threshold not above
        // the count is picked. For 1,234: the threshold is 1000 ("K"), 1234 / 100 = 12, and 1.2
        // differs from 1, giving "1.2K". 1,000 gives "1K", 15,300 gives "15K", and 1,050 gives
        // "1K" because the value is truncated, not rounded.
        return if (count >= 0) {
            val suffixes = TreeMap<Long, String>()
            suffixes[1_000L] = "K"
            suffixes[1_000_000L] = "M"
            suffixes[1_000_000_000L] = "G"
            suffixes[1_000_000_000_000L] = "T"
            suffixes[1_000_000_000_000_000L] = "P"
            suffixes[1_000_000_000_000_000_000L] = "E"
            // Long.MIN_VALUE cannot be negated
            if (count == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1)
            if (count < 0) return "-" + formatCount(-count)
            if (count < 1000) return count.toString()
            val entry = suffixes.floorEntry(count)
            val divideBy = entry.key
            val suffix = entry.value
            // Dividing by a tenth of the threshold keeps one digit after the point, held as an
            // integer count of tenths.
            val truncated = count / (divideBy / 10)
            // A decimal is shown only below 10 units, and only when the tenths digit is not zero.
            val hasDecimal = truncated < 100 && truncated / 10.0 != (truncated / 10).toDouble()
            if (hasDecimal) "${truncated / 10.0}$suffix" else "${truncated / 10}$suffix"
        } else {
            "0"
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(milliseconds: Long): String {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = milliseconds

        // The day-month-year pattern is applied in the device's default time zone.
        return DateFormat.format("dd-MM-yy", calendar).toString()
    }

    @SuppressLint("NewApi")
    fun formatTime(date: String): String {
        val calendar = Calendar.getInstance(Locale.getDefault())
        // The string must hold epoch milliseconds. toLong throws NumberFormatException on any
        // other text. The output is 12-hour time with an AM/PM marker.
        calendar.timeInMillis = date.toLong()

        return DateFormat.format("hh:mm a", calendar).toString()
    }

    fun formatCountText(count: String?): String {
        return if (!count.isNullOrEmpty()) {
            // Null or empty input gives "0". Non-numeric input throws NumberFormatException from
            // toLong.
            formatCount(count.toLong())
        } else "0"
    }

    /**
     * Ceiling division. For example, 25 items at page size 10 give 2 remainder 5, so 3 pages,
     * while 20 items give 2. A zero or negative size or list gives 1.
     */
    fun pageCount(listSize: Int, pageSize: Int): Int {
        var pageCount = 1

        if (pageSize > 0 && listSize > 0) {
            val quotient = listSize / pageSize
            val remainder = listSize % pageSize
            pageCount = if (remainder == 0) quotient else quotient + 1
        }
        return pageCount
    }


    fun isToday(timeInMilliseconds: Long): Boolean {
        return DateUtils.isToday(timeInMilliseconds)
    }

    fun isYesterday(timeInMilliseconds: Long): Boolean {
        val yesterdayMilliseconds = 24 * 60 * 60 * 1000L
        // Adds one fixed 24-hour day and asks whether that lands in today, so only times in the
        // previous calendar day return true.
        val yesterday = timeInMilliseconds + yesterdayMilliseconds
        return DateUtils.isToday(yesterday)
    }

    //save bitmap to save to share
    // Function to save the Bitmap to a File for Android 9 and below
    private fun saveBitmapToFile(bitmap: Bitmap, context: Context, packageName: String): Uri {
        val fileName = "IMG_${System.currentTimeMillis()}.png"
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) // No need for File() constructor here
        val file = File(storageDir, fileName)

        val outputStream = FileOutputStream(file)
        // PNG is lossless, so the quality argument is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        outputStream.close()

        // Ensure the file is indexed by the media scanner
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)

        // The authority must match a FileProvider declared by the app whose paths cover the
        // Pictures directory; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "$packageName.presentation.fileprovider", file)
    }

    // Function to save the Bitmap using MediaStore for Android 10 and above
    fun saveBitmapToMediaStore(bitmap: Bitmap, context: Context): Uri {
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // While IS_PENDING is 1, other apps cannot see the entry as it is being written.
            put(MediaStore.Images.Media.IS_PENDING, 1) // Mark the file as "pending"
        }

        val resolver = context.contentResolver
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: Uri.parse("") // Fall back to an empty Uri if insertion failed

        // use closes the stream once the JPEG, at quality 70, has been written, before the pending
        // flag is cleared.
        resolver.openOutputStream(imageUri)?.use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
        }

        // Unmark as pending once the file writing is complete (for Android 10+)
        contentValues.clear()
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
        // Clearing IS_PENDING after the write makes the finished image visible to other apps and
        // to the share target.
        resolver.update(imageUri, contentValues, null, null)

        return imageUri
    }


    fun sendShareIntent(link: String?, context: Context, title: String?, description: String?, bitmap: Bitmap?, packageName: String) {
        try {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                if (bitmap != null) {
                    // Save the bitmap and get the URI
                    val uri = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        saveBitmapToMediaStore(bitmap, context)
                    } else {
                        saveBitmapToFile(bitmap, context, packageName)
                    }
                    // Title, description and link each go on their own line; a null value appears
                    // as the text "null".
                    val shareSubText = "$title\n$description\n$link"
                    putExtra(Intent.EXTRA_TEXT, shareSubText)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Set the type for an image
                    type = "image/*"


                } else {
                    putExtra(Intent.EXTRA_TEXT, link)
                    // Set the type for plain text
                    type = "text/plain"
                }
                // Lets the receiving app read the content Uri of the saved image.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Only ActivityNotFoundException is caught below. Errors from saving the bitmap
            // propagate to the caller.
            val chooser: Intent = Intent.createChooser(shareIntent, title)
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            Logger.logException(e)
        }
    }

    private fun fetchThumbnailAndShare(link: String?, context: Context, title: String?, description: String?, thumbnailUrl: String, packageName: String) {
        val imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder
            .newBuilderWithSource(
                Uri.parse(thumbnailUrl)) // Thumbnail URL
            .setProgressiveRenderingEnabled(true)
            .build()
        val imageSource: DataSource<CloseableReference<CloseableImage>> = Fresco.getImagePipeline()
            .fetchDecodedImage(imageRequest, this)
        // Results are delivered on the UI thread. With progressive rendering, onNewResultImpl can
        // run several times, but only the final result triggers a share, so the share is sent
        // once.
        imageSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (imageSource.isFinished && bitmap != null) {
                    imageSource.close()
                    // A copy is handed on so the share does not use the pipeline-owned bitmap
                    // after this callback.
                    val clonedBitmap = Bitmap.createBitmap(bitmap)
                    sendShareIntent(link, context, title, description, clonedBitmap, packageName)
                } else if (imageSource.isFinished) {
                    imageSource.close()
                    sendShareIntent(link, context, title, description, null, packageName)
                }
            }

            // When the fetch fails, the share still goes out as text only.
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                dataSource.close()
                sendShareIntent(link, context, title, description, null, packageName)
            }
        }, UiThreadImmediateExecutorService.getInstance())
    }

    /**
     * Shortening needs a network call. On failure, the original link is shared rather than the
     * long dynamic link.
     */
    private fun shortenLinkAndShare(shortLink: Uri, context: Context, link: String?, title: String?, description: String?, thumbnailUrl: String, packageName: String) {
        Firebase.dynamicLinks.shortLinkAsync {
            longLink = shortLink
        }.addOnSuccessListener {
            fetchThumbnailAndShare("${it.shortLink}", context, title, description, thumbnailUrl,packageName)
        }.addOnFailureListener {
            Logger.logMessage("Failure ==> ${it.localizedMessage}")
            fetchThumbnailAndShare(link, context, title, description, thumbnailUrl,packageName)
        }
    }


    /**
     * The thumbnail URL also serves as the preview image in the dynamic link. A null link skips
     * the dynamic link entirely, and a null description becomes empty.
     */
    fun shareLink(link: String?, context: Context, title: String?, description: String?, thumbnailUrl: String, packageName: String, authority: String){
        val bitmapUri = Uri.parse(thumbnailUrl)
        val firebaseDeepLink: Uri? = link?.let { createFirebaseDeepLink(link, title, bitmapUri, description?:"", authority) }
        if (firebaseDeepLink != null) {
            shortenLinkAndShare(firebaseDeepLink, context, link, title, description, thumbnailUrl, packageName)
        } else {
            fetchThumbnailAndShare(link, context, title, description, thumbnailUrl, packageName)
        }
    }
}
