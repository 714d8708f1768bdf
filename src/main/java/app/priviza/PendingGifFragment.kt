/*
 * Shows pending GIFs in a vertical list, paged from GifLibraryViewModel. Observers registered in
 * onCreate put the first page into the view model with setItems and append later pages with
 * addItems, while hasMore gates further requests. A scroll listener requests the next page when
 * the last visible item is within three positions of the end. The list, observers and paging rules
 * match the approved-GIF screen, but there are no item actions here.
 */
package app.priviza

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseToolbarFragment
import app.base.UiEvent
import app.databinding3.FragmentPendingGifsBinding
import app.di.ViewModelFactory
import app.gif.viewmodel.GifLibraryViewModel
import app.sellabex.PendingGifAdapter
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem
import com.telvora.repository.models.mapped.ToolbarProperty
import javax.inject.Inject

class PendingGifFragment : BaseToolbarFragment<FragmentPendingGifsBinding, GifLibraryViewModel>() {

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GifLibraryViewModel>

    @Inject lateinit var adapter: PendingGifAdapter

    lateinit var pendingGifsViewModel: GifLibraryViewModel
    private val VISIBLE_THRESHOLD = 3
    private var page = 1
    /**
     * When false, scrolling may request the next page. It becomes true on each request, and stays
     * true after any page that did not hold exactly 10 items, which ends paging.
     */
    private var hasMore = false

    lateinit var linearLayoutManager: LinearLayoutManager

    private var binding: FragmentPendingGifsBinding? = null

    override val analyticsTag: String
        get() = "Pending Gif Fragment"

    override val navigator: ScreenTrackable?
        get() = screenTracker

    override fun createViewModel(): GifLibraryViewModel {
        pendingGifsViewModel = ViewModelProvider(this, viewModelFactory).get(GifLibraryViewModel::class.java)
        return pendingGifsViewModel
    }

    private fun setupObservers() {
        // Registered before the first loadPage in onCreate, so the first page's result is
        // observed.
        pendingGifsViewModel.firstPageItems.observe(this, Observer { gifItems -> initFirstPageResult(gifItems) })
        pendingGifsViewModel.otherPageItems.observe(this, Observer { gifItems -> initNextPageResult(gifItems) })
        pendingGifsViewModel.messageEvent.observe(this, Observer { uiEvent -> onViewEvent(uiEvent) })
    }

    private fun initFirstPageResult(approvedGifResponse: List<GifListItem>?) {
        pendingGifsViewModel.setItems(approvedGifResponse)
        // Exactly 10 items allow page 2; fewer, or null, stop paging.
        hasMore = !(approvedGifResponse != null && approvedGifResponse.size == 10)
    }

    private fun initNextPageResult(approvedGifResponse: List<GifListItem>?) {
        pendingGifsViewModel.addItems(approvedGifResponse)
        adapter.notifyDataSetChanged()
        // A page of 6 items leaves hasMore true from the scroll request, so no further page is
        // requested.
        if (approvedGifResponse != null && approvedGifResponse.size == 10) {
            hasMore = false
        }
    }

    private fun onViewEvent(event: UiEvent) {
        when (event) {
            is UiEvent.LoadingEvent -> pendingGifsViewModel.setLoading(event.isLoading)
        }
    }

    private fun setupListAdapter() {
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.layoutManager = linearLayoutManager

        binding?.recyclerView?.adapter = adapter
    }

    private fun setupPagination() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = linearLayoutManager.itemCount
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                // With 10 items and the last visible position at 7, 10 <= 7 + 3 holds, so the next
                // page is requested once, and further scrolls wait.
                if (!hasMore && totalItemCount <= lastVisibleItemPosition + VISIBLE_THRESHOLD) {
                    page++
                    pendingGifsViewModel.loadPage(page)
                    hasMore = true
                }
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
        // Needs createViewModel to have run first, since pendingGifsViewModel is lateinit.
        pendingGifsViewModel.loadPage(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getViewDataBinding()
        setupListAdapter()
        // Pagination reads linearLayoutManager, which is assigned in setupListAdapter.
        setupPagination()
    }

    override val layoutId: Int
        get() = R.layout.fragment_pending_gifs
    override val bindingVariable: Int
        get() = 31

    override val toolbarProperty: ToolbarProperty?
        get() = ToolbarProperty("Pending Gif", false, false)

    companion object
}
