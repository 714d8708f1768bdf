/*
 * Shows a paginated grid of approved GIFs and lets the user preview, share or download each one.
 * onCreate subscribes to the view model's first-page, next-page and event streams and requests
 * page 1. onViewCreated then wires up the grid, the per-item action listener and a scroll listener
 * that asks for later pages. Share and download clicks store their URL before checking storage
 * permission, so onRequestPermissionsResult can resume the action once the user grants it. Sharing
 * decodes the GIF with Glide, writes its bytes to the external cache and offers a FileProvider Uri
 * to a chooser, while downloads go to the system DownloadManager.
 */
package gifs.approved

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
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseBindingFragment
import app.base2.GifActionListener
import app.base2.ScreenEvent
import app.databinding.RecyclerBaseBinding
import app.viewmodel.ViewModelFactory
import app.gifs.ApprovedGifAdapter
import app.viewmodel3.GifCategoryViewModel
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
import java.nio.Buffer
import java.nio.ByteBuffer

class ApprovedGifFragment : BaseBindingFragment<RecyclerBaseBinding, GifCategoryViewModel>() {

    lateinit var screenTracker: FirebaseAnalyticsTracker

    private val spanCount = 3
    /**
     * Page 1 is fetched in onCreate, and each scroll-triggered fetch increments this before
     * requesting.
     */
    private var page = 1
    /**
     * Also acts as an in-flight guard: setupPagination sets it right after requesting a page, and
     * only a full page of 10 arriving in appendGifPage clears it again.
     */
    private var reachedEnd = false
    /**
     * The two request codes tell onRequestPermissionsResult which pending action to resume.
     */
    private val downloadRequestCode = 101
    private val shareRequestCode = 102

    lateinit var viewModelFactory: ViewModelFactory<GifCategoryViewModel>
    lateinit var approvedGifsViewModel: GifCategoryViewModel
    private var binding: RecyclerBaseBinding? = null
    lateinit var adapter: ApprovedGifAdapter
    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * These keep the clicked URL across the permission dialog, which returns asynchronously.
     */
    private var pendingShareUrl: String? = null
    private var pendingDownloadUrl: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_approved_gifs

    override fun getToolbarProperty(): ToolbarProperty =
        ToolbarProperty("Approved Gif", false, false)

    override fun getScreenName(): String = "Approved Gif Fragment"

    override fun getAnalyticsHelper(): ActivityUrlCallback? = screenTracker

    override fun createViewModel(): GifCategoryViewModel {
        approvedGifsViewModel = ViewModelProvider(this, viewModelFactory)[GifCategoryViewModel::class.java]
        return approvedGifsViewModel
    }

    override fun getBindingVariable(): Int = 2

    /**
     * approvedGifsViewModel is lateinit, so createViewModel must already have assigned it before
     * this runs, or the access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        approvedGifsViewModel.fetchGifs(page)
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so these observers belong to the fragment
        // instance rather than to each view it creates.
        approvedGifsViewModel.primaryList.observe(this) { applyFirstPage(it as List<GifListItem>?) }
        approvedGifsViewModel.secondaryList.observe(this) { appendGifPage(it as List<GifListItem>?) }
        approvedGifsViewModel.liveEvent.observe(this) { handleViewState(it as ScreenEvent) }
    }

    // A page holds 10 items; any other size means there is nothing more to load.
    private fun applyFirstPage(list: List<GifListItem>?) {
        approvedGifsViewModel.replaceItems(list)
        reachedEnd = list?.size != 10
    }

    /**
     * If a page of 10 arrives, the next scroll near the bottom loads again. If a page of 4
     * arrives, reachedEnd stays true and pagination stops.
     */
    private fun appendGifPage(list: List<GifListItem>?) {
        approvedGifsViewModel.appendItems(list)
        adapter.notifyDataSetChanged()
        if (list?.size == 10) reachedEnd = false
    }

    private fun handleViewState(event: ScreenEvent) {
        // Only loading-state events are handled here, and any other ScreenEvent is ignored.
        if (event is ScreenEvent.LoadingState) approvedGifsViewModel.setLoading(event.state)
    }

    fun updateDownloadUrl(url: String?) {
        pendingDownloadUrl = url
    }

    fun updateShareUrl(url: String?) {
        pendingShareUrl = url
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding() as RecyclerBaseBinding
        setupRecyclerView()
        setupPagination()
    }

    private fun setupRecyclerView() {
        // The grid uses two columns, independent of the spanCount field used by the pagination
        // check.
        gridLayoutManager = GridLayoutManager(context, 2)
        binding?.recyclerView?.layoutManager = gridLayoutManager
        binding?.recyclerView?.adapter = adapter

        adapter.setViewModel(object : GifActionListener {
            override fun onShareClick(gif: GifListItem) {
                // A GIF with no URL makes the click do nothing.
                gif.getGifUrl()?.let { url ->
                    updateShareUrl(url)
                    if (hasStoragePermission()) shareGif(url)
                    else requestPermissions(arrayOf(PermissionNames.storagePermission()), shareRequestCode)
                }
            }

            override fun onDownloadClick(gif: GifListItem) {
                gif.getGifUrl()?.let { url ->
                    updateDownloadUrl(url)
                    if (hasStoragePermission()) enqueueDownload(url)
                    else requestPermissions(arrayOf(PermissionNames.storagePermission()), downloadRequestCode)
                }
            }

            override fun onItemClick(gif: GifListItem) {
                val intent = Intent(context, GifPreviewActivity::class.java).apply {
                    putExtra("gifPreviewDeleteKey", gif)
                    putExtra("show_date", true)
                }
                // Request code 1 is matched in onActivityResult to drop an item that the preview
                // screen reports back.
                startActivityForResult(intent, 1)
            }
        })
    }

