/*
 * Shows a paged list of point history entries, requesting pages of nine from the view model and
 * passing each emitted state to handleState. The first load, a swipe refresh and the scroll
 * listener's loadMore all launch the same request flow in the view's lifecycle scope. They share
 * the fields currentPage, totalPages, isLoading and refreshing. loadMore advances currentPage
 * before fetching, handleState replaces or appends items depending on refreshing and clears the
 * flags, and a failed later page rolls currentPage back.
 */
package com.miriria.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.CouponGridAdapter as PointsHistoryAdapter
import app.base2.BaseFragment
import app.base2.ShareHelper.pageCount
import app.common.util.hideShimmer
import app.common.util.showShimmer
import app.coupon.model.CouponItem as PointDetail
import app.coupon.model.PointHistoryData
import app.coupon.model.CouponsListInput as PointHistoryRequest
import app.coupon.CouponItemDialogFragment as PointDetailDialog
import core.R
import databinding.FragmentPointsHistoryBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pagination.LinearPaginationListener as PaginationScrollListener
import app.coupon.state.MyCouponsPageState as PointsHistoryState
import app.rewards.viewmodel.PointsHistoryViewModel

class PointsHistoryFragment : BaseFragment() {

    /**
     * Set from a first-page or refresh response. While it is 0, before any success, loadMore never
     * requests another page.
     */
    var totalPages = 0
    val firstPage = 1
    var currentPage = firstPage
    /**
     * Set by loadMore and cleared on Success or Failure, so the scroll listener does not trigger a
     * second page while one is in flight.
     */
    var isLoading = false
    private val pageSize = 9
    /**
     * While set, fetchPointsFlow requests page one, handleState replaces the list instead of
     * appending to it, and loadMore does nothing.
     */
    var refreshing = false

    private val viewModel: PointsHistoryViewModel by viewModel()

    private var binding: FragmentPointsHistoryBinding? = null

    /**
     * The adapter belongs to the fragment, not to the view, so its items outlive onDestroyView.
     * onViewCreated relies on this to detect a recreated view.
     */
    private val adapter = PointsHistoryAdapter(::clickOnItem)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPointsHistoryBinding.inflate(inflater, container, false)
        binding?.obvaToRewardClRoot?.let { setupToolbar(it) }
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaches the RecyclerView from the adapter, which outlives this view.
        binding?.obvaToRewardsRvHistory?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pageTitle = getString(R.string.miriria_rewards_points_history)
        getTitleView()?.text = pageTitle
        // A recreated view turns its first fetch into a refresh from page one, so the response
        // replaces the kept items instead of being appended after them.
        if (adapter.itemCount > 0 || currentPage > firstPage) {
            currentPage = firstPage
            refreshing = true
        }
        setupListeners()

