/*
 * Shows approved GIFs in a two-column grid and loads further pages from GifCategoryViewModel as
 * the user scrolls near the end. Observers registered in onCreate feed first-page and later-page
 * results into the view model and update hasMore, which gates further page requests. Adapter
 * callbacks either share a GIF (decode it with Glide, write it to a cache file, send it through a
 * chooser) or download it with DownloadManager. Both first check storage permission and store the
 * URL in shareUrl or downloadUrl, so onRequestPermissionsResult can resume the action. A preview
 * screen started with request code 1 can return an item, which is then removed from the grid.
 */
package app.priviza

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseToolbarFragment
import app.base.GifListListener
import app.base.UiEvent
import app.databinding3.FragmentApprovedGifsBinding
import app.di.ViewModelFactory
import app.gif.viewmodel.GifCategoryViewModel
import app.sellabex.ApprovedGifAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.myGifCordon.activity.GifPreviewActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import javax.inject.Inject

class ApprovedGifFragment : BaseToolbarFragment<FragmentApprovedGifsBinding, GifCategoryViewModel>() {

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GifCategoryViewModel>

    @Inject lateinit var adapter: ApprovedGifAdapter

    lateinit var approvedGifsViewModel: GifCategoryViewModel
    /**
     * Number of positions before the last item at which the next page is requested.
     */
    private val VISIBLE_THRESHOLD = 3
    private var page = 1
    /**
     * When false, scrolling may request the next page. It is set true as soon as a request is
     * made, and it stays true after any page that did not hold exactly 10 items, which stops all
     * further requests.
     */
    private var hasMore = false

    /**
     * Request codes tell onRequestPermissionsResult whether to resume a download or a share.
     */
    private val downloadRequestCode = 101
    private val shareRequestCode = 102

    lateinit var gridLayoutManager: GridLayoutManager

    private var binding: FragmentApprovedGifsBinding? = null

    override val analyticsTag: String
        get() = "Approved Gif Fragment"

    override val navigator: ScreenTrackable?
        get() = screenTracker

    override fun createViewModel(): GifCategoryViewModel {
        // Kept in a field because observers, pagination and onCreate use it; each of them throws
        // if this has not run first.
        approvedGifsViewModel = ViewModelProvider(this, viewModelFactory).get(GifCategoryViewModel::class.java)
        return approvedGifsViewModel
    }

