/*
 * Shows a screen with a three-tab pager of gif fragments and a two-column grid of gifs fed by a
 * GalleryViewModel, and lets a logged-in user preview, share or download each gif. onCreate
 * attaches the view-model observers first, then builds the pager, tabs, grid and scroll listener.
 * The replace and append observers set isEndReached, which the scroll listener reads to decide
 * when to ask for the next page. Share and download both store the URL in a pending field before
 * asking for storage permission, so onRequestPermissionsResult can resume the action once it is
 * granted. Sharing decodes the gif with Glide, copies its bytes to the external cache and sends a
 * FileProvider URI, while downloading hands the URL to DownloadManager.
 */
package com.telvora.ui.myGifCordon.activity

import app.gifs.MiGifAdapter
import analytics.ActivityUrlCallback
import analytics.FirebaseAnalyticsTracker
import analytics.PermissionNames
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base2.BaseDeepLinkActivity
import app.base2.GifActionListener
import app.base2.ScreenEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem
import com.telvora.ui.login.LoginActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.HomeActivityBinding
import gifs.approved.ApprovedGifFragment
import gifs.approved.PendingGifFragment
import gifs.approved.RejectedGifFragment
import dagger.android.HasAndroidInjector
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import javax.inject.Inject
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.viewmodel3.GalleryViewModel

class MyGifScreenActivity : BaseDeepLinkActivity(), HasAndroidInjector {

