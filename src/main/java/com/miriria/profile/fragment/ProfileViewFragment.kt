/*
 * Shows one user's profile screen: a header with counts, bio and images, a paged grid of that
 * user's videos and, on the signed-in user's own profile, a tab of local drafts, plus follow,
 * block, report, message and navigation actions that mostly leave through deep-link intents.
 * onViewCreated first resolves userId through showNotFoundIfNeeded, builds both grids and then
 * starts the detail, current-user and video fetches. Each fetch collects a view model flow in
 * lifecycleScope and hands every emitted state to a matching handle method, which updates the
 * views and the fragment's fields. Paging state (currentPage, totalPages, isLoading, isRefreshing)
 * is shared by the scroll listener, pull-to-refresh and handleUserVideos, while userProfile and
 * isFollowing are shared by the follow and menu actions. binding must be inflated in onCreateView
 * before any of these methods run.
 */
package com.miriria.profile.fragment

import app.profile.ui.FeedAdapter2
import app.profile.ui.VideoAdapter
import analytics.AnalyticsCallback
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import api.codes.ApiErrorCode as StatusCode
import api.codes.ApiStatusCode
import args.ProfileViewFragmentArgs
import com.miriria.data.network.response.HttpException
import com.miriria.profile.viewstate.UserDetailParcelable
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.session.SessionConfig
import profilebinding.PlusSawProfileViewProfileBinding
import app.di.sdkProfileModule
import popup.ConfirmationPopup
import popup.AlertPopup
import app.permission.AppState
import app.analytics2.getBottomBarSelectedColor
import app.analytics2.prefixWithPackage
import app.common.util.getTextPrimaryColor
import extensions.roundedBackground
import helper.getHeaderBackground
import util.PasswordValidator
import app.common.util.divideRoundingUp
import com.facebook.drawee.backends.pipeline.Fresco
import kotlinx.coroutines.launch
import listener.DraftItemClickListener
import app.listener.VideoItemClickListener
import logging.Logger
import app.menu.MenuItemType
import app.dto.BlockUserReqDto
import app.dto.UserFollowReqDto
import app.dto.UserDetails
import app.dto.ProfileParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.pagination.GridPaginationListener
import profile.viewmodel.UserProfileViewModel
import repository.VideoRepository
import app.ui.report.ReportUserFragment
import com.telvora.R
import response.ErrorResponse
import app.result4.CommonResult
import app.result4.UserFollowState
import app.result4.UserProfileState
import session.AccountProvider
import session.SessionIdList
import session.UserSession
import navigation.VideoSource
import uistate.DraftVideoState
import followers.FollowersFollowingInfo
import uistate.UserVideosResult
import store.HashtagStore
import app.base2.ToastHelper
import tooltip.Tooltip
import media.MediaType
import app.ugc.UgcLayoutType
import app.client.model.VideoInfo
import draft.DraftVideo

/**
 * Acts as the item click listener for both grids: the video adapter and the draft adapter each
 * receive this fragment through setItemClickListener, so taps on grid items come back into the
 * override methods at the end of the class.
 */
class ProfileViewFragment : Fragment(), VideoItemClickListener, DraftItemClickListener {

    /**
     * Assigned only in onCreateView; any method that reads it earlier throws
     * UninitializedPropertyAccessException, which is why every view-touching method depends on the
     * view having been created.
     */
    private lateinit var binding: PlusSawProfileViewProfileBinding

    /**
     * Written twice in onViewCreated: setupVideoList stores the video grid's manager here, then
     * the draft grid's manager replaces it, so after onViewCreated this field holds the draft
     * list's manager while the pagination listener keeps the one it was built with.
     */
    private lateinit var layoutManager: GridLayoutManager
    private var videoAdapter: VideoAdapter? = null
    private var draftAdapter: FeedAdapter2? = null

    /**
     * Total number of video pages, set only when page 1 succeeds and reset to 0 by a refresh;
     * while it is 0, loadMore never fetches because currentPage is never below it.
     */
    private var totalPages = 0
    /**
     * Set to true by loadMore just before a page request and cleared by handleUserVideos on
     * success or failure; the pagination listener reads it through its isLoading override.
     */
    private var isLoading = false
    /**
     * True only during a pull-to-refresh; handleUserVideos skips the shimmer placeholders while it
     * is set, because the swipe spinner already shows progress.
     */
    private var isRefreshing = false

    /**
     * Filled in onCreate only when the configured callback really is an AnalyticsCallback;
     * otherwise it stays null and every analytics call below becomes a no-op through the safe
     * call.
     */
    private var analyticsCallback: AnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Initialized in onViewCreated from whether userId is in the store's blockedUserIds and
     * flipped after each successful block or unblock. When true, the follow button shows the
     * unblock label, the follow click opens the confirmation dialog and the more menu hides its
     * block entry.
     */
    private var isFollowing = false

    /**
     * Stays null until the own-profile follow button opens profile editing; from then on onResume
     * compares it with the session's user info to decide whether to reload.
     */
    private var userDetailInfo: UserDetailParcelable? = null
    /**
     * Rebuilt on each followers or following tap and sent as an intent extra.
     */
    private var followersFollowingInfo: FollowersFollowingInfo? = null

    /**
     * False from onViewCreated until onStart sets it. handleUserDetails shows and hides the
     * profile shimmer only while it is false, so reloads triggered from onResume do not flash the
     * shimmer again.
     */
    private var isStarted = false

    /**
     * Set once a profile lookup reports the user as missing; after that, an empty video result
     * keeps the no-video placeholder hidden so only the not-found dialog is shown.
     */
    private var isUserNotFound = false

    /**
     * Keeps the no-drafts popup to at most one showing per draft tab click; onDraftTabClick clears
     * it and handleDrafts sets it after showing the popup.
     */
    private var isConfirmShown = false

    /**
     * Written only by showNotFoundIfNeeded; requests substitute a fallback string when it is null.
     */
    private var userId: String? = null
    /**
     * Latest profile from handleUserDetails. handleFollow edits its follow flag and follower count
     * in place after a follow or unfollow succeeds.
     */
    private var userProfile: UserDetails? = null
    /**
     * Copy of the first profile loaded since the view was created; handleUserDetails rebinds the
     * header text only when a later profile differs from this one.
     */
    private var originalProfile: UserDetails? = null
    /**
     * True when the resolved userId equals the signed-in user's id; decides the draft tab, the
     * edit label, rewards, menus and which branch the follow and message buttons take.
     */
    private var isOwnProfile = false
    /**
     * Cached from the last header binding so openFollowersList can pass name and counts without
     * the full profile.
     */
    private var fullName: String? = null
    private var followerCount = 0
    private var followingCount = 0

    /**
     * 0 selects the followers list and 1 the following list; set by the two click handlers just
     * before openFollowersList reads it.
     */
    private var followTab: Int = 0

    /**
     * Resolved lazily from Koin on first access, which only works because the init block has
     * already loaded sdkProfileModule.
     */
    val profileRepository: UserProfileViewModel by viewModel()

    val sessionManager: UserSession by inject()

    /**
     * Pages are 1-based: initialPage is the first page requested, and handleUserVideos never steps
     * currentPage below it after a failure.
     */
    private val initialPage = 1
    private var currentPage = 1
    /**
     * Sent as the page size in every video request and used to derive totalPages from the total
     * count on page 1.
     */
    private val pageSize = 10

    /**
     * Used for refreshing the current user, deleting drafts and loading draft thumbnails; the
     * profile view model serves everything else.
     */
    private val videoRepository: VideoRepository by inject()

