/*
 * Shows a paged list of rejected GIFs and lets the user retry by opening the GIF recorder. It
 * observes the view model from onCreate and requests page 1 there. The first page replaces the
 * items, and later pages are appended. A scroll listener requests the next page when the last
 * visible row comes within prefetchThreshold rows of the end. The endReached flag, shared by the
 * page callbacks and the scroll listener, lets only one page request be pending at a time.
 * Retrying first checks the camera and storage permissions and requests them if either is missing.
 */
package app.priviza

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseToolbarFragment
import app.base.RetryListener
import app.base.UiEvent
import app.databinding3.FragmentTryAgainGifsBinding
import app.factory.ViewModelFactory
import app.gif.viewmodel.GifHistoryViewModel
import app.sellabex.TryAgainGifAdapter
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.gifCreator.GifRecorderActivity
import javax.inject.Inject

class RejectedGifFragment :
    BaseToolbarFragment<FragmentTryAgainGifsBinding, GifHistoryViewModel>() {


    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GifHistoryViewModel>

    @field:Inject
    lateinit var adapter: TryAgainGifAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var priviZaViewModel: GifHistoryViewModel
    private var binding: FragmentTryAgainGifsBinding? = null
    /**
     * A new page is requested once the last visible position is within this many rows of the item
     * count.
     */
    private val prefetchThreshold = 3
    /**
     * Set true while a page request is pending or after a short first page, and this stops the
     * scroll listener from loading.
     */
    private var endReached = false
    /**
     * The page number last requested. It starts at 1 and only grows.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_try_again_gifs

    // Data binding variable id of the view model
    override fun getBindingVariable(): Int = 38

    override fun provideToolbarConfig(): ToolbarProperty =
        ToolbarProperty("Rejected Gif", false, false)

    override fun navigator(): ScreenTrackable = screenTracker

    override fun getAnalyticsTag(): String = "Rejected Gif Fragment"

    /**
     * priviZaViewModel is assigned in createViewModel, which must have run before this point or
     * the lateinit read throws. Observers are attached before loadPage so the first page's result
     * is not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        priviZaViewModel.loadPage(page)
    }

    override fun createViewModel(): GifHistoryViewModel {
        priviZaViewModel =
            ViewModelProvider(this, viewModelFactory).get(GifHistoryViewModel::class.java)
        return priviZaViewModel
    }

    private fun checkCameraPermission(): Boolean {
        context?.let {
            return ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }
        return false
    }

    private fun checkStoragePermission(): Boolean {
        context?.let {
            return ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        return false
    }

    private val permissionRequestCode = 501


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The recorder opens only when the first two results are granted. Otherwise a long toast
        // asks the user to allow the permissions.
        if (grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && grantResults[1] == PackageManager.PERMISSION_GRANTED
        ) {
            openGifRecorder()
        } else {
            Toast.makeText(
                context,
                "Please allow permission to continue.",
                Toast.LENGTH_LONG
            )
                .show()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getViewDataBinding()
        setUpRecyclerView()
        setUpPagination()
    }

    private fun observeViewModel() {
        priviZaViewModel.firstPageItems.observe(this) { renderRejectedList(it) }
        priviZaViewModel.otherPageItems.observe(this) { renderGifsList(it) }
        priviZaViewModel.messageEvent.observe(this) { renderEvent(it) }

    }

    private fun renderRejectedList(gifsList: List<GifListItem>?) {
        priviZaViewModel.setItems(gifsList)
        // Only a first page of exactly 10 items leaves paging enabled. For example, 7 items, or a
        // null list, sets endReached to true and no further page is ever requested.
        endReached = gifsList?.size != 10
    }

    private fun renderGifsList(gifsList: List<GifListItem>?) {
        priviZaViewModel.addItems(gifsList)
        adapter.notifyDataSetChanged()
        gifsList?.let {
            // Only a full page of 10 re-enables paging. A shorter or null page leaves endReached
            // at the true value set by the scroll listener, so loading stops for good.
            if (it.size == 10) {
                endReached = false
            }
        }
    }

    /**
     * Only loading events are handled, and they are forwarded to the view model. Any other UiEvent
     * is ignored.
     */
    private fun renderEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.LoadingEvent -> priviZaViewModel.setLoading(uiEvent.loading)
        }
    }

    private fun setUpRecyclerView() {
        // This replaces the injected instance, so the scroll listener in setUpPagination reads
        // positions from the manager that is actually attached to the list.
        linearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.tryAgainGifsRv?.layoutManager = linearLayoutManager
        binding?.tryAgainGifsRv?.adapter = adapter
        // Opens the recorder at once if both permissions are held. Otherwise it requests storage
        // then camera, and onRequestPermissionsResult receives the results in that order.
        adapter.setListener(object : RetryListener{
            override fun onRetry() {
                if (checkCameraPermission() && checkStoragePermission()) {
                    openGifRecorder()
                } else {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ), permissionRequestCode
                    )
                }
            }
        })
    }

    fun openGifRecorder() {
        val intent = Intent(context, GifRecorderActivity::class.java)
        startActivity(intent)
        // Finishing the host activity means the recorder does not return to this screen on back.
        activity?.finish()
    }

    private fun setUpPagination() {
        binding?.tryAgainGifsRv?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount =
                    linearLayoutManager.itemCount
                val lastVisibleItemPosition =
                    linearLayoutManager.findLastVisibleItemPosition()
                if (!endReached) {
                    // With 10 items and the last visible position at 7, 10 <= 7 + 3 holds, so page
                    // 2 is requested. endReached is then set so that further scroll events make no
                    // duplicate request until renderGifsList sees a full page.
                    if (totalItemCount <= lastVisibleItemPosition + prefetchThreshold) {
                        page += 1
                        priviZaViewModel.loadPage(page)
                        endReached = true
                    }
                }
            }
        })
    }

    companion object

}
