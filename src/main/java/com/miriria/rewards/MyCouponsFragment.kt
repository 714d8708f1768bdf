/*
 * Shows the user's reward points balance and a paged grid of their coupons, loaded through the
 * view model as state flows. onViewCreated resets paging, starts the points load if the user is
 * logged in and requests the first coupon page. After that, the scroll listener asks for the next
 * page and swipe-to-refresh asks for page one again. handleCouponsState either replaces or appends
 * the adapter's items, depending on the shared fields currentPage, totalPages, isLoadingNextPage
 * and isRefreshing. Redeeming a coupon in the detail dialog lowers the shown balance locally,
 * without reloading it.
 */
package com.miriria.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import app.base2.BaseFragment
import app.pagination.GridPaginationListener as EndlessRecyclerOnScrollListener
import app.coupon.CouponItemDialogFragment as CouponDetailDialog
import rewardsnav.MyCouponsFragmentDirections
import hg.R
import app.feed.RewardsCouponAdapter as CouponAdapter
import session.UserSession as AuthManager
import databinding.FragmentMyCouponsBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.rewards.viewmodel.MyCouponsViewModel as CouponsViewModel
import app.coupon.state.MyCouponsState as CouponsState
import session.UserSession
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.common.util.hideShimmer
import util.PasswordValidator.redirectToLogin as navigateToLogin
import app.common.util.showShimmer
import app.base2.ShareHelper.pageCount
import app.coupon.model.CouponItem as CouponData
import app.coupon.model.CouponsListInput
import app.coupon.model.PointHistoryData
import app.result4.UserProfileState as PlusPointsState
import app.session.SessionConfig as ConfigModule

internal class MyCouponsFragment : BaseFragment() {

    private var binding: FragmentMyCouponsBinding? = null
    private val initialPage = 1
    /**
     * Page most recently requested; loadMore raises it before fetching, and a failed next-page
     * load lowers it again.
     */
    private var currentPage = 1
    /**
     * Used both as the request size and as the divisor when totalPages is worked out.
     */
    private val pageSize = 9
    /**
     * Holds the rewardPoints value from the last successful profile load, so that
     * updateCouponCount can subtract redemptions from it.
     */
    private var couponCount: Int = 0
    /**
     * Stays 0 until a first-page Success sets it, so loadMore does nothing before the first page
     * arrives.
     */
    private var totalPages = 0
    /**
     * True from loadMore until a Success or Failure arrives; the scroll listener reads it as
     * isLoading so it does not request the same page twice.
     */
    private var isLoadingNextPage = false
    /**
     * When set, createCouponsFlow asks for page 1 and a Success replaces the list instead of
     * appending to it.
     */
    private var isRefreshing = false
    /**
     * Collector of the latest coupons flow; it is cancelled before each new request, so only the
     * newest request's states reach handleCouponsState.
     */
    private var couponsJob: Job? = null
    /**
     * The adapter is a fragment field and outlives the view, which is why onViewCreated empties
     * it.
     */
    private val couponAdapter = CouponAdapter(::clickOnCouponItem)
    /**
     * Kept as an unresolved Lazy and passed as-is to navigateToLogin.
     */
    private val configManager: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    private val authManager: AuthManager by KoinJavaComponent.inject<AuthManager>(AuthManager::class.java)
    private val userManager: UserSession by inject()

    private val viewModel: CouponsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMyCouponsBinding.inflate(inflater, container, false)
        binding?.toolbar?.let { setupToolbar(it) }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The points flow is collected in the fragment's lifecycleScope and can emit after the view is
        // gone, so every view access goes through binding?.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getTitleView()?.text = getString(R.string.miriria_rewards_my_coupons)
        setupListeners()
        binding?.obvaToRewardsRvCoupon?.adapter = couponAdapter

        // Coming back to this screen reloads the list from the first page
        if (currentPage > initialPage) {
            currentPage = initialPage
            isRefreshing = true
        }

        // Drops items the adapter still holds from the previous view before the fresh load fills
        // it.
        couponAdapter.submitList(emptyList())

        if (authManager.isLoggedIn()) {
            lifecycleScope.launch {
                loadPlusRewards()
            }
        }