    private fun hasWriteStoragePermission(): Boolean {
        // A detached fragment reports no permission, so callers fall back to requesting it.
        if (context != null) {
            return ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        return false
    }


    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read, since each request asks for a single permission. An empty
        // result, as after a cancelled request, is treated as denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == downloadRequestCode) {
                // Resumes with the URL stored just before the permission request was issued.
                downloadUrl?.let {
                    downloadGif(it)
                }
            } else if (requestCode == shareRequestCode) {
                shareUrl?.let {
                    shareGif(it)
                }
            }
        } else {
            Toast.makeText(context, "Please allow storage permission.", Toast.LENGTH_LONG).show()
        }
    }

    private fun downloadGif(url: String) {
        try {
            val downloadUri = Uri.parse(url)
            val request = DownloadManager.Request(downloadUri)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Every download gets the same fixed file name in the public Downloads directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "MI_GIF's")
            val mimeString = downloadUri.toString()
            // The MIME type is set only when one can be derived from the URL's extension.
            val mimeType = mimeTypeFromUrl(mimeString)
            if (mimeType != null) {
                request.setMimeType(mimeType)
            }
            request.setTitle("Gif Gallery")
            request.setDescription("GIf's")

            // enqueue only schedules the download, so the toast reports a queued download, not a
            // finished one.
            val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            downloadManager?.enqueue(request)
            Toast.makeText(context, "Download in progress", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Download failed", Toast.LENGTH_LONG).show()
        }
    }


    private fun mimeTypeFromUrl(url: String): String? {
        // Always null; it is returned only when no extension is found.
        val mimeType: String? = null

        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension != null) {
            val mime = MimeTypeMap.getSingleton()
            // Returns null for extensions the platform's MIME map does not know.
            mime.getMimeTypeFromExtension(extension)
        } else mimeType
    }

    /**
     * URL of the last GIF chosen for download.
     */
    var downloadUrl: String? = null

    private fun setupObservers() {
        // Observers are tied to the fragment's lifecycle, not the view's. They are registered in
        // onCreate before the first loadPage, so the first result is delivered here.
        approvedGifsViewModel.firstPageItems.observe(this, Observer { gifItems -> initFirstPageResult(gifItems) })
        approvedGifsViewModel.otherPageItems.observe(this, Observer { gifItems -> initNextPageResult(gifItems) })
        approvedGifsViewModel.messageEvent.observe(this, Observer { uiEvent -> onViewEvent(uiEvent) })
    }

    private fun initFirstPageResult(approvedGifResponse: List<GifListItem>?) {
        approvedGifsViewModel.setItems(approvedGifResponse)
        // A first page of exactly 10 items sets hasMore to false, so scrolling may load page 2. A
        // page of 4 items, or null, sets it true, and no further pages are requested.
        hasMore = !(approvedGifResponse != null && approvedGifResponse.size == 10)
    }

    private fun initNextPageResult(approvedGifResponse: List<GifListItem>?) {
        // Only a full page of 10 reopens paging. If page 2 returns 7 items, hasMore stays true
        // from the scroll request, and loading stops.
        approvedGifsViewModel.addItems(approvedGifResponse)
        adapter.notifyDataSetChanged()
        if (approvedGifResponse != null && approvedGifResponse.size == 10) {
            hasMore = false
        }
    }

    private fun onViewEvent(event: UiEvent) {
        // Only loading events are handled; any other event type is ignored.
        when (event) {
            is UiEvent.LoadingEvent -> approvedGifsViewModel.setLoading(event.isLoading)
        }
    }

    private fun setupListAdapter() {
        // The scroll listener reads this same manager, so it must be assigned before the first
        // scroll event.
        gridLayoutManager = GridLayoutManager(context, 2)
        binding?.recyclerView?.layoutManager = gridLayoutManager

        binding?.recyclerView?.adapter = adapter

        adapter.setListener(object : GifListListener {
            // A tap on a GIF shares it. Items without a gifUrl are ignored.
            override fun onGifClick(gifListItem: GifListItem) {
                gifListItem.gifUrl?.let {
                    shareUrl = it
                    if (hasWriteStoragePermission()) {
                        shareGif(it)
                    } else {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            shareRequestCode
                        )
                    }
                }
            }

            // This callback starts a download, not a share.
            override fun onGifShare(gifListItem: GifListItem) {
                gifListItem.gifUrl?.let {
                    downloadUrl = it
                    if (hasWriteStoragePermission()) {
                        downloadGif(it)
                    } else {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            downloadRequestCode
                        )
                    }
                }
            }

            override fun onGifFavorite(gifListItem: GifListItem) {
                val intent = Intent(context, GifPreviewActivity::class.java)
                // The preview gets the whole item and a flag to show its date. Request code 1 is
                // matched in onActivityResult.
                intent.putExtra("gifPreviewDeleteKey", gifListItem)
                intent.putExtra("show_date", true)
                startActivityForResult(intent, 1)
            }
        })
    }

    /**
     * URL of the last GIF chosen for sharing.
     */
    var shareUrl: String? = null
    private fun shareGif(itemUrl: String){
        // Loading asGif gives a GifDrawable whose buffer holds the encoded GIF bytes, so the
        // animation is shared unchanged.
        Glide.with(this).asGif().load(itemUrl).into(object : CustomTarget<GifDrawable>() {
            override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                // The load finishes asynchronously. Once the fragment is detached, starting the
                // chooser would throw, so the result is dropped.
                if (isAdded) {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "image/gif"
                    sendIntent.putExtra(Intent.EXTRA_STREAM, createShareUri(resource))
                    startActivity(Intent.createChooser(sendIntent, "Share Gif"))
                }
            }

            // Nothing keeps the drawable after onResourceReady, so there is nothing to release
            // here.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    /**
     * Writes the GIF to one fixed cache file, which is overwritten on every share. It returns null
     * after an IOException, in which case the share intent carries a null stream.
     */
    fun createShareUri(resource: GifDrawable): Uri? {
        var gifUri: Uri? = null
        try {
            val gifFile = File(context?.externalCacheDir, "mi_gif.gif")
            val byteBuffer = resource.buffer
            // duplicate().clear() gives a separate view from position 0 to capacity, so the whole
            // buffer is copied without moving the drawable's own buffer position.
            FileOutputStream(gifFile).use { output ->
                val bytes = ByteArray(byteBuffer.capacity())
                (byteBuffer.duplicate().clear() as ByteBuffer).get(bytes)
                output.write(bytes, 0, bytes.size)
            }
            // The authority must match a FileProvider declared for this package, with a path that
            // covers the external cache directory.
            gifUri =
                FileProvider.getUriForFile(requireContext(), context?.packageName + ".fileprovider", gifFile)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return gifUri
    }

    private fun setupPagination() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = gridLayoutManager.itemCount
                val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
                // With 10 items and the last visible position at 7, 10 <= 7 + 3 holds, so page 2
                // is requested. hasMore is then set true, so later scroll events do not repeat the
                // request.
                if (!hasMore && totalItemCount <= lastVisibleItemPosition + VISIBLE_THRESHOLD) {
                    page++
                    approvedGifsViewModel.loadPage(page)
                    hasMore = true
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the one used when opening the preview.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val gifListItem = data.extras?.get("gifListItemKey") as GifListItem

            var indexOfItem = -1
            // If several entries share the same gifGalleryId, the last match is the one removed.
            adapter.approvedGifs.forEachIndexed { index, gif ->
                if (gif.gifGalleryId == gifListItem.gifGalleryId) {
                    indexOfItem = index
                }
            }
            if (indexOfItem != -1) {
                // The adapter's list is changed directly, then fully refreshed.
                adapter.approvedGifs.removeAt(indexOfItem)
                adapter.notifyDataSetChanged()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
        // The first page is requested once per fragment creation, before any view exists; its
        // result arrives through the observers.
        approvedGifsViewModel.loadPage(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getViewDataBinding()
        // The list must be set up before pagination, because the scroll listener uses
        // gridLayoutManager.
        setupListAdapter()
        setupPagination()
    }

    override val layoutId: Int
        get() = R.layout.fragment_approved_gifs
    override val bindingVariable: Int
        get() = 2

    override val toolbarProperty: ToolbarProperty?
        get() = ToolbarProperty("Approved Gif", false, false)

    companion object
}
