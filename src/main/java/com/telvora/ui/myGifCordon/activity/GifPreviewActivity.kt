/*
 * Shows one GIF item passed in through the intent and turns the view model's screen events into
 * actions: leaving the screen, downloading, sharing, deleting or showing messages. Download and
 * share both need the storage permission. When it is missing, the URL is kept in a pending field
 * and the request code tells onRequestPermissionsResult which action to resume. Sharing loads the
 * GIF through Glide, writes its bytes to a fixed file in the external cache and hands a
 * FileProvider URI to a chooser. Deletion asks for confirmation in a dialog before the view model
 * is told.
 */
package com.telvora.ui.myGifCordon.activity

import analytics.ActivityUrlCallback
import analytics.FirebaseAnalyticsTracker
import analytics.PermissionNames
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseDeepLinkActivity
import app.base2.ScreenEvent
import app.databinding.CollapsingToolbarBinding
import app.viewmodel3.GifPreviewDeleteViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class GifPreviewActivity : BaseDeepLinkActivity() {

    /**
     * Returned as urlCallback; being lateinit, it must be assigned before urlCallback is read, or
     * an UninitializedPropertyAccessException is thrown.
     */
    lateinit var screenTracker: FirebaseAnalyticsTracker
    /**
     * Assigned only as a side effect of reading viewModel; observeState and handleState use it
     * directly, so viewModel must have been read before they run.
     */
    private lateinit var gifPreviewViewModel: GifPreviewDeleteViewModel
    private lateinit var binding : CollapsingToolbarBinding


    /**
     * Hold the URL of the action waiting on the permission dialog, so it can run after a grant.
     */
    private var pendingDownloadUrl: String? = null
    private var pendingShareUrl: String? = null
    /**
     * Request codes that route the permission result back to either download or share.
     */
    private val DOWNLOAD_REQUEST_CODE = 1001
    private val SHARE_REQUEST_CODE = 1002
    private var gifItem: GifListItem? =null
    /**
     * Read from the "show_date" extra, defaulting to false, and passed with the item to the view
     * model.
     */
    private var showDate: Boolean = false

    override val viewModel: GifPreviewDeleteViewModel get() {

        // The provider keeps one instance per activity, so repeated reads reassign the field with
        // the same model.
        gifPreviewViewModel = ViewModelProvider(this,mViewModelFactory).get(GifPreviewDeleteViewModel::class.java)
        return gifPreviewViewModel
    }
    override val urlCallback: ActivityUrlCallback get() {
         return screenTracker
    }

    override val variableId: Int get() {
       return 12
    }

    override val layoutId: Int get() {
        return R.layout.activity_gif_preview
    }

    override val screenName: String get() {
        return "Gif Detail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewDataBinding as CollapsingToolbarBinding
        observeState()
        val intent = intent
        // If the extra is missing, gifItem stays null and bindItem is skipped; download and share
        // events then return without doing anything.
        gifItem = intent?.getParcelableExtra("gifPreviewDeleteKey")
        showDate = intent?.getBooleanExtra("show_date", false) ?: false
        gifItem?.let { gifPreviewViewModel.bindItem(it, showDate) }
    }

    private fun observeState() {

        gifPreviewViewModel.liveEvent.observe(this,androidx.lifecycle.Observer<Any?> {
            // The cast throws ClassCastException if the live event ever carries something other
            // than a ScreenEvent.
            handleState(it as ScreenEvent)
        })


    }
    lateinit var mViewModelFactory : ViewModelProvider.Factory

    private fun handleState(event: ScreenEvent) {
        when(event) {
            is ScreenEvent.GoBackToPreviousScreen->{
                finish()
            }
            is ScreenEvent.LoadingState -> {
                gifPreviewViewModel.setLoading(event.state)
            }
            is ScreenEvent.ClickedOnDownload -> {
                // The elvis return leaves handleState when there is no item or it has no URL.
                val url = gifItem?.gifUrl ?: return
                pendingDownloadUrl = url

                if (hasStoragePermission()) {
                    startDownload(url)
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(PermissionNames.getStoragePermission()),
                        DOWNLOAD_REQUEST_CODE
                    )
                }
            }

            is ScreenEvent.OnShareIconClicked->{
                val url = gifItem?.gifUrl ?: return
                pendingShareUrl = url

                if (hasStoragePermission()) {
                    shareGif(url)
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(PermissionNames.getStoragePermission()),
                        SHARE_REQUEST_CODE
                    )
                }
            }
            is ScreenEvent.DisplayMessages->{
                Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
            }
            is ScreenEvent.ClickedOnGifDelete -> {
                confirmDelete()
            }

            is ScreenEvent.GoBackToNextScreen -> {
                val resultIntent = Intent()
                resultIntent.putExtra("gifListItemKey", gifItem)
                // The caller receives RESULT_OK with the same gifItem under "gifListItemKey".
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            else -> {}
        }
    }

    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,  PermissionNames.getStoragePermission() ) == PackageManager.PERMISSION_GRANTED
    }

    private fun startDownload(url: String) {
        try {
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Every download targets the same fixed file name in the public Downloads directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "MI_GIF's")
            // The MIME type is derived from the URL's extension: for a URL ending in ".gif" it is
            // image/gif, and with no recognised extension no type is set.
            val mimeType = getMimeType(uri.toString())
            mimeType?.let { request.setMimeType(it) }
            request.setTitle("Mumbai Indians")
            request.setDescription("GIf's")

            // If the service is null, enqueue is skipped but the progress toast is still shown.
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            downloadManager?.enqueue(request)
            Toast.makeText(this, "Download in progress", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            // Any exception while building or enqueuing the request shows the failure toast
            // instead.
            e.printStackTrace()
            Toast.makeText(this, "Unable to download the gif", Toast.LENGTH_LONG).show()
        }
    }

    private fun getMimeType(url: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } else {
            null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked because each request asks for a single permission; an
        // empty array, as from a cancelled dialog, falls through to the denial toast.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == DOWNLOAD_REQUEST_CODE) {
                // The pending URL is not cleared here, so it stays set after use.
                pendingDownloadUrl?.let { startDownload(it) }
            } else if (requestCode == SHARE_REQUEST_CODE) {
                pendingShareUrl?.let { shareGif(it) }
            }
        } else {
            Toast.makeText(this, "Please allow storage permission.", Toast.LENGTH_LONG).show()
        }
    }

    private fun shareGif(url: String) {
        Glide.with(this)
            .asGif()
            .load(url)
            .into(object : CustomTarget<GifDrawable>() {
                // Nothing from the drawable is kept after onResourceReady, so there is nothing to
                // release.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/gif"
                        // If saving fails, the stream extra is null and the chooser still opens.
                        putExtra(Intent.EXTRA_STREAM, saveGifToCache(resource))
                    }
                    startActivity(Intent.createChooser(shareIntent, "Share Gif"))
                }
            })
    }

    fun saveGifToCache(resource: GifDrawable): Uri? {
        return try {
            // Because the name is fixed, each share overwrites the previously cached file.
            val file = File(externalCacheDir, "mi_gif.gif")
            val buffer = resource.buffer
            val fos = FileOutputStream(file)
            // The array is sized to the buffer's capacity, not its remaining bytes, so the whole
            // encoded GIF is copied.
            val bytes = ByteArray(buffer.capacity())
            (buffer.duplicate().clear() as ByteBuffer).get(bytes)
            fos.write(bytes)
            fos.close()

            // The authority must match a FileProvider declared as "<package>.fileprovider" whose
            // paths include the external cache; otherwise getUriForFile throws
            // IllegalArgumentException.
            FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        } catch (e: IOException) {
            e.printStackTrace()
            // Only I/O failures are turned into a null URI.
            null
        }
    }

    private fun confirmDelete() {
        val alertDialog = AlertDialog.Builder(this)
        with(alertDialog)
        {
            setTitle("Confirm")
            setMessage("Are you sure you want to delete this gif?")
            // Only "Yes" reaches the view model, which then decides the follow-up events.
            setPositiveButton("Yes") { dialog, which ->
                gifPreviewViewModel.onDeleteClicked()
            }
            setNegativeButton("No") { dialog, which ->
                dialog.dismiss()
            }
        }
        val dialog: AlertDialog = alertDialog.create()
        // The dialog is built and shown each time a delete click event arrives.
        dialog.show()
    }

    companion object


}