        lifecycleScope.launch {
            loadCoupons()
        }

    }

    /**
     * When createPlusRewardsFlow returns null, because there is no user or user id, nothing is
     * collected and the balance text keeps its layout value.
     */
    private fun loadPlusRewards() {
        val flow = createPlusRewardsFlow()
        flow?.let { stateFlow ->
            stateFlow.onEach { state ->
                handlePlusPointsState(state)
            }.launchIn(this.lifecycleScope)
        }
    }

    /**
     * The coupons collector runs in the view's lifecycle scope, so it stops with the view; the
     * previous one is cancelled before the new one starts.
     */
    private fun loadCoupons() {
        val flow = createCouponsFlow()
        couponsJob?.cancel()
        couponsJob = flow.onEach { state ->
            handleCouponsState(state)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleCouponsState(state: CouponsState) {
        when (state) {
            is CouponsState.Loading -> {
                // The shimmer only covers the first page; later pages show the progress bar that
                // loadMore makes visible.
                if (currentPage == 1) {
                    binding?.obvaToRewardShimmer?.obvaToRewardShimmer?.showShimmer()
                }
            }

            is CouponsState.Success -> {
                binding?.obvaToRewardShimmer?.obvaToRewardShimmer?.hideShimmer()
                binding?.obvaToRewardProgressBar?.visibility = INVISIBLE
                isLoadingNextPage = false

                // Resets the page after a refresh so totalPages is recomputed from the new total.
                if (isRefreshing) currentPage = 1
                if (currentPage == 1) {
                    totalPages = pageCount(state.myCoupons.total, pageSize)
                }

                // An empty later page leaves the rows already shown untouched; only an empty first
                // page switches to the no-data view.
                if (state.myCoupons.data.isNullOrEmpty()) {
                    if (currentPage == 1) {
                        couponAdapter.submitList(emptyList())
                        binding?.swipeRefreshLayout?.isRefreshing = false
                        binding?.obvaToRewardsRvCoupon?.visibility = GONE
                        binding?.obvaToRewardClNoData?.visibility = VISIBLE
                    }
                } else {
                    binding?.obvaToRewardsRvCoupon?.visibility = VISIBLE
                    binding?.obvaToRewardClNoData?.visibility = GONE
                    // A refresh replaces the whole list, while a normal page is appended to the
                    // rows already shown.
                    if (isRefreshing) {
                        currentPage = 1
                        couponAdapter.submitList(state.myCoupons.data)
                        binding?.swipeRefreshLayout?.isRefreshing = false
                    } else {
                        state.myCoupons.data?.let { couponAdapter.appendItems(it) }
                    }
                }
                isRefreshing = false

            }

            is CouponsState.Failure -> {
                // Read before the flags are cleared, so a failed next-page load can be told apart
                // from a failed first or refreshed load.
                val nextPageFailed = isLoadingNextPage
                binding?.apply {
                    obvaToRewardShimmer.obvaToRewardShimmer.hideShimmer()
                    obvaToRewardProgressBar.visibility = INVISIBLE
                    swipeRefreshLayout.isRefreshing = false
                    isLoadingNextPage = false
                    isRefreshing = false
                    if (currentPage == 1) {
                        obvaToRewardsRvCoupon.visibility = GONE
                        obvaToRewardClNoData.visibility = VISIBLE
                    }
                }
                isLoadingNextPage = false
                // Undoes loadMore's increment so the next scroll asks for the same page again; for
                // example, a failed page 3 sets currentPage back to 2.
                if (nextPageFailed) currentPage -= 1
            }

            is CouponsState.Idle -> {}
        }
    }

    /**
     * Loading and Idle change nothing. Failure shows 0 but leaves couponCount as it was.
     */
    private fun handlePlusPointsState(state: PlusPointsState) {
        when (state) {
            is PlusPointsState.Loading, is PlusPointsState.Idle -> {
            }

            is PlusPointsState.Success -> {
                couponCount = state.userProfile.userDetails.rewardPoints
                binding?.tvAvailablePoints?.text = state.userProfile.userDetails.rewardPoints.toString()
            }

            is PlusPointsState.Failure -> {
                binding?.tvAvailablePoints?.text = 0.toString()
            }
        }
    }

    /**
     * Needs the binding, so it must run after onCreateView. The grid's layout manager has to be a
     * GridLayoutManager, or the cast below throws.
     */
    fun setupListeners() {
        getBackButton()?.setOnClickListener {
            onBackClicked(it)
        }
        getCloseButton()?.setOnClickListener {
            onToolbarBackClicked(it)
        }
        binding?.btnEarnPoints?.setOnClickListener {
            onEarnPointsClicked(it)
        }
        binding?.btnPointsHistory?.setOnClickListener {
            onPointsHistoryClicked(it)
        }
        binding?.obvaToRewardsRvCoupon?.let { recyclerView ->
            val layoutManager: LayoutManager? = recyclerView.layoutManager
            recyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener(layoutManager as GridLayoutManager) {
                // Never reports the last page; the end is detected instead by loadMore comparing
                // currentPage with totalPages.
                override val isLastPage: Boolean
                    get() = isLastPageReached()

                override val isLoading: Boolean
                    get() = isLoadingCoupons()

                // For example, with totalPages 3 and currentPage 2, it sets currentPage to 3,
                // shows the progress bar and fetches page 3; once currentPage is 3, further
                // scrolls do nothing.
                override fun loadMore() {
                    if (getCurrentPage() < getTotalPages()) {
                        setLoadingNextPage(true)
                        setCurrentPage(getCurrentPage() + 1)
                        getBinding()?.obvaToRewardProgressBar?.visibility = VISIBLE
                        fetchCoupons()
                        // The points balance is reloaded along with every extra page.
                        loadPlusRewardsIfLoggedIn()
                    }
                }

            })
        }
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            onRefreshCoupons()
        }
    }

    private fun fetchCoupons() {
        lifecycleScope.launch {
            loadCoupons()
        }
    }

    private fun loadPlusRewardsIfLoggedIn() {
        if (authManager.isLoggedIn()) {
            lifecycleScope.launch {
                loadPlusRewards()
            }
        }
    }

    private fun getBinding() = binding

    private fun getCurrentPage() = currentPage

    private fun getTotalPages() = totalPages

    private fun isLoadingCoupons() = isLoadingNextPage

    private fun isLastPageReached() = false

    private fun setCurrentPage(i: Int) {
        currentPage = i
    }

    private fun setLoadingNextPage(loading: Boolean) {
        isLoadingNextPage = loading
    }

    private fun onToolbarBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onEarnPointsClicked(view: View) {
        if (authManager.isLoggedIn()) {
            findNavController().navigate(MyCouponsFragmentDirections.actionMyCouponsFragmentToEarnPoints())
        } else {
            activity?.let {
                navigateToLogin(
                    it, configManager, "Reward"
                )
            }
        }
    }

    private fun onPointsHistoryClicked(view: View) {
        if (authManager.isLoggedIn()) {
            findNavController().navigate(MyCouponsFragmentDirections.actionMyCouponsFragmentToPointsHistoryFragment())
        } else {
            activity?.let {
                navigateToLogin(
                    it, configManager, "Reward"
                )
            }
        }
    }

    /**
     * When the swipe layout is disabled, the spinner is just stopped. Otherwise the next-page flag
     * is cleared and loadCoupons cancels any page collector still running before it requests page
     * 1.
     */
    private fun onRefreshCoupons() {
        binding?.swipeRefreshLayout?.let { swipeRefreshLayout ->
            if (swipeRefreshLayout.isEnabled) {
                isLoadingNextPage = false
                isRefreshing = true
                lifecycleScope.launch {
                    loadCoupons()
                }
            } else {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Only unredeemed coupons open the detail dialog, which calls updateCouponCount back with the
     * coupon and whether it was redeemed.
     */
    private fun clickOnCouponItem(pointHistoryData: PointHistoryData) {
        if (!pointHistoryData.couponsDetails.isRedeemed) {
            CouponDetailDialog(
                pointHistoryData.couponsDetails,
                ::updateCouponCount
            ).show(parentFragmentManager, "TAG")
        }
    }

    /**
     * Subtracts the coupon's redemptionPoints only for a redeem action and never lets the balance
     * go below zero; for example, a balance of 50 and a cost of 80 shows 0.
     */
    private fun updateCouponCount(
        data: CouponData,
        fromDialogRedeemAction: Boolean,
    ) {
        if (fromDialogRedeemAction) {
            couponCount -= data.redemptionPoints
            if (couponCount <= 0) couponCount = 0
            binding?.tvAvailablePoints?.text = couponCount.toString()
        }
    }

    // A refresh always requests the first page
    private fun createCouponsFlow(): StateFlow<CouponsState> {
        // Otherwise the page in currentPage is requested, so loadMore must raise currentPage
        // before it calls fetchCoupons.
        return viewModel.getMyCoupons(CouponsListInput(if (!isRefreshing) currentPage else 1, pageSize))
    }

    /**
     * Returns null when getUser or its userId is null, so no profile request is made.
     */
    private fun createPlusRewardsFlow(): StateFlow<PlusPointsState>? {
        return userManager.getUser()?.userId?.let {
            viewModel.getUserDetails(
                it
            )
        }
    }
}