    /**
     * Resolved from Koin under the "config_module" qualifier when .value is first read, so
     * onCreate is the earliest point that touches it.
     */
    private val configLazy: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))
    /**
     * Holds the ids the signed-in user has blocked: onViewCreated reads them to set isFollowing
     * and handleBlockResult writes back the updated list.
     */
    val draftStoreLazy: Lazy<HashtagStore> = KoinJavaComponent.inject(HashtagStore::class.java)
    /**
     * Ids of users who have blocked the signed-in user; showNotFoundIfNeeded treats a match with
     * userId as a missing profile.
     */
    private val blockedByUsers: Lazy<SessionIdList> =
        KoinJavaComponent.inject(SessionIdList::class.java, named("blocked_by_users"))

    /**
     * 1 is the video tab and 2 the draft tab; onRefresh refreshes only tab 1 and onResume reloads
     * drafts only for tab 2.
     */
    private var currentTab = 1

    /**
     * Supplies appSettings flags: dmEnable controls the message button and rewards.enable the
     * rewards entry on the own profile.
     */
    val featureConfig: AccountProvider by inject()

    /**
     * Loads profileModule when the fragment is constructed, before the viewModel() delegate first
     * resolves the profile view model.
     */
    init {
        loadKoinModules(sdkProfileModule)
    }

    /**
     * The safe cast leaves analyticsCallback null when the configured object is of another type,
     * rather than throwing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (configLazy.value.configModel.getMiriRiaAnalyticsCallback() as? AnalyticsCallback)?.let {
            analyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fresco is initialized before the binding inflates so any Fresco views in the layout find
        // it ready; the hasBeenInitialized guard skips it when another screen has already done so,
        // and nothing happens when the fragment has no activity yet.
        activity?.application?.let {
            if (!Fresco.hasBeenInitialized()) Fresco.initialize(it)
        }

        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = PlusSawProfileViewProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dims the followers and posts areas to half opacity and disables them; on the own profile the
     * video container and both tabs are disabled as well, while layoutFollowing is left untouched.
     * isEnabled = false is what keeps these views from reacting, because setupClickListeners later
     * calls setOnClickListener, which marks a view clickable again. Called from onViewCreated for
     * every navigation mode except FULL_UGC.
     */
    fun disableActionButtons() {
        with(binding.layoutFollowers) {
            isEnabled = false
            isClickable = false
            alpha = 0.5f
        }

        with(binding.layoutPosts) {
            isEnabled = false
            isClickable = false
            alpha = 0.5f
        }

        if (isOwnProfile) {
            with(binding.obvaToProfileVideoContainer) {
                isEnabled = false
                isClickable = false
                alpha = 0.5f
                isClickable = false
            }
            with(binding.obvaToProfileTabVideo) {
                isClickable = false
                isEnabled = false
            }
            with(binding.obvaToProfileTabDraft) {
                isEnabled = false
                isClickable = false
            }

            binding.layTypeVideo.isClickable = false
        }
    }

    /**
     * Reloads after returning from another screen. When userDetailInfo is set, it is compared with
     * session info rebuilt into the same parcelable type; a difference triggers reloading the
     * current user and the details. Otherwise details are reloaded whenever isStarted is true, and
     * since onStart runs before onResume, that already holds on the first resume.
     */
    override fun onResume() {
        super.onResume()
        userDetailInfo?.let {
            val userInfo = sessionManager.userInfo
            val userDetail = UserDetailParcelable(
                fullName = userInfo?.fullName,
                userId = userInfo?.userId,
                profileImageUrl = userInfo?.profileImageUrl,
                userName = userInfo?.userName,
                email = ""
            )
            // && short-circuits, so showNotFoundIfNeeded (which re-resolves userId and may show
            // the not-found dialog) runs only when the saved info differs from the session.
            if (it != userDetail && !showNotFoundIfNeeded()) {
                fetchCurrentUser()
                fetchUserDetails()
            }
        } ?: run {
            if (isStarted) {
                fetchUserDetails()
            }
        }

        // Refreshes the draft list when the draft tab is active, so drafts posted or removed
        // elsewhere are reflected on return.
        if (isStarted && currentTab == 2) {
            loadDrafts()
        }
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    /**
     * Resets the per-view state first, because the fragment instance can outlive its view and keep
     * old values. userId must be resolved by showNotFoundIfNeeded before isOwnProfile or any fetch
     * reads it; when that check returns true the method ends early, leaving both grids unset and
     * no fetch started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isStarted = false
        originalProfile = null
        currentTab = 1

        // AppState.isSyncing selects between two presentations throughout the class: when false,
        // the posts label, a 3-column grid and the grid shimmer; when true, the videos label, a
        // visible back arrow, a 2-column grid and the list shimmer.
        if (!AppState.isSyncing) {
            binding.obvaToProfileTabVideo.text = getString(R.string.miriria_profile_posts)
        } else {
            binding.obvaToProfileTabVideo.text = getString(R.string.miriria_profile_videos)
            binding.imgBack.setImageResource(R.drawable.ic_back)
            binding.imgBack.alpha = 1.0f
        }

        if (showNotFoundIfNeeded()) {
            return
        }

        // Paging starts over at page 1 whenever the view is recreated.
        currentPage = initialPage
        setupVideoList()

        firebaseAnalytics = configLazy.value.configModel.firebaseAnalytics
        binding.appBarLayout.background = getHeaderBackground(requireContext())
        binding.layoutProfileHeader.background = getHeaderBackground(requireContext())
        binding.obvaToProfileTabVideo.background = requireContext().roundedBackground(50f)
        binding.obvaToProfileTabVideo.background = requireContext().roundedBackground(50f)
        // Both ids come as strings, so a profile opened for the signed-in user's own id is treated
        // as the own profile even when reached from another screen.
        isOwnProfile = userId == sessionManager.userInfo?.userId
        if (!isOwnProfile) {
            binding.obvaToProfileTabDraft.visibility = View.GONE
            // Only other users' profiles read the block list; the own profile keeps the default
            // false.
            isFollowing = draftStoreLazy.value.blockedUserIds.contains(userId)
        } else {
            binding.obvaToProfileTabDraft.visibility = View.VISIBLE
        }

        // Color.parseColor throws IllegalArgumentException if the configured color string cannot
        // be parsed, so the theme helper must return a valid color.
        DrawableCompat.setTint(
            binding.imageNoVideo.drawable,
            Color.parseColor(requireContext().getTextPrimaryColor())
        )

        binding.message.visibility =
            if (featureConfig.appSettings.dmEnable) View.VISIBLE else View.GONE

        if (isOwnProfile) {
            // The navigation mode decides the back button: FULL_UGC hides it and shows the
            // notification bell only when the custom menu has the CUSTOMISED key; TOP_BAR shows it
            // and dims the actions; any other mode shows it only without a bottom bar and also
            // dims the actions.
            when (PasswordValidator.getNavMenuMode(featureConfig.appSettings, configLazy.value.configModel, sessionManager)) {
                UgcLayoutType.FULL_UGC -> {
                    setBackButtonVisible(isVisible = false)
                    val menuList = configLazy.value.configModel.customNavigationMenu
                    binding.imgNotification.visibility =
                        if (menuList.containsKey(MenuItemType.CUSTOMISED.name)) View.VISIBLE
                        else View.GONE
                }

                UgcLayoutType.TOP_BAR -> {
                    setBackButtonVisible(isVisible = true)
                    disableActionButtons()
                }

                else -> {
                    if (!configLazy.value.configModel.isBottomBarEnable) {
                        setBackButtonVisible(isVisible = true)
                    }
                    disableActionButtons()
                }
            }
        } else {
            setBackButtonVisible(true)
        }

        setupVideoList()

        // The draft adapter reports taps back to this fragment through the draft listener
        // overrides.
        draftAdapter = FeedAdapter2().apply {
            setItemClickListener(this@ProfileViewFragment)
        }

        // Uses the same column rule as the video grid, for example 3 columns when
        // AppState.isSyncing is false.
        layoutManager = if (!AppState.isSyncing) {
            GridLayoutManager(context, 3)
        } else {
            GridLayoutManager(context, 2)
        }
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding.obvaToProfileDraftRecyclerView.layoutManager = layoutManager
        binding.obvaToProfileDraftRecyclerView.adapter = draftAdapter

        // Listeners are attached before the fetches start, so any result that arrives can already
        // be interacted with.
        setupClickListeners()

        // Each call launches its own coroutine, so the three requests run independently and their
        // handlers may run in any order.
        fetchCurrentUser()
        fetchUserDetails()
        fetchUserVideos()
    }

    /**
     * follow 1 shows the following label, and any other value shows follow.
     */
    fun updateFollowButton() {
        // The blocked case wins over the follow state: when isFollowing is true the button shows
        // the unblock label and the video container is hidden, and imgMore is left as it was.
        if (isFollowing) {
            binding.tvFollow.text = resources.getString(R.string.miriria_profile_unblock)
            binding.obvaToProfileVideoContainer.visibility = View.GONE
        } else {
            if (userProfile?.follow == 1) {
                binding.tvFollow.text = resources.getString(R.string.miriria_profile_following)
            } else {
                binding.tvFollow.text = resources.getString(R.string.miriria_profile_follow)
            }
            binding.obvaToProfileVideoContainer.visibility = View.VISIBLE
            binding.imgMore.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a modal tooltip below the tapped image using the video_tooltip layout; if the
     * fragment is detached, context is null and nothing is shown.
     */
    override fun onInactiveImageClick(anchorView: ImageView, text: Int) {
        val tooltip = context?.let {
            Tooltip.Builder(it)
                .anchorView(anchorView)
                .gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(true)
                .dismissOnInsideTouch(false)
                .modal(true)
                .arrowHeight(20f)
                .arrowWidth(30f)
                .contentView(R.layout.video_tooltip)
                .focusable(true)
                .build()
        }

        tooltip?.show()
    }

    /**
     * Every handler is bound by function reference, so each receives the tapped View; the app bar
     * listener forwards each offset change to onOffsetChanged.
     */
    fun setupClickListeners() {
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onOffsetChanged(appBarLayout, verticalOffset)
            }
        )
        binding.layoutFollowers.setOnClickListener(::onFollowersClick)
        binding.layoutFollowing.setOnClickListener(::onFollowingClick)
        binding.imgMore.setOnClickListener(::onMoreImageClick)
        binding.imgToolbarMore.setOnClickListener(::onMoreClick)
        binding.tvFollow.setOnClickListener(::onFollowClick)
        binding.message.setOnClickListener(::onMessageClick)
        binding.imgBack.setOnClickListener(::onBackClick)
        binding.obvaToProfileTabDraft.setOnClickListener(::onDraftTabClick)
        binding.obvaToProfileTabVideo.setOnClickListener(::onVideoTabClick)
        binding.obvaToProfileClRewards.setOnClickListener(::onRewardsClick)
        binding.imgNotification.setOnClickListener(::onNotificationClick)
    }

    /**
     * Does nothing until the profile has loaded. The own profile opens profile editing and stores
     * the snapshot in userDetailInfo so onResume can detect edits on return; a signed-in visitor
     * either confirms an unblock (when isFollowing) or toggles follow; a guest is sent to login.
     */
    private fun onFollowClick(view: View) {
        val profile = userProfile ?: return
        if (isOwnProfile) {
            userDetailInfo = UserDetailParcelable(
                profile.fullName,
                profile.userId,
                profile.description,
                profile.profileImageUrl,
                profile.userName,
                profile.businessId,
                profile.email
            )
            // FLAG_ACTIVITY_NEW_TASK lets the deep link start from a context that may not be an
            // activity; the scheme string is prefixed with the app package before parsing.
            val bottomBarIntent = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        context?.getString(R.string.plus_saw_presentation_scheme_my_profile)
                            ?.prefixWithPackage(configLazy.value.configModel?.appContext)
                    )
                ).putExtra("my_profile_to", "edit_profile")
                .putExtra("user_info", userDetailInfo)
            context?.startActivity(bottomBarIntent)
        } else if (sessionManager.userInfo?.isLoggedIn == true) {
            // isFollowing true means the profile is in the block list, so the tap offers to
            // unblock instead of following.
            if (isFollowing) showFollowDialog() else followUser()
        } else {
            activity?.let {
                PasswordValidator.redirectToLogin(it, configLazy, "Profile")
            }
        }
    }

    /**
     * Both signed-in branches open the same messaging deep link: the own profile passes only
     * isLoggedByMe, while another user's profile passes that user's name, id and full name for the
     * conversation. Guests are sent to login.
     */
    private fun onMessageClick(view: View) {
        val profile = userProfile ?: return
        if (isOwnProfile) {
            val messageIntent = Intent(Intent.ACTION_VIEW)
                .setData(
                    Uri.parse(
                        getString(R.string.plus_saw_presentation_scheme_profile_dm)
                            .prefixWithPackage(configLazy.value.configModel.appContext)
                    )
                )
                .putExtra("isLoggedByMe", isOwnProfile)
            context?.startActivity(messageIntent)
        } else if (sessionManager.userInfo?.isLoggedIn == true) {
            val messageIntent = Intent(Intent.ACTION_VIEW)
                .setData(
                    Uri.parse(
                        getString(R.string.plus_saw_presentation_scheme_profile_dm)
                            .prefixWithPackage(configLazy.value.configModel.appContext)
                    )
                )
                .putExtra("user_name", profile.userName)
                .putExtra("USER_ID", profile.userId)
                .putExtra("user_full_name", profile.fullName)
            context?.startActivity(messageIntent)
        } else {
            activity?.let {
                PasswordValidator.redirectToLogin(it, configLazy, "Profile")
            }
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Returns early until the profile has loaded. Highlights the draft tab, shows the draft grid,
     * clears isConfirmShown so the no-drafts popup can appear once more, resets currentPage to 1
     * and reloads drafts.
     */
    private fun onDraftTabClick(view: View) {
        with(binding) {
            userProfile ?: return
            isConfirmShown = false
            obvaToProfileTabDraft.background = requireContext().roundedBackground(50f)
            obvaToProfileTabDraft.setTextColor(
                Color.parseColor(
                    requireContext().getBottomBarSelectedColor()
                )
            )
            obvaToProfileTabVideo.setBackgroundResource(0)
            obvaToProfileTabVideo.setTextColor(Color.parseColor(requireContext().getTextPrimaryColor()))
            obvaToProfileDraftRecyclerView.visibility = View.VISIBLE
            obvaToProfileVideoRecyclerView.visibility = View.GONE
            currentPage = 1
            currentTab = 2

            loadDrafts()
        }
    }

    /**
     * Only switches views and highlight; it does not fetch. The no-video placeholder follows the
     * adapter's current item count, for example hidden when 12 videos are already loaded.
     */
    private fun onVideoTabClick(view: View) {
        with(binding) {
            userProfile ?: return
            obvaToProfileTabVideo.background = requireContext().roundedBackground(50f)
            obvaToProfileTabVideo.setTextColor(
                Color.parseColor(
                    requireContext().getBottomBarSelectedColor()
                )
            )
            obvaToProfileTabDraft.setBackgroundResource(0)
            obvaToProfileTabDraft.setTextColor(Color.parseColor(requireContext().getTextPrimaryColor()))
            obvaToProfileVideoRecyclerView.visibility = View.VISIBLE
            obvaToProfileDraftRecyclerView.visibility = View.GONE
            obvaToProfileDraftRecyclerView.visibility = View.GONE
            obvaToProfileVideoRecyclerView.visibility = View.VISIBLE
            currentTab = 1

            val totalItem = videoAdapter?.itemCount ?: 0
            if (totalItem > 0) {
                tvNoVideo.visibility = View.GONE
                imageNoVideo.visibility = View.GONE
            } else {
                tvNoVideo.visibility = View.VISIBLE
                imageNoVideo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the rewards deep link once the profile has loaded; no extras are passed.
     */
    private fun onRewardsClick(view: View) {
        userProfile ?: return
        val messageIntent = Intent(Intent.ACTION_VIEW)
            .setData(
                Uri.parse(
                    getString(R.string.plus_saw_presentation_scheme_rewards).prefixWithPackage(
                        configLazy.value.configModel.appContext
                    )
                )
            )
        context?.startActivity(messageIntent)
    }

    private fun onNotificationClick(view: View) {
        userProfile ?: return
        val messageIntent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                Uri.parse(
                    context?.getString(R.string.plus_saw_presentation_scheme_notification)
                        ?.prefixWithPackage(configLazy.value.configModel.appContext)
                )
            )
        context?.startActivity(messageIntent)
    }

    /**
     * The own profile opens its menu screen through the my-profile deep link with the "more"
     * destination; another user's profile shows the block and report tooltip anchored to the
     * toolbar icon.
     */
    private fun onMoreClick(view: View) {
        userProfile ?: return
        if (isOwnProfile) {
            val menuIntent = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        context?.getString(R.string.plus_saw_presentation_scheme_my_profile)
                            ?.prefixWithPackage(configLazy.value.configModel?.appContext)
                    )
                )
                .putExtra("my_profile_to", "more")
            context?.startActivity(menuIntent)
        } else {
            showMoreMenu(binding.imgToolbarMore)
        }
    }

    /**
     * Same as onMoreClick except that another user's menu is anchored to the header's more icon
     * instead of the toolbar one.
     */
    private fun onMoreImageClick(view: View) {
        userProfile ?: return
        if (isOwnProfile) {
            val menuIntent = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        context?.getString(R.string.plus_saw_presentation_scheme_my_profile)
                            ?.prefixWithPackage(configLazy.value.configModel?.appContext)
                    )
                )
                .putExtra("my_profile_to", "more")
            context?.startActivity(menuIntent)
        } else {
            showMoreMenu(binding.imgMore)
        }
    }

    // Shows the collapsed toolbar user info once the app bar is scrolled far enough
    private fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Offsets are zero or negative while collapsing: -600 shows the toolbar user info and -400
        // hides it, while exactly -520 matches neither check and keeps the current visibility.
        if (verticalOffset < -520) {
            binding.layoutToolbarUser.visibility = View.VISIBLE
        }
        if (verticalOffset > -520) {
            binding.layoutToolbarUser.visibility = View.GONE
        }
    }

    /**
     * Signed-in users open the followers list with followTab 0; guests are sent to login.
     */
    private fun onFollowersClick(view: View) {
        userProfile ?: return
        if (sessionManager.userInfo?.isLoggedIn == true) {
            followTab = 0
            openFollowersList()
        } else {
            activity?.let {
                PasswordValidator.redirectToLogin(it, configLazy, "Profile")
            }
        }
    }

    /**
     * Same as onFollowersClick but selects the following list with followTab 1.
     */
    private fun onFollowingClick(view: View) {
        userProfile ?: return
        if (sessionManager.userInfo?.isLoggedIn == true) {
            followTab = 1
            openFollowersList()
        } else {
            activity?.let {
                PasswordValidator.redirectToLogin(it, configLazy, "Profile")
            }
        }
    }

    /**
     * Handles the block entry of the more menu: a signed-in user gets the confirmation dialog, a
     * guest goes to login, and the tooltip is dismissed in both cases.
     */
    private fun onTooltipFollowClick(
        tooltip: Tooltip,
        view: View
    ) {
        if (sessionManager.userInfo?.isLoggedIn == true) showFollowDialog() else activity?.let {
            PasswordValidator.redirectToLogin(it, configLazy, "Profile")
        }
        tooltip.dismiss()
    }

    /**
     * Opens the report dialog for the viewed user with the signed-in user's id; if userId is null
     * no dialog is created. The tooltip is dismissed whether or not anything was shown.
     */
    private fun onTooltipDialogClick(
        tooltip: Tooltip,
        view: View
    ) {
        if (sessionManager.userInfo?.isLoggedIn == true) {
            val dialogFragment = userId?.let {
                ReportUserFragment(
                    it,
                    sessionManager.userInfo?.userId ?: ""
                )
            }
            activity?.supportFragmentManager?.let { fragmentManager ->
                dialogFragment?.show(fragmentManager, "TAG")
            }
        } else {
            activity?.let {
                PasswordValidator.redirectToLogin(it, configLazy, "Profile")
            }
        }
        tooltip.dismiss()
    }

    /**
     * Passes the cached name and counts, not a fresh fetch, so the list screen shows the values
     * from the last header binding.
     */
    fun openFollowersList() {
        followersFollowingInfo = FollowersFollowingInfo(
            userId,
            followTab,
            fullName,
            followerCount,
            followingCount
        )
        val menuIntent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                Uri.parse(
                    context?.getString(R.string.plus_saw_presentation_scheme_my_profile)
                        ?.prefixWithPackage(configLazy.value.configModel?.appContext)
                )
            )
            .putExtra("my_profile_to", "followers_following")
            .putExtra("followers_following_info", followersFollowingInfo)
        context?.startActivity(menuIntent)
    }

    /**
     * Creates a new video adapter on each call, so any items held by the previous adapter are
     * dropped; the refresh listener is attached here as well.
     */
    fun setupVideoList() {
        videoAdapter = VideoAdapter().apply {
            setItemClickListener(this@ProfileViewFragment)
        }

        val layoutManager = if (!AppState.isSyncing) {
            GridLayoutManager(context, 3)
        } else {
            GridLayoutManager(context, 2)
        }

        this.layoutManager = layoutManager
        layoutManager.orientation = GridLayoutManager.VERTICAL

        binding.obvaToProfileVideoRecyclerView.layoutManager = layoutManager
        binding.obvaToProfileVideoRecyclerView.adapter = videoAdapter

        // isLastPage is always false, so the only check against fetching past the end is
        // currentPage < totalPages in loadMore.
        binding.obvaToProfileVideoRecyclerView.addOnScrollListener(object : GridPaginationListener(layoutManager) {
            override fun loadMore() {
                // With totalPages 3, scrolling to the end fetches page 2 and then page 3, after
                // which this check stops further requests.
                if (currentPage < totalPages) {
                    // isLoading is set before the request so the listener does not trigger
                    // loadMore again while the page is in flight.
                    this@ProfileViewFragment.isLoading = true
                    currentPage += 1
                    binding.progressLoadMore.visibility = View.VISIBLE
                    fetchUserVideos()
                }
            }

            override val isLastPage: Boolean
                get() = false

            override val isLoading: Boolean
                get() = this@ProfileViewFragment.isLoading
        })

        binding.swipeRefreshLayout.setOnRefreshListener(::onRefresh)
    }

    /**
     * On the video tab, clears the list and paging state and requests page 1 again with
     * isRefreshing set so the shimmer stays hidden. On the draft tab nothing is refreshed and the
     * spinner is simply stopped.
     */
    private fun onRefresh() {
        if (currentTab == 1) {
            videoAdapter?.let {
                it.clearItems()
                videoAdapter?.notifyDataSetChanged()
                totalPages = 0
            }
            if (binding.swipeRefreshLayout.isEnabled) {
                isLoading = false
                isRefreshing = true
                currentPage = 1
                fetchUserVideos()
            }
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Builds a modal tooltip from profile_more_tooltip holding a block entry and a report entry;
     * the block entry is hidden when isFollowing is true, since that profile is already blocked
     * and is unblocked from the follow button instead.
     */
    fun showMoreMenu(view: ImageView) {
        val tooltip = Tooltip.Builder(requireContext())
            .anchorView(view)
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .dismissOnInsideTouch(false)
            .modal(true)
            .arrowHeight(20f)
            .arrowWidth(30f)
            .contentView(R.layout.profile_more_tooltip)
            .focusable(true)
            .build()

        val followTextView = tooltip.findViewById(R.id.tv_block) as TextView
        val messageTextView = tooltip.findViewById(R.id.tv_report) as TextView

        followTextView.visibility = if (isFollowing) View.GONE else View.VISIBLE

        followTextView.setOnClickListener {
            onTooltipFollowClick(tooltip, it)
        }

        messageTextView.setOnClickListener {
            onTooltipDialogClick(tooltip, it)
        }

        tooltip.show()
    }

    /**
     * The dialog text is prefix + userName + suffix, then a newline and the explanation, with
     * block or unblock wording picked by isFollowing. Confirming calls toggleFollow(!isFollowing):
     * with isFollowing false, that sends a block request.
     */
    fun showFollowDialog() {
        val descTextBuilder = StringBuilder()
        if (!isFollowing) descTextBuilder.append(resources.getString(R.string.block_user_prefix)) else descTextBuilder.append(
            resources.getString(R.string.unblock_user_prefix)
        )
        userProfile?.let {
            descTextBuilder.append(it.userName)
        }
        descTextBuilder.append(resources.getString(R.string.question_suffix))

        // popup.ConfirmationPopup shows one text: the question and the explanation go together.
        val dialog = ConfirmationPopup(
            "",
            descTextBuilder.toString() + "\n" + resources.getString(
                if (!isFollowing) {
                    R.string.miriria_profile_block_msg
                } else {
                    R.string.miriria_profile_unblock_msg
                }
            ).toString(),
            true,
            true,
            "Profile",
            "NA",
            "confirmation popup"
        )
        dialog.setConfirmText(
            resources.getString(
                if (!isFollowing) R.string.miriria_profile_block else R.string.miriria_profile_unblock_confirm
            )
        )
        dialog.setCancelText(resources.getString(R.string.miriria_common_cancel))
        dialog.isCancelable = true
        dialog.setConfirmListener(object : ConfirmationPopup.ConfirmListener {
            override fun onClick() {
                toggleFollow(!isFollowing)
                dialog.dismiss()
            }
        })
        dialog.setCancelListener(object : ConfirmationPopup.CancelListener {
            override fun onClick() {
                dialog.dismiss()
            }
        })
        dialog.show(parentFragmentManager, "Tag")
    }

    /**
     * getBlockFlow returns null when userId is null, in which case nothing is collected and no
     * request is made.
     */
    private fun toggleFollow(follow: Boolean) {
        lifecycleScope.launch {
            getBlockFlow(follow)?.collect { handleBlockResult(it, follow) }
        }
    }

    /**
     * lifecycleScope is the fragment's scope, cancelled when the fragment is destroyed rather than
     * when its view is; this applies to every launch in the class.
     */
    private fun fetchCurrentUser() {
        lifecycleScope.launch {
            videoRepository.refreshCurrentUser()
        }
    }

    /**
     * Every emitted state, including loading, reaches handleUserDetails in order.
     */
    private fun fetchUserDetails() {
        lifecycleScope.launch {
            getUserDetailsFlow().collect { handleUserDetails(it) }
        }
    }

    private fun fetchUserVideos() {
        lifecycleScope.launch {
            getUserVideosFlow().collect { handleUserVideos(it) }
        }
    }

    private fun loadDrafts() {
        lifecycleScope.launch {
            getDraftsFlow().collect { handleDrafts(it) }
        }
    }

    private fun followUser() {
        lifecycleScope.launch {
            getFollowFlow().collect { handleFollow(it) }
        }
    }

    /**
     * The boolean is sent as-is: true blocks the user and false unblocks.
     */
    private fun getBlockFlow(block: Boolean) =
        userId?.let { profileRepository.blockUser(BlockUserReqDto(it, block)) }

    /**
     * Drafts belong to the signed-in user, so no userId is passed.
     */
    private fun getDraftsFlow() = profileRepository.getDraftVideo()

    private fun getUserDetailsFlow() = profileRepository.getUserDetails(userId ?: "")

    /**
     * Sends 1 (follow) when follow is 0 and 0 (unfollow) for any other value.
     */
    private fun getFollowFlow() = profileRepository.getUserFollow(
        UserFollowReqDto(if (userProfile?.follow == 0) 1 else 0, userProfile?.userId)
    )

    /**
     * currentPage is read when the flow is created, so callers must update it before calling
     * fetchUserVideos.
     */
    private fun getUserVideosFlow() =
        profileRepository.getUserVideo(ProfileParams(userId ?: "", pageSize, currentPage))

    /**
     * Passing resources gives the drawable the display density of this screen.
     */
    private fun bitmapToDrawable(bitmap: Bitmap): Drawable = BitmapDrawable(resources, bitmap)

    /**
     * On success, copies the stored block list, adds or removes userId, flips isFollowing,
     * refreshes the button and saves the list in a separate coroutine. add appends even when the
     * id is already present, and remove drops only its first occurrence. Failures are logged and
     * shown as a generic error toast; other states are ignored.
     */
    private fun handleBlockResult(result: CommonResult, block: Boolean) {
        when (result) {
            is CommonResult.Success -> {
                val blockedIds = draftStoreLazy.value.blockedUserIds.toMutableList()
                if (block) {
                    userId?.let { blockedIds.add(it) }
                    ToastHelper.showShortToast(context, getString(R.string.miriria_profile_blocked_msg))
                } else {
                    blockedIds.remove(userId)
                    ToastHelper.showShortToast(context, getString(R.string.miriria_profile_unblocked_msg))
                }
                isFollowing = !isFollowing
                updateFollowButton()
                lifecycleScope.launch {
                    draftStoreLazy.value.saveBlockedUserIds(blockedIds)
                }
            }

            is CommonResult.Failure -> {
                Logger.e(result.throwable)
                ToastHelper.showShortToast(context, getString(R.string.miriria_common_error_msg))
            }

            else -> Unit
        }
    }

    /**
     * Only Success is handled. Hides whichever shimmer the current presentation uses and shows the
     * draft grid; an empty result still clears the adapter, shows the placeholder and, once per
     * tab click, offers a popup whose confirm button switches to the video tab through
     * performClick.
     */
    private fun handleDrafts(state: DraftVideoState) {
        if (state !is DraftVideoState.Success) return
        if (!AppState.isSyncing) {
            binding.shimmerVideoGrid.visibility = View.GONE
            binding.shimmerVideoGrid.stopShimmer()
        } else {
            binding.shimmerVideoList.visibility = View.GONE
            binding.shimmerVideoList.stopShimmer()
        }
        binding.obvaToProfileDraftRecyclerView.visibility = View.VISIBLE
        binding.progressLoadMore.visibility = View.INVISIBLE
        if (state.draftVideo.isNotEmpty()) {
            draftAdapter?.setItems(state.draftVideo)
            binding.obvaToProfileDraftRecyclerView.visibility = View.VISIBLE
            binding.tvNoVideo.visibility = View.GONE
            binding.imageNoVideo.visibility = View.GONE
        } else {
            draftAdapter?.setItems(state.draftVideo)
            binding.tvNoVideo.visibility = View.VISIBLE
            binding.imageNoVideo.visibility = View.VISIBLE
            if (!isConfirmShown) {
                val dialog = ConfirmationPopup(
                    "",
                    resources.getString(R.string.miriria_profile_no_drafts),
                    true,
                    false,
                    "Profile",
                    "NA",
                    "confirmation popup"
                )
                dialog.setCancelText(resources.getString(R.string.miriria_common_cancel))
                dialog.setConfirmText(resources.getString(R.string.miriria_profile_video_create))
                dialog.isCancelable = false
                dialog.setConfirmListener(object : ConfirmationPopup.ConfirmListener {
                    override fun onClick() {
                        dialog.dismiss()
                        binding.obvaToProfileTabVideo.performClick()
                    }
                })
                dialog.setCancelListener(object : ConfirmationPopup.CancelListener {
                    override fun onClick() {
                        dialog.dismiss()
                    }
                })
                activity?.supportFragmentManager?.let {
                    dialog.show(it, "TAG")
                }
                isConfirmShown = true
            }
        }
    }

    /**
     * Idle and Loading show the profile shimmer only before onStart. Success reveals the header
     * and stores the profile, but the response's own status code still decides whether the user
     * exists. Failure sends a 401 to login and shows the not-found dialog for a USER_NOT_FOUND
     * error body; any other error leaves the screen unchanged.
     */
    private fun handleUserDetails(state: UserProfileState) {
        when (state) {
            is UserProfileState.Idle, is UserProfileState.Loading -> {
                if (!isStarted) {
                    binding.shimmerProfile.visibility = View.VISIBLE
                }
            }

            is UserProfileState.Success -> {
                binding.appBarLayout.visibility = View.VISIBLE
                binding.layoutProfileInfo.visibility = View.VISIBLE
                binding.tvBio.visibility = View.VISIBLE
                binding.shimmerProfile.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.VISIBLE
                userProfile = state.userProfile.userDetails
                // A successful response can still report a missing user; any code other than
                // DATA_FOUND leads to the not-found branch below.
                if (state.userProfile.statusCode == StatusCode.DATA_FOUND.code) {
                    if (isOwnProfile) {
                        binding.imgMore.visibility = View.VISIBLE
                        binding.imgToolbarMore.visibility = View.VISIBLE
                        binding.tvFollow.text = resources.getString(R.string.miriria_profile_edit)
                        binding.obvaToProfileClRewards.visibility =
                            if (featureConfig.appSettings.rewards.enable) View.VISIBLE else View.GONE
                        // A null or zero point count takes the else branch, which hides the number
                        // and applies the horizontal padding on all four sides.
                        if ((userProfile?.rewardPoints ?: 0) > 0) {
                            binding.obvaToProfileTvRewardsPoint.text = userProfile?.rewardPoints.toString()
                            binding.obvaToProfileTvRewardsPoint.visibility = View.VISIBLE
                            val horizontalPadding =
                                resources.getDimension(R.dimen.profile_rewards_padding_horizontal).toInt()
                            val verticalPadding =
                                resources.getDimension(R.dimen.profile_rewards_padding_vertical).toInt()
                            binding.obvaToProfileClRewards.setPadding(
                                horizontalPadding,
                                verticalPadding,
                                horizontalPadding,
                                verticalPadding
                            )
                        } else {
                            val padding = resources.getDimension(R.dimen.profile_rewards_padding_horizontal).toInt()
                            binding.obvaToProfileClRewards.setPadding(padding, padding, padding, padding)
                            binding.obvaToProfileTvRewardsPoint.visibility = View.GONE
                        }
                    } else {
                        binding.obvaToProfileClRewards.visibility = View.GONE
                        updateFollowButton()
                    }
                    // Trace: the first profile has originalProfile null, so a copy is saved and
                    // the header is bound; a later identical profile skips rebinding; a later
                    // changed one (for example after a follow edits the follower count) is rebound
                    // while originalProfile keeps the first copy.
                    if (originalProfile == null || userProfile != originalProfile) {
                        if (originalProfile == null) {
                            originalProfile = userProfile?.copy()
                        }
                        followerCount = userProfile?.followersCount ?: 0
                        followingCount = userProfile?.followingCount ?: 0
                        fullName = userProfile?.fullName
                        binding.tvToolbarUserName.text = userProfile?.userName
                        binding.tvFollowersCount.text = userProfile?.followersCount.toString()
                        binding.tvFollowingCount.text = userProfile?.followingCount.toString()
                        binding.tvVideosCount.text = userProfile?.videoCount.toString()
                        binding.tvToolbarFullName.text = userProfile?.fullName
                        binding.imgProfile.setImageURI(userProfile?.profileImageUrl)
                        binding.imgToolbarProfile.setImageURI(userProfile?.profileImageUrl)
                        binding.tvFullName.text = userProfile?.fullName
                        binding.tvUserName.text = userProfile?.userName
                        if (userProfile?.description?.isNotEmpty() == true) {
                            binding.tvBio.text = userProfile?.description
                        } else {
                            binding.tvBio.text = getString(R.string.miriria_profile_no_bio)
                        }
                    }
                } else {
                    binding.tvNoVideo.visibility = View.GONE
                    binding.imageNoVideo.visibility = View.GONE
                    isUserNotFound = true
                    showNotFoundDialog(getString(R.string.miriria_profile_not_found_msg))
                }
            }

            is UserProfileState.Failure -> {
                val error = state.throwable
                if (!isStarted) {
                    binding.shimmerProfile.visibility = View.GONE
                }
                // A guest is answered 401 (its body already read by the session's authenticator):
                // the screen asks to sign in, as its follow and message buttons do.
                if (error is HttpException && error.statusCode == ApiStatusCode.UNAUTHORIZED.code) {
                    activity?.let { PasswordValidator.redirectToLogin(it, configLazy, "Profile") }
                } else if (error is HttpException) {
                    // The error body is parsed with Gson into ErrorResponse; when there is no
                    // body, errorResponse is null and the status check below fails.
                    val body = error.body
                    val errorResponse: ErrorResponse? =
                        body?.charStream()?.let { Gson().fromJson(it, ErrorResponse::class.java) }
                    if (StatusCode.USER_NOT_FOUND.code == errorResponse?.statusCode) {
                        binding.tvNoVideo.visibility = View.GONE
                        binding.imageNoVideo.visibility = View.GONE
                        isUserNotFound = true
                        showNotFoundDialog(getString(R.string.miriria_profile_not_found_msg))
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Loading disables the follow button, greys its text and shows progress; Success and Failure
     * restore the button. On success the new state is derived from the profile's current follow
     * flag, not from the request.
     */
    private fun handleFollow(state: UserFollowState) {
        when (state) {
            is UserFollowState.Idle, is UserFollowState.Loading -> {
                binding.tvFollow.isClickable = false
                binding.progressFollow.visibility = View.VISIBLE
                binding.tvFollow.setTextColor(resources.getColor(R.color.miriria_text_disabled, null))
            }

            is UserFollowState.Success -> {
                val profile = userProfile ?: return
                binding.tvFollow.isClickable = true
                binding.progressFollow.visibility = View.GONE
                binding.tvFollow.setTextColor(Color.parseColor(requireContext().getTextPrimaryColor()))
                // follow 0 means not following. The count is adjusted locally by one (for
                // example 41 becomes 42 on follow) instead of being fetched again. The shared
                // followed-ids value is reassigned after each change so its observers see the
                // update.
                if (profile.follow == 0) {
                    profile.follow = 1
                    profile.followersCount = profile.followersCount + 1
                    binding.tvFollowersCount.text = profile.followersCount.toString()
                    binding.tvFollow.text = resources.getString(R.string.miriria_profile_following)
                    lifecycleScope.launch {
                        analyticsCallback?.onUserFollowed(profile.userId)
                    }
                    ToastHelper.showShortToast(context, getString(R.string.miriria_profile_followed_msg))
                    // Assigning value on LiveData must happen on the main thread, which holds here
                    // because lifecycleScope collects on the main dispatcher.
                    val followedIds = AppState.tagListLiveData.value?.toMutableList() ?: ArrayList()
                    userId?.let { followedIds.add(it) }
                    AppState.tagListLiveData.value = followedIds
                } else {
                    profile.follow = 0
                    profile.followersCount = profile.followersCount - 1
                    binding.tvFollowersCount.text = profile.followersCount.toString()
                    binding.tvFollow.text = resources.getString(R.string.miriria_profile_follow)
                    lifecycleScope.launch {
                        analyticsCallback?.onUserUnfollowed(profile.userId)
                    }
                    ToastHelper.showShortToast(context, getString(R.string.miriria_profile_unfollowed_msg))
                    // If the shared list is still null, it stays null, as there is nothing to
                    // remove from.
                    val followedIds = AppState.tagListLiveData.value?.toMutableList()
                    followedIds?.remove(userId)
                    AppState.tagListLiveData.value = followedIds
                }
            }

            is UserFollowState.Failure -> {
                binding.tvFollow.isClickable = true
                binding.progressFollow.visibility = View.GONE
                binding.tvFollow.setTextColor(Color.parseColor(requireContext().getTextPrimaryColor()))
            }

            else -> Unit
        }
    }

    /**
     * Loading shows the shimmer matching the presentation only for page 1 and not during a
     * refresh; later pages rely on the load-more progress shown by loadMore. Success appends the
     * page, and Failure restores the views and steps the page back.
     */
    private fun handleUserVideos(state: UserVideosResult) {
        when (state) {
            is UserVideosResult.Idle, is UserVideosResult.Loading -> {
                if (!isRefreshing) {
                    if (currentPage == 1) {
                        if (!AppState.isSyncing) {
                            binding.shimmerVideoGrid.visibility = View.VISIBLE
                            binding.shimmerVideoGrid.startShimmer()
                            binding.shimmerVideoList.visibility = View.GONE
                        } else {
                            binding.shimmerVideoGrid.visibility = View.GONE
                            binding.shimmerVideoList.visibility = View.VISIBLE
                            binding.shimmerVideoList.startShimmer()
                        }
                    } else if (!AppState.isSyncing) {
                        binding.shimmerVideoGrid.visibility = View.INVISIBLE
                        binding.shimmerVideoGrid.stopShimmer()
                    } else {
                        binding.shimmerVideoList.visibility = View.INVISIBLE
                        binding.shimmerVideoList.stopShimmer()
                    }
                }
            }

            is UserVideosResult.Success -> {
                // The total is taken only from page 1's response and kept for the following pages.
                if (currentPage == 1) {
                    binding.layTypeVideo.visibility = View.VISIBLE
                    totalPages = state.userVideos.total.divideRoundingUp(pageSize)
                }
                binding.shimmerProfile.visibility = View.GONE
                binding.shimmerProfile.stopShimmer()
                if (!AppState.isSyncing) {
                    binding.shimmerVideoGrid.visibility = View.GONE
                    binding.shimmerVideoGrid.stopShimmer()
                } else {
                    binding.shimmerVideoList.visibility = View.GONE
                    binding.shimmerVideoList.stopShimmer()
                }
                binding.obvaToProfileVideoRecyclerView.visibility = View.VISIBLE
                isLoading = false
                isRefreshing = false
                binding.swipeRefreshLayout.isRefreshing = false
                binding.progressLoadMore.visibility = View.INVISIBLE
                val response = state.userVideos
                // addItems appends, so pages accumulate in the grid; only onRefresh clears it
                // first.
                if (!response.listUserVideos.isNullOrEmpty()) {
                    response.listUserVideos?.let { videos ->
                        binding.obvaToProfileDraftRecyclerView.visibility = View.GONE
                        binding.tvNoVideo.visibility = View.GONE
                        binding.imageNoVideo.visibility = View.GONE
                        binding.obvaToProfileVideoRecyclerView.visibility = View.VISIBLE
                        videoAdapter?.addItems(videos)
                    }
                } else if (!isUserNotFound) {
                    binding.tvNoVideo.visibility = View.VISIBLE
                    binding.imageNoVideo.visibility = View.VISIBLE
                } else {
                    binding.tvNoVideo.visibility = View.GONE
                    binding.imageNoVideo.visibility = View.GONE
                }
                // The open-drafts flag is read and cleared at once, so the draft tab opens on only
                // one load. Because both tab handlers return while userProfile is null, this tab
                // switch does nothing if videos arrive before the profile details.
                val openDrafts = sessionManager.shouldOpenDrafts()
                sessionManager.setOpenDrafts(false)
                if (openDrafts) {
                    binding.obvaToProfileTabDraft.performClick()
                } else {
                    binding.obvaToProfileTabVideo.performClick()
                }
            }

            is UserVideosResult.Failure -> {
                binding.shimmerProfile.visibility = View.GONE
                binding.shimmerProfile.visibility = View.GONE
                binding.shimmerProfile.stopShimmer()
                if (!AppState.isSyncing) {
                    binding.shimmerVideoGrid.visibility = View.GONE
                    binding.shimmerVideoGrid.stopShimmer()
                } else {
                    binding.shimmerVideoList.visibility = View.GONE
                    binding.shimmerVideoList.stopShimmer()
                }
                binding.tvNoVideo.visibility = View.VISIBLE
                binding.imageNoVideo.visibility = View.VISIBLE
                binding.progressLoadMore.visibility = View.INVISIBLE
                isLoading = false
                isRefreshing = false
                // Undoes the increment made by loadMore, so the next scroll asks for the same page
                // again: a failed page 3 leaves currentPage at 2.
                if (currentPage > initialPage) {
                    currentPage -= 1
                }
            }

            else -> Unit
        }
    }

    /**
     * The draft leaves the adapter at once, without waiting for the deletion launched in the
     * coroutine to finish.
     */
    private fun removeDraft(draftVideo: DraftVideo, position: Int) {
        lifecycleScope.launch {
            videoRepository.deleteDraft(draftVideo)
        }
        draftAdapter?.removeItem(position)
    }

    /**
     * Not cancelable, so the only way out is the OK button, which closes the whole host activity.
     */
    fun showNotFoundDialog(message: String) {
        val dialog = AlertPopup(
            message = message,
            buttonText = resources.getString(R.string.miriria_common_ok),
            action = {
                activity?.finish()
            },
        )
        dialog.isCancelable = false
        activity?.supportFragmentManager?.let {
            dialog.show(it, "TAG")
        }
    }

    /**
     * Also resolves userId as a side effect, so it must run before anything reads userId. The
     * "USER_ID" bundle entry wins, and navArgs are used only when that entry is empty and
     * arguments exist. With no arguments, userId stays "". Returns true, after drawing the bare
     * header and the not-found dialog, when the id is among the users who blocked the signed-in user.
     */
    fun showNotFoundIfNeeded(): Boolean {
        val argumentUserId = arguments?.getString("USER_ID", "") ?: ""
        userId = argumentUserId
        if (argumentUserId.isEmpty() && arguments != null) {
            // The navArgs delegate reads the arguments only when args is accessed on the next
            // line.
            val args: ProfileViewFragmentArgs by navArgs()
            userId = args.userId.toString()
        }

        // Matching is done on the resolved id string, so the check sees the same value every
        // request will use.
        if (blockedByUsers.value.ids().contains(userId)) {
            binding.appBarLayout.visibility = View.VISIBLE
            binding.layoutProfileInfo.visibility = View.VISIBLE
            binding.tvBio.visibility = View.VISIBLE
            binding.shimmerProfile.visibility = View.GONE
            showNotFoundDialog(resources.getString(R.string.miriria_profile_not_found_msg))
            DrawableCompat.setTint(
                binding.imageNoVideo.drawable,
                Color.parseColor(requireContext().getTextPrimaryColor())
            )
            binding.shimmerVideoList.visibility = View.GONE
            binding.shimmerVideoList.stopShimmer()
            binding.layTypeVideo.visibility = View.GONE

            binding.appBarLayout.background = getHeaderBackground(requireContext())
            binding.layoutProfileHeader.background = getHeaderBackground(requireContext())
            return true
        }
        return false
    }

    /**
     * The clicked list is copied into AppState for the player screen. totalPages and
     * currentPage are passed so the player can continue paging from where this list stopped.
     */
    override fun onItemClick(
        position: Int,
        videoInfo: VideoInfo,
        videoList: List<VideoInfo>
    ) {
        // The position is sent as a string for two of the analytics fields, alongside fixed source
        // and type labels.
        lifecycleScope.launch {
            analyticsCallback?.onVideoClicked(
                "Profile",
                position.toString(),
                position.toString(),
                "video",
                "video",
            )
        }

        val videoIntent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The player screen matches the grid presentation: the grid player when AppState.isSyncing
        // is false, the video player otherwise.
        val uri = if (!AppState.isSyncing) {
            Uri.parse(
                context?.getString(R.string.plus_saw_presentation_scheme_grid_player)
                    ?.prefixWithPackage(configLazy.value.configModel?.appContext)
            )
        } else {
            Uri.parse(
                context?.getString(R.string.plus_saw_presentation_scheme_video_player)
                    ?.prefixWithPackage(configLazy.value.configModel?.appContext)
            )
        }
        videoIntent.data = uri
        videoIntent.putExtra("VIDEO_POSITION", position)
        // A new list is built so AppState holds its own ArrayList rather than the adapter's list
        // object; the VideoInfo elements themselves are shared.
        val videos = ArrayList<VideoInfo>()
        for (video in videoList) {
            videos.add(video)
        }
        AppState.itemList = videos
        videoIntent.putExtra("total_page", totalPages)
        videoIntent.putExtra("offset", currentPage)
        videoIntent.putExtra("USER_ID", userId)
        videoIntent.putExtra("from", VideoSource.PROFILE_VIDEO.toString())
        startActivity(videoIntent)
    }

    /**
     * Opens the same remove menu that showDraftMenu builds, anchored to the tapped image.
     */
    override fun showMoreOptions(
        draftVideo: DraftVideo,
        position: Int,
        imageView: ImageView
    ) {
        showDraftMenu(draftVideo, position, imageView)
    }

    /**
     * Opens the post-video screen with the draft when sessionManager allows an upload; text drafts
     * also carry the text content type. Otherwise a long toast tells the user an upload is in
     * progress.
     */
    override fun onDraftClick(
        draftVideo: DraftVideo,
        position: Int,
        isText: Boolean
    ) {
        if (sessionManager.canUploadVideo()) {
            val intent = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        context?.getString(R.string.plus_saw_presentation_scheme_post_video)
                            ?.prefixWithPackage(configLazy.value.configModel.appContext)
                    )
                )
                .apply {
                    putExtra("draft_data", draftVideo)
                    putExtra("coming_source", "post_video")
                    if (isText) {
                        putExtra("contentType", MediaType.TEXT.key)
                    }
                }
            context?.startActivity(intent)
        } else {
            ToastHelper.showLongToast(activity, resources.getString(R.string.miriria_profile_upload_in_progress))
        }
    }

    /**
     * Loads the thumbnail off the click path and sets it only when a bitmap is returned; a null
     * result leaves the image unchanged.
     */
    override fun loadThumbnail(
        draftVideo: DraftVideo,
        image: ImageView
    ) {
        lifecycleScope.launch {
            videoRepository.getDraftThumbnail(draftVideo)?.let {
                image.setImageDrawable(bitmapToDrawable(it))
            }
        }
    }

    /**
     * Shows an information popup with a posts heading and the given text; only the OK button is
     * offered and it just dismisses.
     */
    override fun onPendingClick(position: Int, videoInfo: VideoInfo, descText: String) {
        val messageDialog = ConfirmationPopup(
            "",
            resources.getString(R.string.miriria_profile_posts) + "\n" + descText,
            false,
            true,
            "Profile",
            "NA",
            "confirmation popup"
        )
        messageDialog.setConfirmText(resources.getString(R.string.miriria_common_ok))
        messageDialog.isCancelable = false
        messageDialog.setConfirmListener(object : ConfirmationPopup.ConfirmListener {
            override fun onClick() {
                messageDialog.dismiss()
            }
        })
        messageDialog.show(
            parentFragmentManager,
            "Tag"
        )
    }

    /**
     * Inflating with a null parent means the root's layout params in the XML are ignored, so the
     * popup sizes itself to its content. Outside touches and focus let a tap outside or the back
     * key dismiss it.
     */
    fun showDraftMenu(draftVideo: DraftVideo, position: Int, imageView: ImageView) {
        val popupWindow = PopupWindow()
        val popupView = layoutInflater.inflate(R.layout.profile_more_option, null)
        // requireViewById throws IllegalArgumentException if the layout has no text_remove view.
        val removeTextView = popupView.requireViewById<TextView>(R.id.text_remove)

        removeTextView.setOnClickListener {
            onRemoveDraftClick(popupWindow, draftVideo, position, it)
        }

        popupWindow.apply {
            this.contentView = popupView
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.isOutsideTouchable = true
            this.isFocusable = true
            this.showAsDropDown(imageView)
        }
    }

    /**
     * The menu is dismissed before the confirmation appears; the draft is removed only when the
     * user confirms, using the position captured when the menu was opened.
     */
    private fun onRemoveDraftClick(
        popupWindow: PopupWindow,
        draftVideo: DraftVideo,
        position: Int,
        view: View
    ) {
        popupWindow.dismiss()
        val confirmDialog = ConfirmationPopup(
            "",
            resources.getString(R.string.miriria_profile_remove_draft_msg),
            true,
            false,
            "Profile",
            "NA",
            "confirmation popup"
        )

        confirmDialog.setCancelText(resources.getString(R.string.miriria_common_cancel))
        confirmDialog.setConfirmText(resources.getString(R.string.miriria_profile_remove))
        confirmDialog.isCancelable = false

        confirmDialog.setConfirmListener(object : ConfirmationPopup.ConfirmListener {
            override fun onClick() {
                confirmDialog.dismiss()
                removeDraft(draftVideo, position)
            }
        })

        confirmDialog.setCancelListener(object : ConfirmationPopup.CancelListener {
            override fun onClick() {
                confirmDialog.dismiss()
            }
        })

        activity?.supportFragmentManager?.let {
            confirmDialog.show(it, "TAG")
        }
    }

    /**
     * GONE rather than INVISIBLE, so the header layout reclaims the back arrow's space when it is
     * hidden.
     */
    fun setBackButtonVisible(isVisible: Boolean) {
        binding.imgBack.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