    /**
     * Returned by androidInjector, so fragments hosted in this activity are injected through it.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    /**
     * Assigned only in setupRecyclerView, and the scroll listener reads it, so the grid must be
     * set up before any scroll event arrives.
     */
    lateinit var gridLayoutManager: GridLayoutManager
    @Inject
    lateinit var miGifAdapter: MiGifAdapter
    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    private lateinit var myGifViewModel: GalleryViewModel
    private var binding: HomeActivityBinding? = null
    /**
     * Starts at 1 and is raised before each scroll-triggered fetch, so the first such fetch asks
     * for page 2.
     */
    private var currentPage = 1
    /**
     * With 20 items loaded, loading starts once the last visible position reaches 17, because 20
     * <= 17 + 3.
     */
    private val preloadThreshold = 3 // Number of items before the end to start loading more
    /**
     * Serves as both the end marker and the in-flight guard. It is set true right after a scroll
     * fetch so later scroll events send no duplicate request, and it is cleared again only by a
     * page of exactly 10 items.
     */
    private var isEndReached: Boolean = false
    /**
     * The two request codes tell onRequestPermissionsResult which pending action to resume.
     */
    private val downloadRequestCode = 1001
    /**
     * Kept after use and replaced only by the next download click.
     */
    var pendingDownloadUrl: String?  = null
    private val shareRequestCode = 1002
    var pendingShareUrl: String? = null


    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentDispatchingAndroidInjector
    }

    override val urlCallback: ActivityUrlCallback get() {
        return screenTracker
    }
    override val variableId get() = 23

    /**
     * myGifViewModel is assigned only here, so this getter must have been read before
     * observeViewModel runs in onCreate, or the lateinit access throws. Repeated reads return the
     * same activity-scoped instance from ViewModelProvider.
     */
    override val viewModel: GalleryViewModel get() {
        myGifViewModel = ViewModelProvider(this, mViewModelFactory).get(GalleryViewModel::class.java)

        return myGifViewModel
    }

    override val screenName get() = "Gif Listing"

    override val layoutId get() = R.layout.activity_my_gif_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the layout's generated binding is not HomeActivityBinding.
        binding = viewDataBinding as HomeActivityBinding
        // Observers are attached before the calls below, so any LiveData value those calls set
        // reaches the handlers.
        observeViewModel()
        myGifViewModel.checkLoginStatus()
        setupViewPager(binding?.pager)
        // Runs after the pager adapter is set, so the tab labels come from
        // TabAdapter.getPageTitle.
        binding?.tabs?.setupWithViewPager(binding?.pager)
        setupRecyclerView()
        setupScrollListener()

        isEndReached = false
    }

    private fun observeViewModel() {

        // The casts throw if a LiveData emits a value of another type.
        myGifViewModel.liveEvent.observe(this) { event -> handleViewState(event as ScreenEvent) }
        myGifViewModel.primaryList.observe(this) { items -> handleGifsReplaced(items as List<GifListItem>?) }
        myGifViewModel.secondaryList.observe(this) { items -> handleGifsAppended(items as List<GifListItem>?) }
    }

    private fun setupRecyclerView() {
        gridLayoutManager = GridLayoutManager(this, 2)
        binding?.matchList?.layoutManager = gridLayoutManager
        binding?.matchList?.adapter = miGifAdapter
        // Share and download act only for a logged-in user with a non-null gifUrl. A null gifUrl
        // does nothing, and a logged-out user is sent to login instead.
        miGifAdapter.setViewModel(object : GifActionListener {
            override fun onShareClick(item: GifListItem) {
                if(myGifViewModel.isLoggedIn()) {
                    item.gifUrl?.let { url ->
                        pendingShareUrl = url
                        if (hasStoragePermission()) {
                            shareGifFromUrl(item.gifUrl!!)
                        } else {
                            ActivityCompat.requestPermissions(
                                this@MyGifScreenActivity,
                                arrayOf(PermissionNames.WRITE_EXTERNAL_STORAGE.value),
                                shareRequestCode
                            )
                        }
                    }
                } else {
                    openLoginActivity()
                }
            }

            override fun onDownloadClick(item: GifListItem) {
                if (myGifViewModel.isLoggedIn()) {
                    item.gifUrl?.let { url ->
                        pendingDownloadUrl = url
                        if (hasStoragePermission()) {
                            enqueueDownload(url)
                        } else {
                            ActivityCompat.requestPermissions(
                                this@MyGifScreenActivity,
                                arrayOf(PermissionNames.WRITE_EXTERNAL_STORAGE.value),
                                downloadRequestCode
                            )
                        }
                    }
                } else {
                    openLoginActivity()
                }
            }

            override fun onItemClick(item: GifListItem) {
                // The whole item goes to the preview under "gifPreviewDeleteKey", with "show_date"
                // turned off.
                startActivity(Intent(this@MyGifScreenActivity,
                    GifPreviewActivity::class.java).apply {
                    putExtra("gifPreviewDeleteKey", item)
                    putExtra("show_date", false)
                })
            }

        })
    }

    private fun handleViewState(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.GoBackToPreviousScreen -> finish()
            is ScreenEvent.LoadingState -> myGifViewModel.setLoading(event.state)
            is ScreenEvent.ClickedOnMyGifTab -> {
                // One tab label is highlighted and the other's background is removed, because
                // resource id 0 clears it.
                binding?.footerText?.setBackgroundResource(R.drawable.rounded_corner_background_home_icon)
                binding?.statusText?.setBackgroundResource(0)
            }
            is ScreenEvent.ClickedOnMIGifTab -> {
                binding?.statusText?.setBackgroundResource(R.drawable.rounded_corner_background_home_icon)
                binding?.footerText?.setBackgroundResource(0)

                // Load initial data only if no items are present
                if (miGifAdapter.itemCount == 0) myGifViewModel.fetchItems(currentPage)
            }
            else -> {}
        }
    }

    private fun handleGifsReplaced(items: List<GifListItem>?) {
        myGifViewModel.replaceItems(items)
        // A full page of 10 items leaves paging open (false), while 7 items or null ends it
        // (true).
        isEndReached = items?.size != 10
    }

    private fun handleGifsAppended(items: List<GifListItem>?) {
        myGifViewModel.appendItems(items)
        // Only the append path refreshes the adapter here.
        miGifAdapter.notifyDataSetChanged()

        // A short or null page leaves the flag at true, the value the scroll listener set, so
        // paging stops after it.
        if (items?.size == 10) isEndReached = false
    }

    private fun setupScrollListener() {
        binding?.matchList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val totalItemCount = gridLayoutManager.itemCount
                val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()

                // With 10 items and last visible position 7, 10 <= 10 is true, so the next page is
                // fetched unless a request is already pending or the end was reached.
                if (!isEndReached && totalItemCount <= (lastVisibleItemPosition + preloadThreshold)) {
                    currentPage++
                    myGifViewModel.fetchItems(currentPage)
                    isEndReached = true
                }
            }
        })
    }

    private fun openLoginActivity() {
        Intent(this, LoginActivity::class.java).let {
            // Asks the login screen to finish once login is done, which returns the user here.
            it.putExtra("is_finish_on_done", true)
            startActivity(it)
        }
    }

    private fun setupViewPager(viewPager: ViewPager?) {
        // The order of the addTab calls sets the tab order: approved, pending, rejected.
        val adapter = TabAdapter(supportFragmentManager)
        adapter.addTab(
            ApprovedGifFragment(),
            resources.getString(R.string.all_gif)
        )
        adapter.addTab(
            PendingGifFragment(),
            resources.getString(R.string.ongoing))
        adapter.addTab(
            RejectedGifFragment(),
            resources.getString(R.string.completed))
        viewPager?.adapter = adapter
    }

    // ViewPager Adapter Code=====================//
    inner class TabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * getPageTitle reads titles by the same position as fragments, so each addTab call must
         * add one entry to both lists.
         */
        private val fragments: ArrayList<Fragment> = ArrayList()
        private val titles: ArrayList<String> = ArrayList()
        override fun getCount(): Int = fragments.size

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position];
        }

        // get fragment at position
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        // method to add fragment and its title
        fun addTab(fragment: Fragment?, title: String?) {
            if (fragment != null) {
                fragments.add(fragment)
            }
            if (title != null) {
                titles.add(title)
            }
        }
    }
    /**
     * Glide loads and decodes the gif, and the share chooser opens only after the resource is
     * ready.
     */
    private fun shareGifFromUrl(gifUrl: String) {
        Glide.with(this)
            .asGif()
            .load(gifUrl)
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    // If the gif cannot be written to the cache, nothing is shared.
                    val uri = saveGifToCache(resource) ?: return // save to local file and get Uri
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/gif"
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }
                    startActivity(Intent.createChooser(shareIntent, "Share Gif"))
                }

                // The target keeps no reference to the drawable, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
            })
    }

    /**
     * Takes the extension from the URL and maps it, so ".../a.gif" gives "gif" and then
     * "image/gif". A URL without a recognisable extension gives null, and no MIME type is set.
     */
    private fun getMimeType(url: String): String? = MimeTypeMap.getFileExtensionFromUrl(url)
        ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }

    private fun enqueueDownload(url: String) {
        try {
            val uri = url.toUri()
            // The Request constructor throws IllegalArgumentException for a non-http(s) URI, and
            // the catch below turns that into the failure toast.
            val request = DownloadManager.Request(uri).apply {
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // Saves under a fixed name in the public Downloads directory, so every download
                // uses the same file name.
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "MI_GIF's")
                getMimeType(uri.toString())?.let { setMimeType(it) }
                setTitle("Mumbai Indians")
                setDescription("GIf's")
            }

            val downloadManager =
                getSystemService(DOWNLOAD_SERVICE) as DownloadManager?
            downloadManager?.enqueue(request)
            Toast.makeText(this, "Download in progress", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Download failed", Toast.LENGTH_LONG).show()
        }
    }

    private fun hasStoragePermission() = ContextCompat.checkSelfPermission(
        this,
        PermissionNames.WRITE_EXTERNAL_STORAGE.value
    ) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested, so only the first result is checked. An empty result,
        // such as from a cancelled dialog, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                // The URL stored before the permission request is used, so granting permission
                // resumes the click that asked for it.
                downloadRequestCode -> pendingDownloadUrl?.let { enqueueDownload(it) }
                shareRequestCode -> pendingShareUrl?.let { shareGifFromUrl(it) }
            }
        } else {
            Toast.makeText(this, "Please allow storage permission.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Overwrites the same cache file on every share, so only the latest gif remains. Only
     * IOException is caught, and other exceptions propagate to the Glide callback.
     */
    fun saveGifToCache(gifDrawable: GifDrawable): Uri? {
        return try {
            val cachePath = File(externalCacheDir, "mi_gif.gif")
            val buffer: ByteBuffer = gifDrawable.buffer
            val bytes = ByteArray(buffer.capacity())
            (buffer.duplicate().clear() as ByteBuffer).get(bytes)
            FileOutputStream(cachePath).use { fos -> fos.write(bytes, 0, bytes.size) }
            // The authority must match a FileProvider registered as packageName plus
            // ".fileprovider" whose paths cover the external cache.
            FileProvider.getUriForFile(this, "${packageName}.fileprovider", cachePath)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    companion object {
    }

}
