/*
 * Shows a paged, vertically scrolling list of users for the user id passed in the fragment
 * arguments, and lets the viewer open a profile or follow a user from a row. Each page comes from
 * a FollowingViewModel flow that is collected in lifecycleScope, and renderState turns the emitted
 * states into shimmer, progress bar and adapter updates. Paging state (currentPage, totalPages,
 * isLoading, isRefreshing, usersJob) is shared by the scroll listener, swipe refresh and
 * renderState. onCreate must read userId before onViewCreated requests the first page, and binding
 * is only valid once onCreateView has run.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.ToastHelper
import profilebinding.PlusSawProfileFollowingFragmentBinding
import app.common.util.divideRoundingUp
import util.PasswordValidator
import app.analytics2.prefixWithPackage
import dialog.LoadingDialog
import app.dto.ProfileParams
import app.dto.UserDetails
import app.dto.UserFollowReqDto
import app.pagination.LinearPaginationListener
import app.permission.AppState
import app.profile.ui.UserActionListener
import app.profile.ui.UserDetailsAdapter
import com.telvora.R
import app.result4.UserFollowState
import app.session.SessionConfig
import app.feed.FeedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import profile.viewmodel.FollowingViewModel
import uistate.UserFollowingsState

class UserListFragment2 : Fragment(), UserActionListener {

    /**
     * Set only from the first page's response, so while it is 0 the scroll listener's currentPage
     * < totalPages check blocks any further page loads.
     */
    private var totalPages = 0

    private var isLoading = false
    /**
     * Once refreshList sets this, Idle states stop showing the shimmer, and the swipe spinner
     * serves as the loading indicator instead.
     */
    private var isRefreshing = false
    private val pageSize = 10
    /**
     * One-based page number that requestUsers reads when it builds ProfileParams; loadMore raises
     * it before a request, and a Failure lowers it again.
     */
    private var currentPage = 1
    /**
     * Holds the latest page collection so refreshList can cancel it before clearing the list;
     * otherwise a late result could append old rows to the new list.
     */
    private var usersJob: Job? = null

    private lateinit var userId: String
    private val configProvider: Lazy<SessionConfig> = KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))
    private val session: FeedViewModel by inject()
     val viewModel: FollowingViewModel by viewModel()

    private lateinit var binding: PlusSawProfileFollowingFragmentBinding
    private var adapter: UserDetailsAdapter? = null
    private lateinit var linerLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, calling toString on the nullable value yields the text
        // "null", which then becomes the requested user id.
        userId = arguments?.getString("USER_ID").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = PlusSawProfileFollowingFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        usersJob = lifecycleScope.launch {
            requestUsers().collect { renderState(it) }
        }
    }

    private fun setupViews() {
        // This fragment is the adapter's UserActionListener, so row taps arrive in onProfileClick
        // and onFollowClick.
        adapter = UserDetailsAdapter(viewLifecycleOwner).apply {
            setItemClickListener(this@UserListFragment2)
        }

        linerLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        with(binding.userListRy) {
            layoutManager = linerLayoutManager
            adapter = this@UserListFragment2.adapter
            addOnScrollListener(object : LinearPaginationListener(linerLayoutManager) {
                // The end of the list is enforced by the currentPage < totalPages check in
                // loadMore rather than here.
                override fun isLastPage() = false

                override fun isLoading() = this@UserListFragment2.isLoading

                override fun loadMore() {
                    // For example, a total of 23 with pageSize 10 gives totalPages 3, so scrolling
                    // loads pages 2 and 3, and at page 3 nothing more is requested.
                    if (currentPage < totalPages) {
                        // This is set before the request starts so the scroll listener reports
                        // loading and does not ask again. A Success or Failure state clears it.
                        isLoading = true
                        // Incremented before loadNextPage because requestUsers reads currentPage
                        // at call time to choose the page.
                        ++currentPage
                        binding.pbbar2.visibility = View.VISIBLE
                        loadNextPage()
                    }
                }

                override fun onFirstVisibleItemChanged(firstVisibleItemPosition: Int) {}
            })
        }

        binding.layoutSwipeRefresh.setOnRefreshListener { refreshList() }
    }

    private fun refreshList() {
        // Resetting totalPages to 0 keeps loadMore inactive until the fresh first page arrives and
        // sets it again.
        if (adapter != null) {
            adapter?.clearItems()
            adapter?.notifyDataSetChanged()
            totalPages = 0
        }
        if (binding.layoutSwipeRefresh.isEnabled) {
            // The cancelled job will never emit Success or Failure, so isLoading is cleared here
            // by hand; otherwise paging would stay blocked.
            usersJob?.cancel()
            isLoading = false
            isRefreshing = true
            currentPage = 1
            usersJob = lifecycleScope.launch {
                requestUsers().collect { renderState(it) }
            }
        }
    }

    override fun onProfileClick(position: Int, userDetails: UserDetails) {
        // Tapping your own row opens the own-profile deep link with the my_profile_fragment extra;
        // any other row opens the general profile page.
        if (session.getUserProfile()?.userId == userDetails.userId) {
            val deepLinkIntent = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The link text comes from a string resource and is prefixed with the app context from
            // the session config before it is parsed into a Uri.
            val deepLink = context?.getString(R.string.open_user_profile)?.prefixWithPackage(configProvider.value.configModel?.appContext)
            deepLinkIntent.setData(Uri.parse(deepLink))
                .putExtra("USER_ID", userDetails.userId)
                .putExtra("my_profile_fragment", true)
            context?.startActivity(deepLinkIntent)
        } else {
            val deepLinkIntent = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val deepLink = context?.getString(R.string.open_profile_page)?.prefixWithPackage(configProvider.value.configModel?.appContext)
            deepLinkIntent.setData(Uri.parse(deepLink))
                .putExtra("USER_ID", userDetails.userId)
            context?.startActivity(deepLinkIntent)
        }
    }

    override fun onFollowClick(position: Int, userDetails: UserDetails) {
        // A viewer who is not logged in is sent to login instead of sending a follow request.
        if (session.getUserProfile()?.isUserLoggedIn == true) {
            lifecycleScope.launch {
                requestFollowStatus(userDetails).collect { handleFollowResult(position, it, userDetails.userId) }
            }
        } else {
            activity?.run {
                PasswordValidator.redirectToLogin(this, configProvider, "Profile")
            }
        }
    }

    /**
     * ProfileParams is built on each call, so the page requested is whatever currentPage holds at
     * that moment.
     */
    private fun requestUsers() : Flow<UserFollowingsState> = viewModel.getUserFollowings(profileParams = ProfileParams(userId, pageSize, currentPage))

    private fun loadNextPage(){
        // The new job replaces the stored one so that a later refresh can cancel this page load.
        usersJob = lifecycleScope.launch {
            requestUsers().collect { renderState(it) }
        }
    }

    private fun requestFollowStatus(userDetails: UserDetails) : Flow<UserFollowState> = viewModel.getUserFollow(UserFollowReqDto(1, userDetails.userId))

    private fun renderState(state: UserFollowingsState) {
        when (state) {
            is UserFollowingsState.Idle -> {
                // The shimmer appears only for the first page; later pages rely on the pbbar2
                // progress bar that loadMore shows.
                if (!isRefreshing) {
                    if (currentPage == 1){
                        binding.shimmerLayout.visibility = View.VISIBLE
                        binding.shimmerLayout.startShimmer()
                    } else {
                        binding.shimmerLayout.visibility = View.INVISIBLE
                        binding.shimmerLayout.stopShimmer()
                    }
                }
            }
            is UserFollowingsState.Success -> {
                if (currentPage == 1){
                    // Computed only on page 1 so that later pages cannot change it; for example,
                    // 23 users divided by 10 and rounded up gives 3.
                    totalPages = state.userFollowings.total.divideRoundingUp(pageSize)
                }

                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                binding.userListLayout.visibility = View.VISIBLE
                binding.userListRy.visibility = View.VISIBLE
                isLoading = false
                binding.layoutSwipeRefresh.isRefreshing = false
                binding.pbbar2.visibility = View.INVISIBLE
                // addItems appends, so pages build up in order; only refreshList empties the
                // adapter.
                state.userFollowings.listUsers.let { adapter?.addItems(it) }
            }
            is UserFollowingsState.Failure -> {
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                isLoading = false
                // Rolls back the increment from loadMore so the next scroll retries the same page:
                // if page 3 fails, currentPage returns to 2 and the next request asks for 3 again.
                if (currentPage > 1) currentPage--
                binding.layoutSwipeRefresh.isRefreshing = false
                binding.pbbar2.visibility = View.INVISIBLE
            }
            is UserFollowingsState.Loading -> {}
        }
    }

    private fun handleFollowResult(position: Int, state: UserFollowState, followedId : String) {
        when (state) {
            is UserFollowState.Idle -> {
                // Idle opens a blocking loading dialog, and both Success and Failure hide it.
                activity?.let { LoadingDialog.show(it) }
            }

            is UserFollowState.Success -> {
                LoadingDialog.hide()
                adapter?.markItemAsSeen(position)
                ToastHelper.showLongToast(context, getString(R.string.well_done))
                // The followed id is added to the shared list, which is created if it is empty,
                // and the list is then reassigned so that LiveData observers are notified. This
                // runs on the main thread, because lifecycleScope launches on Main, which setValue
                // requires.
                val list = (AppState.tagListLiveData.value as MutableList<String>?) ?: mutableListOf()
                list.add(followedId)
                AppState.tagListLiveData.value = list
                AppState.stringCache[followedId] = ""
            }

            is UserFollowState.Failure -> {
                LoadingDialog.hide()
            }

            is UserFollowState.Loading -> {}
        }
    }
}
