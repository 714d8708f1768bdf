/*
 * Shows a paged list of users for the userId passed in arguments, collecting one FollowerViewModel
 * flow per page and appending each result to a UserListAdapter. The first page's total sets
 * pageCount, and the scroll listener then advances page and loads more until page reaches
 * pageCount. Pull-to-refresh cancels the running collection, clears the adapter and restarts from
 * page 1. Each successful page drops ids found in HashtagStore's blocked list and marks ids
 * already in AppState.tagListLiveData as followed. A follow tap sends a follow request and adds
 * the id to that same shared list, while a profile tap opens a deep-link intent that differs for
 * the logged-in user's own row.
 */
package app.profile

import app.profile.ui.UserListAdapter
import app.profile.ui.UserActionListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session.SessionConfig
import app.permission.AppState
import store.HashtagStore
import profilebinding.PlusSawProfileFollowerFragmentBinding
import dialog.LoadingDialog
import app.dto.ProfileParams
import app.dto.UserDetails
import app.dto.UserFollowReqDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.analytics2.prefixWithPackage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.pagination.LinearPaginationListener
import app.result4.UserFollowState
import app.feed.FeedViewModel
import settings.SettingsRepository
import com.telvora.R
import app.base2.ToastHelper
import uistate.UserFollowersState
import app.common.util.divideRoundingUp
import util.PasswordValidator
import profile.viewmodel.FollowerViewModel

class UserListFragment : Fragment(), UserActionListener {
    private lateinit var binding: PlusSawProfileFollowerFragmentBinding
    lateinit var userId: String

    lateinit var linerLayoutManager: LinearLayoutManager
    private var adapter: UserListAdapter? = null
    /**
     * Total page count, taken from the first page's response; while it is 0, loadMore's page <
     * pageCount check keeps further pages from loading.
     */
    private var pageCount = 0

    /**
     * Set when loadMore starts a request and cleared on Success or Failure; the scroll listener
     * reads it to avoid overlapping page loads.
     */
    private var isLoading = false
    /**
     * Set by refresh so that the Idle state no longer shows the shimmer while the pull-to-refresh
     * spinner is already visible.
     */
    private var isRefreshing = false

    private val viewModel: FollowerViewModel by viewModel<FollowerViewModel>()
    private val sessionManager: FeedViewModel by inject()
    private val pageSize = 10
    /**
     * A 1-based page number that is passed straight into the request built by
     * fetchUserFollowersFlow.
     */
    private var page = 1
    /**
     * The latest page collection; refresh cancels it before starting over.
     */
    private var usersJob: Job? = null

    val config: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    private val blockedUsers: Lazy<HashtagStore> =
        KoinJavaComponent.inject(HashtagStore::class.java)