        binding?.obvaToRewardsRvHistory?.let { historyRecyclerView ->
            historyRecyclerView.adapter = adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            fetchPointsFlow().collect { handleState(it) }
        }
    }

    private fun clickOnItem(item: PointHistoryData) {
        val selection = item.couponsDetails
        PointDetailDialog(selection, ::onSelectionChanged)
            .show(parentFragmentManager, "TAG")
    }

    private fun onSelectionChanged(
        selection: PointDetail,
        selected: Boolean
    ) {

    }

    // Paging stops through the page count check in loadMoreItems instead.
    fun isLastPage(): Boolean {
        return false
    }

    /**
     * The page is read when this is called: firstPage during a refresh, otherwise the currentPage
     * that loadMore has already advanced. Each call returns a new flow that the caller must
     * collect.
     */
    private fun fetchPointsFlow(): Flow<PointsHistoryState> {
        val param = PointHistoryRequest(
            perPage = pageSize,
            page = if (refreshing) firstPage else currentPage
        )
        return viewModel.getPointHistory(param)
    }

    private fun onRefresh() {
        // A reload starts only when the swipe layout is present and enabled; otherwise its spinner
        // is simply stopped. Clearing isLoading keeps a pending page request from blocking
        // scrolling afterwards.
        if (binding?.obvaToRewardSwipeRefresh != null && binding?.obvaToRewardSwipeRefresh?.isEnabled == true) {
            isLoading = false
            refreshing = true
            viewLifecycleOwner.lifecycleScope.launch {
                fetchPointsFlow().collect { handleState(it) }
            }
        } else
            binding?.obvaToRewardSwipeRefresh?.isRefreshing = false
    }

    private fun onBackButtonClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    fun setupListeners() {
        getBackButton()?.setOnClickListener { view ->
            onBackButtonClick(view)
        }

        getCloseButton()?.setOnClickListener { view ->
            onBackClick(view)
        }

        binding?.obvaToRewardsRvHistory?.let { recyclerView ->
            recyclerView.addOnScrollListener(object :
                PaginationScrollListener(recyclerView.layoutManager as LinearLayoutManager) {
                override fun isLastPage(): Boolean = this@PointsHistoryFragment.isLastPage()

                override fun isLoading(): Boolean = this@PointsHistoryFragment.isLoading

                override fun onFirstVisibleItemChanged(firstVisibleItemPosition: Int) {}

                override fun loadMore() {
                    // Example: with totalPages 3 and currentPage 1, two scroll triggers load pages
                    // 2 and 3, and after that nothing happens. The increment comes before the
                    // fetch so that the new page is the one requested.
                    if (currentPage < totalPages && !refreshing) {
                        this@PointsHistoryFragment.isLoading = true
                        currentPage++
                        binding?.obvaToRewardProgressBar?.visibility = View.VISIBLE
                        loadHistory()
                    }
                }
            })
        }

        binding?.obvaToRewardSwipeRefresh?.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun loadHistory() {
        viewLifecycleOwner.lifecycleScope.launch {
            fetchPointsFlow().collect { handleState(it) }
        }
    }

    /**
     * Relies on currentPage and refreshing still holding the values they had when the request was
     * built.
     */
    fun handleState(state: PointsHistoryState) {
        when (state) {

            is PointsHistoryState.Loading -> {
                if (currentPage == firstPage) {
                    binding?.obvaToRewardShimmer?.obvaToRewardShimmer?.showShimmer()
                }
            }

            is PointsHistoryState.Success -> {
                binding?.obvaToRewardShimmer?.obvaToRewardShimmer?.hideShimmer()
                binding?.obvaToRewardProgressBar?.visibility = View.INVISIBLE
                isLoading = false

                // Responses for later pages leave totalPages unchanged.
                if (currentPage == firstPage || refreshing) {
                    totalPages =
                        pageCount(state.myCoupons.total, pageSize)
                }
                val data = state.myCoupons.data
                if (data.isNullOrEmpty()) {
                    // An empty later page keeps the items already shown; only an empty first page
                    // switches to the no-data view.
                    if (currentPage == firstPage) {
                        binding?.obvaToRewardsRvHistory?.visibility = View.GONE
                        binding?.obvaToRewardClNoData?.visibility = View.VISIBLE
                    }
                    if (refreshing) {
                        binding?.obvaToRewardSwipeRefresh?.isRefreshing = false
                    }
                } else {
                    binding?.obvaToRewardsRvHistory?.visibility = View.VISIBLE
                    binding?.obvaToRewardClNoData?.visibility = View.GONE
                    if (refreshing) {
                        // A refresh resets paging and replaces all items through submitList.
                        currentPage = firstPage
                        state.myCoupons.data?.let { adapter.submitList(it) }
                        binding?.obvaToRewardSwipeRefresh?.isRefreshing = false
                    } else {
                        state.myCoupons.data?.let {
                            adapter.appendItems(it)
                        }
                    }
                }
                refreshing = false
            }

            is PointsHistoryState.Failure -> {
                // Computed before refreshing is cleared below, because it needs the value from
                // when the request was made.
                val pageLoadFailed = !refreshing && currentPage > firstPage
                binding?.let {
                    it.obvaToRewardShimmer.obvaToRewardShimmer.hideShimmer()
                    it.obvaToRewardProgressBar.visibility = View.INVISIBLE
                    it.obvaToRewardSwipeRefresh.isRefreshing = false
                    isLoading = false
                    refreshing = false

                    if (currentPage == firstPage) {
                        it.obvaToRewardsRvHistory.visibility = View.GONE
                        it.obvaToRewardClNoData.visibility = View.VISIBLE
                    }
                }
                // Undoes loadMore's increment so the next scroll retries the same page; for
                // example, a failure on page 3 sets currentPage back to 2.
                if (pageLoadFailed) currentPage--
            }

            is PointsHistoryState.Idle -> {}
        }
    }

}