    private fun setupPagination() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = gridLayoutManager.itemCount
                val lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
                // With 20 items loaded and position 17 last visible, 20 <= 17 + 3 triggers a
                // fetch. With position 16 last visible, 20 <= 19 is false and nothing is fetched.
                if (!reachedEnd && totalItemCount <= (lastVisibleItem + spanCount)) {
                    page++
                    approvedGifsViewModel.fetchGifs(page)
                    reachedEnd = true
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The non-null cast requires the returned intent to carry the item under "gifListItemKey".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                val gif = intent.extras?.get("gifListItemKey") as GifListItem
                var isFound = false
                // Items are matched by gallery id, the last match wins, and with no match the list
                // is left as it is.
                var index = -1
                (adapter.items as List<GifListItem>).forEachIndexed { i, item ->
                    if (item.getGifGalleryId() == gif.getGifGalleryId()) {
                        isFound = true
                        index = i
                    }
                }
                if (isFound) {
                    adapter.items.removeAt(index)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as happens when the request is interrupted, falls through to the
        // toast just like a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                downloadRequestCode -> pendingDownloadUrl?.let { enqueueDownload(it) }
                shareRequestCode -> pendingShareUrl?.let { shareGif(it) }
            }
        } else {
            Toast.makeText(context, "Please allow storage permission.", Toast.LENGTH_LONG).show()
        }
    }

    private fun hasStoragePermission(): Boolean {
        // Without an attached context this reports false, which sends the click down the
        // permission-request path.
        return context?.let {
            ContextCompat.checkSelfPermission(it, PermissionNames.storagePermission()) ==
                    PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    private fun enqueueDownload(url: String) {
        try {
            val uri = Uri.parse(url)
            // Files are saved in the public Downloads directory under a fixed name, with a
            // completion notification. The MIME type is set only when the URL's extension maps to
            // one.
            val request = DownloadManager.Request(uri).apply {
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "EX_GIF's")
                getMimeType(uri.toString())?.let { setMimeType(it) }
                setTitle("Example Team")
                setDescription("GIf's")
            }

            (context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)?.enqueue(request)
            Toast.makeText(context, "Download in progress", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            // Any failure while building or enqueuing the request lands here, for example
            // DownloadManager.Request rejecting a non-HTTP(S) Uri with IllegalArgumentException.
            e.printStackTrace()
            Toast.makeText(context, "Download failed", Toast.LENGTH_LONG).show()
        }
    }

    private fun getMimeType(url: String): String? {
        // The extension comes from the end of the URL, so ".../cat.gif" yields "gif", which the
        // singleton maps to "image/gif".
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        else null
    }

    private fun shareGif(url: String) {
        // Glide decodes the URL as an animated GifDrawable tied to this fragment's lifecycle, and
        // delivers the result on the main thread.
        Glide.with(this)
            .asGif()
            .load(url)
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    // The load can finish after the fragment has detached, when context-dependent
                    // calls such as startActivity would fail.
                    if (!isAdded) return

                    val shareUri = createShareUri(resource)
                    if (shareUri == null) {
                        Toast.makeText(context, "Unable to share gif.", Toast.LENGTH_LONG).show()
                        return
                    }
                    val share = Intent(Intent.ACTION_SEND).apply {
                        type = "image/gif"
                        putExtra(Intent.EXTRA_STREAM, shareUri)
                    }
                    startActivity(Intent.createChooser(share, "Share Gif"))
                }

                // Nothing needs releasing here, because the drawable is used only inside
                // onResourceReady and not kept.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Writes to one fixed cache file, so each share overwrites the previous GIF.
     */
    fun createShareUri(resource: GifDrawable): Uri? {
        return try {
            val file = File(context?.externalCacheDir, "ex_gif.gif")
            // The drawable's buffer holds the encoded GIF. The copy works on a duplicate, whose
            // clear() sets position 0 and limit to capacity, so all capacity bytes are read
            // without moving the original buffer's position. Casting to Buffer makes the call use
            // the clear() declared on Buffer.
            val byteBuffer = resource.buffer
            FileOutputStream(file).use { fos ->
                val bytes = ByteArray(byteBuffer.capacity())
                ((byteBuffer.duplicate() as Buffer).clear() as ByteBuffer).get(bytes)
                fos.write(bytes, 0, bytes.size)
            }

            // The authority is the package name plus ".fileprovider", and it has to match a
            // FileProvider declared for this app that covers the external cache directory.
            FileProvider.getUriForFile(
                requireContext(),
                context?.packageName + ".fileprovider",
                file
            )
        } catch (e: IOException) {
            // Only IOException is caught here, so any other exception propagates to the Glide
            // callback.
            e.printStackTrace()
            // A null Uri tells the caller that no file is available to share.
            null
        }
    }

    companion object
}