    private val settingsRepository: SettingsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If arguments or the key is missing, toString on null produces the literal string "null"
        // as userId.
        userId = arguments?.getString("USER_ID").toString()
        arguments?.getInt("FOLLOWING_COUNT")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlusSawProfileFollowerFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // Starts loading page 1 as soon as the view exists, which is why setupRecyclerView must
        // run first so that results have an adapter to go into.
        usersJob = lifecycleScope.launch {
            fetchUserFollowersFlow().collect { handleUserFollowersState(it) }
        }
    }

    private fun setupRecyclerView() {
        adapter = UserListAdapter(viewLifecycleOwner)
        adapter?.setCurrentUser(sessionManager.getUserProfile())
        adapter?.setItemClickListener(this)
        linerLayoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        binding.recyclerView.let {
            it.layoutManager = linerLayoutManager
            it.adapter = adapter
            it.addOnScrollListener(object : LinearPaginationListener(linerLayoutManager) {
                // Always false; the end of the list is found instead by loadMore's check against
                // pageCount.
                override fun isLastPage() = false
                override fun isLoading() = this@UserListFragment.isLoading

                override fun onFirstVisibleItemChanged(firstCompletelyVisibleItemPosition: Int) {}

                override fun loadMore() {
                    // With pageCount 3, loadMore advances page from 1 to 2 and then to 3, and
                    // after that does nothing until refresh.
                    if (page < pageCount) {
                        // Set before the request so isLoading() suppresses repeat loadMore calls
                        // until a Success or Failure clears it.
                        isLoading = true
                        page++
                        binding.loadMoreProgress.visibility = View.VISIBLE
                        loadUsers()
                    }
                }
            })
        }
        binding.refreshLayout.setOnRefreshListener { refresh() }
    }

    private fun refresh() {
        // Clearing the rows and zeroing pageCount first removes stale items and disables loadMore
        // until the new page 1 arrives.
        adapter?.let {
            it.clearUsers()
            adapter?.notifyDataSetChanged()
            pageCount = 0
        }

        if (binding.refreshLayout.isEnabled) {
            // Cancelling the in-flight collection stops a late result for an old page from being
            // appended to the cleared list.
            usersJob?.cancel()
            isLoading = false
            isRefreshing = true
            page = 1
            usersJob = lifecycleScope.launch {
                fetchUserFollowersFlow().collect { handleUserFollowersState(it) }
            }
        }
    }

    private fun fetchUserFollowersFlow(): Flow<UserFollowersState> {

        // The offset receives the page number, not an item count: page 2 sends offset 2 with limit
        // 10.
        val profileParams = ProfileParams(userId = userId, limit = pageSize, offset = page)

        return viewModel.getUserFollower(profileParams)
    }

    private fun fetchUserFollowStatusFlow(userDetails: UserDetails): Flow<UserFollowState> {
        // This fragment only ever sends follow requests (isFollow = 1), never unfollow requests.
        val userFollowReqDto = UserFollowReqDto(
            isFollow = 1,
            followingId = userDetails.userId
        )
        return viewModel.getUserFollow(userFollowReqDto)
    }

    private fun loadUsers() {
        // Collects whatever page loadMore has already advanced to; on Failure,
        // handleUserFollowersState rolls page back.
        usersJob = lifecycleScope.launch {
            fetchUserFollowersFlow().collect { handleUserFollowersState(it) }
        }
    }

    private fun handleUserFollowersState(state: UserFollowersState) {
        when (state) {
            is UserFollowersState.Idle -> {
                // On page 1 the shimmer stands in for the list; on later pages loadMoreProgress
                // shows progress instead, so the shimmer is hidden.
                if (!isRefreshing) {
                    if (page == 1) {
                        binding.shimmerLayout.visibility = View.VISIBLE
                        binding.shimmerLayout.startShimmer()
                    } else {
                        binding.shimmerLayout.visibility = View.INVISIBLE
                        binding.shimmerLayout.stopShimmer()
                    }

                }
            }

            is UserFollowersState.Success -> {
                // Only the first page's total sets pageCount, and later responses keep that value
                // until refresh resets it.
                if (page == 1) {
                    val totalCount = state.userFollowers.total
                    pageCount = totalCount.divideRoundingUp(pageSize)
                }
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                binding.emptyLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                // Clearing isLoading here is what lets the scroll listener request the next page.
                isLoading = false
                binding.refreshLayout.isRefreshing = false
                binding.loadMoreProgress.visibility = View.INVISIBLE
                val data = state.userFollowers
                // The blocked ids are read from the store once per response.
                val blockedUserIds: List<String> =
                    blockedUsers.value.blockedUserIds

                data.listUsers?.let { listUsers ->
                    val users: MutableList<UserDetails> = listUsers.toMutableList()

                    // Drop blocked users and mark the ones already followed
                    var i = 0
                    // The index advances only when an item is kept, because removeAt shifts later
                    // items down: for ids [a, b, c] with b blocked, i stays at 1 after b is
                    // removed, and c is checked next.
                    while (i < users.size) {
                        val itemId = users[i].userId
                        if (blockedUserIds.contains(itemId)) {
                            users.removeAt(i)
                        } else {
                            // If the shared following list is null, no user is marked as followed,
                            // but each unblocked user is still kept.
                            val followingList = AppState.tagListLiveData.value
                            if (followingList != null) {
                                if (followingList.contains(itemId)) {
                                    users[i].isFollowing = true
                                }
                            }
                            i++
                        }
                    }

                    // Results are appended, not substituted, so a fresh list depends on refresh
                    // having called clearUsers first.
                    adapter?.addUsers(users)
                }
            }

            is UserFollowersState.Failure -> {
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                isLoading = false
                // Stepping back one page means the next loadMore retries the page that failed;
                // page 1 never drops below 1.
                if (page > 1) page--
                binding.refreshLayout.isRefreshing = false
                binding.loadMoreProgress.visibility = View.INVISIBLE
            }

            is UserFollowersState.Loading -> {}
        }
    }

    /**
     * Drives the loading dialog and the shared following state for a follow request made from one
     * row.
     */
    private fun handleUserFollowStatusResult(itemPosition : Int ,state: UserFollowState, followingUserId: String) {
        when (state) {
            is UserFollowState.Idle -> {
                // The dialog only appears while the fragment is attached to an activity.
                activity?.let { LoadingDialog.show(it) }
            }

            is UserFollowState.Success -> {
                LoadingDialog.hide()
                adapter?.setItemFollowed(itemPosition)
                ToastHelper.showShortToast(context, getString(R.string.well_done))
                // A copy is modified and then reassigned so LiveData observers get a new list;
                // setting value needs the main thread, which lifecycleScope.launch uses by
                // default.
                val progressingList = AppState.tagListLiveData.value?.toMutableList() ?: mutableListOf()
                progressingList.add(followingUserId)
                AppState.tagListLiveData.value = progressingList
                AppState.stringCache[followingUserId] = ""

            }

            is UserFollowState.Failure -> {
                LoadingDialog.hide()
            }

            is UserFollowState.Loading -> {}
        }
    }

    /**
     * The follow request is sent only when isUserLoggedIn is true; a null profile or a false flag
     * sends the user to login with the "Profile" source instead.
     */
    override fun onFollowClick(position: Int, userDetails: UserDetails) {
        val loggedInUser = sessionManager.getUserProfile()
        val loggedInUserId = loggedInUser?.isUserLoggedIn

        if(loggedInUserId == true){
            // This collection is not stored in usersJob, so refresh does not cancel a follow that
            // is already in progress.
            lifecycleScope.launch {
                fetchUserFollowStatusFlow(userDetails).collect {
                    handleUserFollowStatusResult(position, it, userDetails.userId)
                }
            }
        } else {
            activity?.let { PasswordValidator.redirectToLogin(it, config, "Profile") }
        }

    }

    override fun onProfileClick(position: Int, userDetails: UserDetails) {
        val loggedInUser = sessionManager.getUserProfile()
        val loggedInUserId = loggedInUser?.userId

        // Tapping the logged-in user's own row opens the own-profile action with the
        // my_profile_fragment extra; any other row opens the general profile-page action.
        if (loggedInUserId == userDetails.userId) {
            val deepLink = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val action = context?.getString(R.string.open_user_profile)
            // appContext is read from config only when the action string resolved, and that only
            // happens while the fragment has a context.
            val appContext = if (action != null) {
                config.value.configModel?.appContext
            } else null

            val databaseReference =
                deepLink.setData(Uri.parse(if (action != null) action.prefixWithPackage(appContext) else null))
                    .putExtra("USER_ID", userDetails.userId)
                    .putExtra("my_profile_fragment", true)
            // With no context attached, the safe call skips launching the intent.
            context?.startActivity(databaseReference)
        } else {
            val deepLink = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


            val action = context?.getString(R.string.open_profile_page)
            val appContext = if (action != null) {
                config.value.configModel?.appContext
            } else null

            val databaseReference =
                deepLink.setData(Uri.parse(if (action != null) action.prefixWithPackage(appContext) else null))
                    .putExtra("USER_ID", userDetails.userId)
            context?.startActivity(databaseReference)
        }
    }
}
