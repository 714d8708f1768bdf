/*
 * Shows one feed item, identified by the VIDEO_ID extra, either as a media pager or as a text
 * post, and lists its comments in pages with replies, edits, deletes, reports and user blocking.
 * Each server action is a Flow from FeedViewModel or CommentViewModel. The Flow is collected in
 * lifecycleScope and handed to a matching handle method, which updates the views and this
 * activity's mutable fields. The video field ties these together: like, share, follow, download
 * and the options menu all read it, so they depend on handleVideoDetail having assigned it.
 * Comment paging moves through pageNumber, totalPages, isLoadingPage and isLastPage. Scrolling
 * advances these fields and handleCommentList settles them. The running comment count goes back to
 * the caller on back press.
 */
package com.miriria.feed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import api.codes.ApiErrorCode as ApiStatus
import session.UserSession as AuthState
import app.base2.BaseActivity
import app.base2.ToastHelper as MessageUtils
import app.base2.ShareHelper as ShareUtils
import app.base2.ToastHelper as ToastUtils
import session.AccountProvider as BlockedUsersStore
import callbacks.LoginRequiredListener
import com.miriria.base.presentation.customView.ObvaToRegularTextView
import com.miriria.domain.entities.curation.Profile
import com.miriria.domain.entities.feed.Product
import com.miriria.feed.exceptions.PlayerException
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayoutMediator
import app.comment.PostCommentReqDto as AddCommentRequest
import app.comment.CommentInfo as Comment
import app.comment.CommentParams as CommentPageRequest
import app.comment.EditCommentReqDto as DeleteCommentRequest
import comments.CommentActionListener
import comments.CommentAdapter
import app.session.SessionConfig as ConfigModule
import app.media.MediaType as MediaType2
import utils.buildDeepLink
import app.analytics2.ScreenType as ErrorType
import app.analytics2.getTabBarColor
import databinding.VideoDetailBinding
import data.video.VideoDetailParams as VideoDetailRequest
import popup.ConfirmationPopup as ConfirmationDialog
import app.dialog.MessageDialogFragment as InfoDialog
import app.dialog.commonvertical.CommentOptionsSheet as OptionsDialog
import download.DownloadFileRequest as DownloadRequest
import feed.FeedActionListener
import com.telvora.R
import app.sheets.ActingUserSheet as ReportDialog
import feed.VideoMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import videolike.VideosLikeRequest as LikeStatusRequest
import dialog.LoadingDialog
import logging.Logger as ErrorLogger
import app.linkify.LinkifyHelper as CaptionFormatter
import app.linkify.TextPicker as MediaUrlResolver
import app.permission.AppState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.feed.player.MediaPagerAdapter
import permission.checkPermission
import permission.onRequestPermissionsResult
import permission.requestPermission
import permission2.Permission
import app.dialogs.ReportDialogFragment as ReportCommentDialog
import app.launch.LaunchType
import model.MediaType as ShareMedium
import session.AccountProvider
import session.UserSession
import flags.FeatureFlags
import app.result2.PostCommentResult as AddCommentState
import app.result2.ReplyListResult as CommentListState
import app.result2.DeleteCommentResult as DeleteCommentState
import app.result2.DownloadResult as DownloadState
import app.result2.UserEventResult as LikeState
import app.result2.VideoLikeResult as LikeStatusState
import app.result2.VideoDetailsResult as VideoDetailState
import tooltip.Tooltip
import app.dto.BlockUserReqDto as BlockUserRequest
import app.dto.UserFollowReqDto as FollowRequest
import app.result4.CommonResult as BlockUserState
import app.result4.UserFollowState as FollowState
import utils.CommonUtils
import utils.FileUtils
import app.common.util.hideKeyboard
import extensions.hide
import app.client.model.VideoInfo as Video
import app.video.VideoEventByUserReq as LikeRequest
import app.video.MetakeyData as VideoMeta
import feed.viewmodel.CommentViewModel
import feed.viewmodel.VideoDetailViewModel as FeedViewModel
import kotlinx.coroutines.flow.filterNotNull
import java.io.File
import java.io.Serializable
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Shows a video with its details and comments.
 */
class VideoDetailActivity : BaseActivity(), FeedActionListener,
    CommentActionListener, LoginRequiredListener {
    private lateinit var binding: VideoDetailBinding
    private lateinit var videoId: String
    private lateinit var video: Video
    /**
     * Created in onCreate and kept nullable, so every use goes through a safe call.
     */
    private var commentAdapter: CommentAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Set from the first comment page's total through CommonUtils.getPageCount. handleCommentList
     * compares pageNumber with it to decide when the last page has been reached.
     */
    private var totalPages = 0
    /**
     * Stops page loads from overlapping. onNestedScrollChanged sets it before requesting the next
     * page, and handleCommentList clears it on both success and failure.
     */
    private var isLoadingPage: Boolean = false
    private var isLastPage: Boolean = false
    /**
     * Non-null while the user is writing a reply. onSubmitClick uses it to choose between posting
     * a reply and a top-level comment, and handleAddComment clears it once the reply succeeds.
     */
    private var selectedComment: Comment? = null
    /**
     * Holds this activity from onCreate on. setupMediaPager passes it to MediaPagerAdapter as a
     * listener, and the SDK login branches call onLoginRequired through it.
     */
    private var currentActivity: VideoDetailActivity? = null
    /**
     * The comment list found inside the scroll view on the first scroll event, cached so the child
     * search runs only once.
     */
    private var nestedRecyclerView: RecyclerView? = null
    /**
     * Stays -1 until a count is known. bindVideoDetails and the first comment page set it, adds
     * and deletes adjust it, and onBackPressed returns it as UPDATED_COMMENT.
     */
    private var commentCount = -1
    private val feedViewModel: FeedViewModel by viewModel()
    private val commentViewModel: CommentViewModel by viewModel()
    private val userSession: UserSession by inject()

    /**
     * The 1-based comment page to fetch. The scroll handler increments it before a request, and
     * handleCommentList steps it back on failure. videoDetailFlow sends it as well.
     */
    private var pageNumber = 1
    /**
     * Page size for both the comment pages and the video detail request, and the divisor passed to
     * getPageCount for totalPages.
     */
    private val pageSize = 10

    /**
     * Download retry counter read by handleDownloadState. Starting at 1, a retry is allowed while
     * it is at most 3, so the values 1, 2 and 3 each retry and the fourth failure shows
     * download_failed. It is only ever incremented, so this budget covers every download started
     * from this activity instance.
     */
    private var permissionRetryCount = 1

    /**
     * Supplies the appSettings flags (share, like, comment, download, followingList) and persists
     * the blocked and followed user lists. It has the same type as blockedUsersStore but is
     * resolved through its own injection.
     */
    private val featureConfig: AccountProvider by inject()
    /**
     * Resolved lazily from Koin under the config_module qualifier. Its configModel provides the
     * launch type, the deeplink authority and the app context.
     */
    private val configModule: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    private val authState: Lazy<AuthState> = KoinJavaComponent.inject(AuthState::class.java)
    private val blockedUsersStore: Lazy<BlockedUsersStore> =
        KoinJavaComponent.inject(BlockedUsersStore::class.java)
    /**
     * Adapter position of the comment being replied to; handleAddComment redraws that row after
     * the reply is appended.
     */
    private var replyCommentPosition = -1
    private var replyPrefix = ""
    /**
     * Positions saved for the EditCommentActivity round trip. editReplyPosition is -1 for a
     * top-level comment; otherwise it is the reply's index inside the parent comment's replyList.
     */
    private var editCommentPosition = -1
    private var editReplyPosition = -1
    /**
     * Post ids of comments the user reported during this screen's lifetime. The list is handed to
     * CommentAdapter in onCreate, appended to in reportComment, and checked in onCommentMoreClick
     * to hide the report option.
     */
    private val reportedCommentIds = ArrayList<String>()

    /**
     * Builds the views, the comment list and the feature-flag visibility, then starts the detail
     * request and the comment request.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentActivity = this
        // Reads the screen width from the default display and stores it in FeatureFlags.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        FeatureFlags.setScreenWidth(displayMetrics.widthPixels)
        binding.header.menuIcon.visibility = View.GONE
        binding.header.logo.visibility = View.GONE
        binding.header.title.visibility = View.VISIBLE
        binding.header.title.visibility = View.VISIBLE
        binding.header.title.text = resources.getString(R.string.video)
        // Empty when nobody is signed in. The adapter receives this id together with the blocked
        // ids and the shared reported list.
        val userId = userSession.userInfo?.userId ?: ""
        commentAdapter = CommentAdapter(
            userId,
            blockedUsersStore.value.blockedUserIds,
            reportedCommentIds,
            lifecycleScope
        ).also { it.setListener(this) }
        layoutManager = LinearLayoutManager(this).also { it.orientation = LinearLayoutManager.VERTICAL }
        binding.commentRecyclerView.layoutManager = layoutManager
        binding.commentRecyclerView.adapter = commentAdapter
        // The share flag is compared with the string "true", while like and comment are Boolean
        // flags; "== true" also treats a null value as off.
        if (featureConfig.appSettings.share == "true") {
            binding.shareButton.visibility = View.VISIBLE
        } else {
            binding.shareButton.visibility = View.GONE
        }
        if (featureConfig.appSettings.like == true) {
            binding.likeIcon.visibility = View.VISIBLE
            binding.likeCountView.visibility = View.VISIBLE
        } else {
            binding.likeIcon.visibility = View.GONE
            binding.likeCountView.visibility = View.GONE
        }
        if (featureConfig.appSettings.comment == true) {
            binding.commentIcon.visibility = View.VISIBLE
            binding.commentCountView.visibility = View.VISIBLE
        } else {
            binding.commentIcon.visibility = View.GONE
            binding.commentCountView.visibility = View.GONE
        }
        // Turns off nested scrolling on the list so the outer NestedScrollView scrolls everything,
        // and hooks paging to that view's scroll events.
        setupNestedScroll(binding.nestedScrollView, binding.commentRecyclerView)
        setClickListeners()
        // When the extra is missing, videoId is empty and onSubmitClick shows invalid_video
        // instead of posting.
        videoId = intent.getStringExtra("VIDEO_ID") ?: ""
        // The video details and the first comment page are requested in parallel.
        // handleCommentList reveals the comment input and list only once video is set, and
        // handleVideoDetail reveals them on its own success path, so either arrival order ends
        // with both shown.
        lifecycleScope.launch {
            videoDetailFlow().collect { handleVideoDetail(it) }
        }
        if (featureConfig.appSettings.comment == true) {
            lifecycleScope.launch {
                commentsFlow().collect { handleCommentList(it) }
            }
        }
        // likeStatusFlow reads video, so this request is made only if video is already assigned.
        // After a successful load, handleVideoDetail launches the same request for signed-in
        // users.
        if (::video.isInitialized) {
            lifecycleScope.launch {
                likeStatusFlow().collect { handleLikeStatus(it) }
            }
        }
    }

    override fun onResume() {
        // Keeps the display awake while this screen is in front; the flag is added again on every
        // resume.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        // Returns the comment count, like count and like state to the caller with result code 111.
        // This happens only when the video was loaded; otherwise no result is set before
        // finishing.
        if (::video.isInitialized) {
            val intent = Intent()
            intent.putExtra("UPDATED_COMMENT", commentCount)
            intent.putExtra("likeCount", video.likeCount)
            intent.putExtra("isVideoLike", video.isVideoLike)
            setResult(111, intent)
        }
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null || requestCode == 100) {
            // Code 100 matches the manage-storage request in startDownload.
            // isExternalStorageManager exists only from API 30. This branch runs even when the
            // result carries no data.
            if (100 == requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    startDownload(video)
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.storage_permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Code 110 is the edit request started in onCommentLongClick. A top-level edit
            // replaces the text through the adapter. A reply edit changes the description of the
            // reply object inside the parent's replyList and then redraws the parent row.
            if (requestCode == 110) {
                val updatedComment = data?.getStringExtra("UPDATED_COMMENT")
                if (updatedComment != null) {
                    if (editReplyPosition == -1) {
                        commentAdapter?.updateCommentText(editCommentPosition, updatedComment)
                    } else {
                        val parent = commentAdapter?.getComment(editCommentPosition)
                        val reply = parent?.replyList?.get(editReplyPosition)
                        reply?.description = updatedComment
                        commentAdapter?.notifyItemChanged(editCommentPosition)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission helper dispatches the result: a granted permission runs shareVideo, and
        // the other two callbacks do nothing.
        onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            { _: Permission -> shareVideo() },
            {},
            {}
        )
    }

    private fun setClickListeners() {
        binding.run {
            header.backButton.setOnClickListener {
                onBackPressed()
            }

            commentIcon.setOnClickListener {
            }

            commentCountView.setOnClickListener {
            }

            sendButton.setOnClickListener {
                onSubmitClick()
            }

            userAvatar.setOnClickListener {
                openVideoOwnerProfile()
            }

            userName.setOnClickListener {
                openVideoOwnerProfile()
            }

            likeIcon.setOnClickListener {
                toggleLike(binding.likeIcon, binding.likeCountView)
            }

            likeCountView.setOnClickListener {
                toggleLike(binding.likeIcon, binding.likeCountView)
            }

            // Sharing first checks write-storage permission. When it is missing, requestPermission
            // is called and onRequestPermissionsResult continues the share after a grant.
            shareButton.setOnClickListener {
                this@VideoDetailActivity.checkPermission(
                    Permission.WriteExternalStorage,
                    { shareVideo() },
                    { requestPermission(it) },
                    {}
                )
            }

            // showVideoOptions reads video.user and video.contentUrl, so this action needs the
            // video to be loaded.
            moreButton.setOnClickListener {
                if (authState.value.isLoggedIn()) {
                    showVideoOptions(video, binding.moreIcon)
                } else {
                    CommonUtils.openLogin(this@VideoDetailActivity, configModule, "VideoDetail")
                }
            }

            commentInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Keeps the "@name " prefix of a reply from being partly deleted
                    if (replyPrefix.length > 0 && (editable?.length ?: -1) < replyPrefix.length) {
                        // Example: with the prefix "@ana ", one backspace leaves "@ana". That text
                        // is shorter and no longer starts with the prefix, so the prefix is
                        // written back and the cursor is moved to its end. Emptying replyPrefix
                        // beforehand, as handleAddComment does, switches this off.
                        if (!editable.toString().startsWith(replyPrefix)) {
                            binding.commentInput.setText(replyPrefix)
                            binding.commentInput.setSelection(binding.commentInput.text?.length ?: 0)
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Sends a follow request for video.userId. handleFollow swaps the button for a
            // progress bar and records the followed user locally on success.
            followButton.setOnClickListener {
                if (authState.value.isLoggedIn()) {
                    lifecycleScope.launch {
                        followFlow().collect { handleFollow(it) }
                    }
                } else {
                    CommonUtils.openLogin(this@VideoDetailActivity, configModule, "VideoDetail")
                }
            }
        }
    }

    private fun setupNestedScroll(scrollView: NestedScrollView, recyclerView: RecyclerView) {
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        val viewTreeObserver = scrollView.viewTreeObserver
        // The listener sits on the scroll view's tree observer, so every scroll change runs the
        // paging check.
        viewTreeObserver?.addOnScrollChangedListener {
            onNestedScrollChanged(scrollView, recyclerView)
        }
    }

    // Loads the next page of comments once the list is scrolled to its end
    private fun onNestedScrollChanged(scrollView: NestedScrollView, recyclerView: RecyclerView) {
        // Searches the scroll view's first child for a view with the list's id and caches it; the
        // cast assumes that first child is a ViewGroup.
        if (nestedRecyclerView == null) {
            val container = scrollView.getChildAt(0) as ViewGroup
            val childCount = container.childCount
            for (i in 0 until childCount) {
                if (container.getChildAt(i).id == recyclerView.id) {
                    nestedRecyclerView = container.getChildAt(i) as RecyclerView
                    break
                }
            }
        }
        val list = nestedRecyclerView
        if (list != null) {
            val bottom = list.bottom
            val height = scrollView.height
            // Only an exact match between the list's bottom and the scroll view's visible bottom
            // counts. Example: a list bottom of 2400 with scrollY 1600 and height 800 gives 2400 -
            // 2400 = 0, so the next page is considered.
            if (bottom - (scrollView.scrollY + height) == 0) {
                val visibleCount = layoutManager.childCount
                val totalCount = layoutManager.itemCount
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                // Example: 5 laid-out children starting at position 5 of 10 items gives 5 + 5 >=
                // 10. findFirstVisibleItemPosition returns -1 when nothing is laid out, and the
                // last test excludes that case.
                if (!isLoadingPage && !isLastPage && visibleCount + firstVisible >= totalCount && firstVisible >= 0) {
                    // isLoadingPage is set first so later scroll events do nothing until
                    // handleCommentList clears it. pageNumber is raised before the launch because
                    // commentsFlow reads it when called.
                    isLoadingPage = true
                    pageNumber++
                    binding.loadMoreProgress.visibility = View.VISIBLE
                    lifecycleScope.launch {
                        commentsFlow().collect { handleCommentList(it) }
                    }
                }
            }
        }
    }

    private fun onSubmitClick() {
        // There are three paths: a reply when selectedComment is set, a top-level comment for a
        // signed-in user, or the login route. Reply text must be non-empty after trimming. The
        // top-level check uses the raw text, and addCommentFlow trims it before sending.
        if (videoId.length > 0) {
            if (selectedComment != null) {
                if (authState.value.isLoggedIn()) {
                    val text = binding.commentInput.text
                    val hasText = text != null && text.trim().isNotEmpty()
                    if (hasText) {
                        lifecycleScope.launch {
                            addReplyFlow().collect { handleAddComment(it) }
                        }
                    } else {
                        MessageUtils.showShortToast(this, getString(R.string.enter_reply))
                    }
                }
            } else if (authState.value.isLoggedIn()) {
                if (binding.commentInput.text.isNotEmpty()) {
                    lifecycleScope.launch {
                        addCommentFlow().collect { handleAddComment(it) }
                    }
                } else {
                    MessageUtils.showShortToast(this, getString(R.string.enter_comment))
                }
            } else if (configModule.value.configModel.launchType == LaunchType.SDK) {
                currentActivity?.onLoginRequired(video)
            } else {
                CommonUtils.openLogin(this, configModule, "HomeFeed")
            }
        } else {
            ToastUtils.showShortToast(this, getString(R.string.invalid_video))
        }
    }

    /**
     * Opens the soft keyboard for the given view with SHOW_FORCED; onReplyClick calls it through
     * post so it runs after the focus request.
     */
    private fun showKeyboard(input: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, InputMethodManager.SHOW_FORCED)
    }

    private fun toggleLike(icon: ImageView, countView: ObvaToRegularTextView) {
        if (authState.value.isLoggedIn()) {
            // The like is applied to video and the views before the request is sent, and
            // handleLikeResult reverses it on failure. Example: 7 likes and not liked becomes
            // liked with 8, and the icon is tinted with the tab bar color.
            video.isVideoLike = !video.isVideoLike
            if (video.isVideoLike) {
                video.likeCount = video.likeCount + 1
                countView.text = video.likeCount.toString()
                icon.setImageResource(R.drawable.ic_liked)
                DrawableCompat.setTint(icon.drawable, Color.parseColor(getTabBarColor()))
            } else {
                video.likeCount = video.likeCount - 1
                countView.text = video.likeCount.toString()
                icon.setImageResource(R.drawable.ic_unliked)
            }
            val currentVideoId = video.videoId
            // The like type comes from the already toggled state, so the request carries the new
            // value.
            val likeType = VideoMapper.getLikeType(this, video.isVideoLike)
            val meta = toVideoMeta(video)
            val request = LikeRequest(likeType, currentVideoId, meta)
            lifecycleScope.launch {
                likeFlow(request).collect { handleLikeResult(it) }
            }
        } else if (configModule.value.configModel.launchType == LaunchType.SDK) {
            currentActivity?.onLoginRequired(video)
        } else {
            CommonUtils.openLogin(this, configModule, "HomeFeed")
        }
    }

    /**
     * Builds a content share link from the video id and the deeplink authority, using empty
     * strings when the config has no authority or app context. It then passes title, description
     * and thumbnail to ShareUtils.
     */
    private fun shareVideo() {
        val deeplinkAuthority = configModule.value.configModel.getDeeplinkAuthority()
        val link = CommonUtils.buildShareLink(
            video.videoId,
            ShareMedium.MEDIUM_CONTENT.value,
            deeplinkAuthority ?: ""
        )
        val packageName = configModule.value.configModel.appContext?.packageName
        val authority = configModule.value.configModel.getDeeplinkAuthority()
        ShareUtils.shareLink(
            link,
            this,
            video.title,
            video.description,
            video.thumbnailUrl,
            packageName ?: "",
            authority ?: ""
        )
    }

    /**
     * Opens the own-profile deeplink with my_profile_fragment when the owner is the signed-in
     * user, otherwise the public profile deeplink. Both carry USER_ID and start with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private fun openVideoOwnerProfile() {
        if (userSession.userInfo?.userId == video.userId) {
            val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        buildDeepLink(
                            getString(R.string.deeplink_my_profile),
                            configModule.value.configModel.appContext
                        )
                    )
                )
            startActivity(intent.putExtra("USER_ID", video.userId).putExtra("my_profile_fragment", true))
        } else {
            val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        buildDeepLink(
                            getString(R.string.deeplink_user_profile),
                            configModule.value.configModel.appContext
                        )
                    )
                )
            startActivity(intent.putExtra("USER_ID", video.userId))
        }
    }

    /**
     * Same routing as openVideoOwnerProfile, for any user id; comment-author clicks and the user
     * callback passed to CaptionFormatter use it.
     */
    private fun openUserProfile(userId: String) {
        if (userSession.userInfo?.userId == userId) {
            startActivity(
                Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            buildDeepLink(
                                getString(R.string.deeplink_my_profile),
                                configModule.value.configModel.appContext
                            )
                        )
                    )
                    .putExtra("USER_ID", userId)
                    .putExtra("my_profile_fragment", true)
            )
        } else {
            startActivity(
                Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            buildDeepLink(
                                getString(R.string.deeplink_user_profile),
                                configModule.value.configModel.appContext
                            )
                        )
                    )
                    .putExtra("USER_ID", userId)
            )
        }
    }

    override fun onCommentUserClick(userId: String) {
        openUserProfile(userId)
    }

    override fun onUserClick(userId: String) {
        openUserProfile(userId)
    }

    override fun onHashtagClick(hashtagId: String, isHashtagId: Boolean, title: String, video: Video) {
        // isHashtagId selects the id-based deeplink with a hashtag_id extra; otherwise the
        // title-based deeplink is used with hashtag_title.
        if (isHashtagId) {
            val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        buildDeepLink(
                            getString(R.string.deeplink_hashtag),
                            configModule.value.configModel.appContext
                        )
                    )
                )
            intent.putExtra("hashtag_id", hashtagId)
            startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        buildDeepLink(
                            getString(R.string.deeplink_hashtag_title),
                            configModule.value.configModel.appContext
                        )
                    )
                )
            intent.putExtra("hashtag_title", title)
            startActivity(intent)
        }
    }

    override fun onViewRepliesClick(comment: Comment, position: Int) {
        // Requests the next page of this comment's replies. handleReplies merges the page and
        // advances comment.currentPage, so repeated taps move forward through the pages.
        lifecycleScope.launch {
            repliesFlow(comment).collect { handleReplies(it, comment, position) }
        }
    }

    override fun onReplyClick(
        comment: Comment,
        position: Int,
        replyPosition: Int,
        userName: String,
        userId: String,
        view: View
    ) {
        selectedComment = comment
        replyCommentPosition = position
        val input = binding.commentInput
        // The input is set to "@userName " and that exact text is saved as replyPrefix, so the
        // watcher and addReplyFlow know what to protect and what to strip.
        input.setText("@$userName ")
        replyPrefix = input.text.toString()
        val text: CharSequence? = input.text
        input.setSelection(text?.length ?: 0)
        input.requestFocus()
        // Posting defers the keyboard call until after the focus request has been handled.
        input.post { showKeyboard(input) }
    }

    override fun onCommentLongClick(replyPosition: Int, commentPosition: Int, comment: Comment) {
        val dialog = OptionsDialog(resources.getString(R.string.comment_options), true)
        dialog.isCancelable = true
        dialog.setOptionOne(resources.getString(R.string.edit))
        dialog.setOptionTwo(resources.getString(R.string.delete_comment))
        dialog.setCallback(object : OptionsDialog.CommentOptionCallback {
            override fun onOptionOne() {
                // Saves the positions for onActivityResult, which applies the edited text when
                // EditCommentActivity returns with code 110.
                editCommentPosition = commentPosition
                editReplyPosition = replyPosition
                dialog.dismiss()
                val intent = Intent(this@VideoDetailActivity, EditCommentActivity::class.java)
                val commentId = comment.postId
                // Falls back to commentRefId when postId is empty, the same rule addReplyFlow uses
                // for a reply's parent id.
                val postId: Serializable = if (commentId.length == 0) comment.commentRefId else commentId
                val editIntent = intent.putExtra("POST_ID", postId)
                    .putExtra("MESSAGE", comment.description)
                    .putExtra("PROFILE_URL", comment.profileImageUrl)
                    .putExtra("VIDEO_ID", videoId)
                    .putExtra("USER_ID", comment.userId)
                    .putExtra("COMMENT_REF_ID", comment.commentRefId.toString())
                startActivityForResult(editIntent, 110)
            }

            override fun onOptionTwo() {
                // The delete request carries the video id, the trimmed input text, the post id and
                // the comment reference id. The reply count lets handleDeleteComment lower the
                // total by the right amount.
                val request = DeleteCommentRequest(
                    videoId,
                    binding.commentInput.text.toString().trim(),
                    comment.postId,
                    comment.commentRefId.toString()
                )
                showDeleteConfirmation(request, replyPosition, commentPosition, comment.replyCount)
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "TAG")
    }

    override fun onCommentMoreClick(comment: Comment, anchor: ImageView, replyPosition: Int, commentPosition: Int) {
        val tooltip = Tooltip.Builder(this)
            .anchorView(anchor)
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .dismissOnInsideTouch(false)
            .modal(true)
            .arrowHeight(20.0f)
            .arrowWidth(30.0f)
            .contentView(R.layout.popup_comment_options)
            .focusable(true)
            .arrowColor(Color.parseColor("#000000"))
            .build()
        val blockView = tooltip.findViewById(R.id.tv_block) as TextView
        val reportView = tooltip.findViewById(R.id.tv_report_comment) as TextView
        val divider = tooltip.findViewById(R.id.divider)
        // Block is hidden for authors already blocked, and report for comments already reported;
        // the divider appears only when both options remain. Example: a reported comment by an
        // unblocked author shows block only, without a divider.
        blockView.visibility =
            if (blockedUsersStore.value.blockedUserIds.contains(comment.userId)) View.GONE else View.VISIBLE
        reportView.visibility = if (reportedCommentIds.contains(comment.postId)) View.GONE else View.VISIBLE
        divider.visibility =
            if (reportView.visibility != View.GONE && blockView.visibility != View.GONE) View.VISIBLE else View.GONE
        blockView.setOnClickListener { confirmBlockUser(comment, tooltip) }
        reportView.setOnClickListener { reportComment(comment, commentPosition, replyPosition, tooltip) }
        tooltip.show()
    }

    private fun reportComment(comment: Comment, commentPosition: Int, replyPosition: Int, tooltip: Tooltip) {
        if (authState.value.isLoggedIn()) {
            val commentUserId = comment.userId
            val currentUserId = userSession.userInfo?.userId ?: ""
            val commentId = comment.postId
            // After the report dialog succeeds, the post id is recorded and the row is redrawn.
            // The tooltip closes in both branches.
            ReportCommentDialog(commentUserId, currentUserId, commentId) {
                reportedCommentIds.add(comment.postId)
                commentAdapter?.notifyItemChanged(commentPosition)
            }.show(supportFragmentManager, "TAG")
        } else {
            CommonUtils.openLogin(this, configModule, "VideoDetail")
        }
        tooltip.dismiss()
    }

    private fun confirmBlockUser(comment: Comment, tooltip: Tooltip) {
        if (authState.value.isLoggedIn()) {
            // The title is block_user_prefix, then the author's user name, then question_mark.
            val title = resources.getString(R.string.block_user_prefix) + comment.userName +
                    resources.getString(R.string.question_mark)
            val message = resources.getString(R.string.block_user_message)
            val dialog = ConfirmationDialog(
                title,
                message,
                true,
                true,
                "HomeFeed",
                "NA",
                "confirmation popup"
            )
            dialog.setConfirmText(resources.getString(R.string.yes))
            dialog.setCancelText(resources.getString(R.string.no))
            dialog.isCancelable = true
            // Blocking starts only from the confirm button; the dialog is dismissed first.
            dialog.setConfirmListener {
                dialog.dismiss()
                blockUser(comment.userId)
            }
            dialog.setCancelListener {
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager, "Tag")
        } else {
            CommonUtils.openLogin(this, configModule, "VideoDetail")
        }
        tooltip.dismiss()
    }

    private fun blockUser(userId: String) {
        lifecycleScope.launch {
            blockUserFlow(userId).collect { handleBlockUser(it, userId) }
        }
    }

    private fun deleteComment(request: DeleteCommentRequest, replyPosition: Int, commentPosition: Int, replyCount: Int) {
        // Nothing is sent for a signed-out user.
        if (authState.value.isLoggedIn()) {
            lifecycleScope.launch {
                deleteCommentFlow(request).collect {
                    handleDeleteComment(it, replyPosition, commentPosition, replyCount)
                }
            }
        }
    }

    private fun showDeleteConfirmation(
        request: DeleteCommentRequest,
        replyPosition: Int,
        commentPosition: Int,
        replyCount: Int
    ) {
        val dialog = ConfirmationDialog(
            "",
            resources.getString(R.string.delete_comment_confirmation),
            true,
            false,
            "HomeFeed",
            "NA",
            "confirmation popup"
        )
        dialog.setConfirmText(resources.getString(R.string.delete))
        dialog.setCancelText(resources.getString(R.string.cancel))
        // Not cancelable, so the dialog closes only through its delete or cancel button.
        dialog.isCancelable = false
        dialog.setConfirmListener {
            dialog.dismiss()
            deleteComment(request, replyPosition, commentPosition, replyCount)
        }
        dialog.setCancelListener {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "TAG")
    }

    /**
     * filterNotNull drops null emissions from the view model, so handleBlockUser receives only
     * states.
     */
    private fun blockUserFlow(userId: String) = feedViewModel.blockUser(BlockUserRequest(userId, true)).filterNotNull()

    /**
     * The comment's own limit and currentPage are sent as the limit and the offset, so each
     * comment pages its replies separately.
     */
    private fun repliesFlow(comment: Comment) = feedViewModel.getCommentReply(
        CommentPageRequest(
            limit = comment.limit,
            offset = comment.currentPage,
            postId = comment.postId
        )
    ).filterNotNull()

    private fun deleteCommentFlow(request: DeleteCommentRequest) = commentViewModel.deleteComment(request)

    /**
     * The file goes into FileUtils' download directory. Its name is built from the title, the
     * uploader's user name and the first URL of the first media item, so contentUrl must not be
     * empty. The URL to fetch is picked from contentUrl by MediaUrlResolver, using the current
     * connection status.
     */
    private fun downloadFlow(videoToDownload: Video): Flow<DownloadState> {
        val directory = FileUtils.getDownloadDirectory(this)
        val fileName = FileUtils.buildFileName(
            videoToDownload.title,
            videoToDownload.user.userName,
            videoToDownload.contentUrl[0].urls.firstOrNull().orEmpty()
        )
        val file = File(directory, fileName)
        val url = MediaUrlResolver.selectLocalizedText(videoToDownload.contentUrl, AppState.connectionStatus, 0)
        return feedViewModel.downloadVideo(DownloadRequest(url, file)).filterNotNull()
    }

    /**
     * Reads and trims the input when called and attaches metadata of the loaded video. The request
     * has no parent id, so it posts a top-level comment.
     */
    private fun addCommentFlow() = feedViewModel.postComment(
        AddCommentRequest(
            videoId,
            binding.commentInput.text.trim().toString(),
            toVideoMeta(video)
        )
    ).filterNotNull()

    private fun addReplyFlow(): Flow<AddCommentState> {
        hideKeyboard()
        // The metadata comes from the video_data extra when the caller passed one; otherwise it is
        // null.
        val sharedVideo = intent.extras?.getParcelable<Video>("video_data")
        val meta = if (sharedVideo != null) VideoMapper.mapToVideoMeta(sharedVideo) else null
        val hasCommentId = selectedComment?.postId?.isNotEmpty() == true
        // The parent id is the selected comment's postId, or its commentRefId as a string when
        // postId is empty.
        val parentId = if (hasCommentId) {
            selectedComment?.postId
        } else {
            selectedComment?.commentRefId.toString()
        }
        val text = binding.commentInput.text
        // Trimming runs before the prefix is removed. Example: "@ana hello " trims to "@ana
        // hello", and removing "@ana " leaves "hello".
        val message = text?.trim().toString().removePrefix(replyPrefix)
        return feedViewModel.postComment(AddCommentRequest(videoId, message, meta, parentId)).filterNotNull()
    }

    private fun followFlow() = feedViewModel.getUserFollow(FollowRequest(1, video.userId)).filterNotNull()

    /**
     * Reads pageNumber when called, so callers must set it before calling.
     */
    private fun commentsFlow() = commentViewModel.getVideos(CommentPageRequest(videoId, pageSize, pageNumber))

    private fun videoDetailFlow() = feedViewModel.getVideoDetails(VideoDetailRequest(videoId, pageSize, pageNumber)).filterNotNull()

    private fun likeFlow(request: LikeRequest) = feedViewModel.userEvent(request).filterNotNull()

    /**
     * Asks about a one-element list holding this video's id; handleLikeStatus treats any non-empty
     * answer as liked.
     */
    private fun likeStatusFlow(): Flow<LikeStatusState> {
        val videoIds = ArrayList<String>()
        videoIds.add(video.videoId)
        return feedViewModel.getVideoLikeByUser(LikeStatusRequest(videoIds)).filterNotNull()
    }

    private fun handleCommentList(state: CommentListState) {
        when (state) {
            is CommentListState.Success -> {
                // Totals come from the first page only. commentCount ends up with whichever value
                // arrives later, this one or the one from bindVideoDetails.
                if (pageNumber == 1) {
                    totalPages = CommonUtils.getPageCount(state.replyList.total, pageSize)
                    commentCount = state.replyList.commentCount
                }
                // Comments always reach the adapter; the input and list are shown here only once
                // the video is loaded. isLoadingPage is cleared either way.
                commentAdapter?.addComments(state.replyList.listVideo)
                if (::video.isInitialized) {
                    if (featureConfig.appSettings.comment == true) {
                        binding.commentInputContainer.visibility = View.VISIBLE
                    } else {
                        binding.commentInputContainer.visibility = View.GONE
                    }
                    binding.commentRecyclerView.visibility = View.VISIBLE
                }
                isLoadingPage = false
                // Requires an exact match: once pageNumber equals totalPages, the scroll handler
                // stops requesting pages.
                if (pageNumber == totalPages) {
                    isLastPage = true
                }
                binding.loadMoreProgress.visibility = View.GONE
            }
            is CommentListState.Failure -> {
                // Undoes the increment made in onNestedScrollChanged, so the next scroll retries
                // the same page; page 1 stays as it is.
                if (pageNumber > 1) {
                    pageNumber--
                }
                isLoadingPage = false
                binding.loadMoreProgress.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun handleReplies(state: CommentListState, comment: Comment, position: Int) {
        if (state is CommentListState.Success) {
            if (state.replyList.listVideo.isNotEmpty()) {
                // Only replies that are not shown yet are added
                val newReplies = state.replyList.listVideo.filter { reply ->
                    comment.replyList.none { it.postId == reply.postId }
                }
                comment.replyList.addAll(newReplies)
                // currentPage advances only when the page held replies, so an empty page leaves
                // the offset unchanged for the next tap.
                comment.currentPage = comment.currentPage + 1
                commentAdapter?.notifyItemChanged(position)
            }
        }
    }

    private fun handleVideoDetail(state: VideoDetailState) {
        when (state) {
            is VideoDetailState.Loading -> {
                binding.content.visibility = View.GONE
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.shimmerLayout.startShimmer()
            }
            is VideoDetailState.Success -> {
                if (state.videoDetails.statusCode == ApiStatus.DATA_FOUND.code) {
                    val status = state.videoDetails.data.videoData.status
                    // An inactive video shows a non-cancelable dialog and video stays unassigned,
                    // so content stays hidden and the shimmer keeps running.
                    if (status.equals("inactive", ignoreCase = true)) {
                        val dialog = InfoDialog(
                            message = getString(R.string.video_inactive),
                            callback = {}
                        )
                        dialog.isCancelable = false
                        dialog.show(supportFragmentManager, "Tag")
                    } else {
                        // Assigning video here is what the other handlers and click actions depend
                        // on.
                        video = state.videoDetails.data.videoData
                        if (featureConfig.appSettings.comment == true) {
                            binding.commentInputContainer.visibility = View.VISIBLE
                        } else {
                            binding.commentInputContainer.visibility = View.GONE
                        }
                        binding.commentRecyclerView.visibility = View.VISIBLE
                        // Signed-in users see content only after the like status arrives, because
                        // handleLikeStatus shows the content and calls bindVideoDetails.
                        // Signed-out users get the content and the binding at once.
                        if (authState.value.isLoggedIn()) {
                            val blockedBy = blockedUsersStore.value.blockedByUserIds
                            // Actions are hidden for videos of users who blocked the viewer
                            if (blockedBy.contains(video.userId)) {
                                binding.sendButton.hide()
                                binding.likeIcon.hide()
                                binding.likeCountView.hide()
                                binding.userAvatar.hide()
                                binding.userName.hide()
                                binding.shareButton.hide()
                                binding.moreButton.hide()
                            }
                            lifecycleScope.launch {
                                likeStatusFlow().collect { handleLikeStatus(it) }
                            }
                        } else {
                            binding.content.visibility = View.VISIBLE
                            binding.shimmerLayout.visibility = View.GONE
                            binding.shimmerLayout.stopShimmer()
                            bindVideoDetails()
                        }
                    }
                } else {
                    // Any status code other than DATA_FOUND stops the shimmer and shows
                    // video_not_found; content stays hidden.
                    binding.shimmerLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmer()
                    val dialog = InfoDialog(
                        message = getString(R.string.video_not_found),
                        callback = {}
                    )
                    dialog.isCancelable = false
                    dialog.show(supportFragmentManager, "Tag")
                }
            }
            is VideoDetailState.Failure -> {
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                showError(state.throwable)
            }
            else -> {
            }
        }
    }

    private fun handleLikeResult(state: LikeState) {
        when (state) {
            is LikeState.Loading -> {
            }
            is LikeState.Success -> {
            }
            is LikeState.Failure -> {
                // Failure reverses the optimistic toggle from toggleLike. Example: toggleLike went
                // from 7 and not liked to 8 and liked; on failure the state flips back to not
                // liked with 7. Loading and Success change nothing.
                video.isVideoLike = !video.isVideoLike
                if (video.isVideoLike) {
                    video.likeCount = video.likeCount + 1
                    binding.likeIcon.setImageResource(R.drawable.ic_liked)
                    DrawableCompat.setTint(binding.likeIcon.drawable, Color.parseColor(getTabBarColor()))
                } else {
                    video.likeCount = video.likeCount - 1
                    binding.likeIcon.setImageResource(R.drawable.ic_unliked)
                }
                binding.likeCountView.text = video.likeCount.toString()
            }
            else -> {
            }
        }
    }

    private fun handleLikeStatus(state: LikeStatusState) {
        when (state) {
            is LikeStatusState.Success -> {
                binding.content.visibility = View.VISIBLE
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                // Only ever sets the flag to true; an empty list keeps the value that came with
                // the video details.
                if (state.videoLikeList.videosId.isNotEmpty()) {
                    video.isVideoLike = true
                }
                bindVideoDetails()
            }
            is LikeStatusState.Failure -> {
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                showError(state.throwable)
            }
            else -> {
            }
        }
    }

    private fun handleBlockUser(state: BlockUserState, userId: String) {
        when (state) {
            is BlockUserState.Success -> {
                // A copy of the stored ids plus the new one goes to the adapter and is persisted
                // through featureConfig in a coroutine.
                val blockedUsers = blockedUsersStore.value.blockedUserIds.toMutableList()
                blockedUsers.add(userId)
                ToastUtils.showShortToast(this, getString(R.string.user_blocked))
                commentAdapter?.setBlockedUsers(blockedUsers)
                lifecycleScope.launch {
                    featureConfig.updateBlockedUsers(blockedUsers)
                }
            }
            is BlockUserState.Failure -> {
                ErrorLogger.log(state.throwable)
                ToastUtils.showShortToast(this, getString(R.string.something_went_wrong))
            }
            else -> {
            }
        }
    }

    private fun handleDeleteComment(
        state: DeleteCommentState,
        replyPosition: Int,
        commentPosition: Int,
        replyCount: Int
    ) {
        when (state) {
            is DeleteCommentState.Loading -> LoadingDialog.show(this)
            is DeleteCommentState.Success -> {
                LoadingDialog.hide()
                // replyPosition -1 marks a top-level comment.
                if (replyPosition == -1) {
                    // A top-level comment is removed together with its replies
                    val removedCount = replyCount + 1
                    // Example: with 10 comments, deleting a top-level comment that has 3 replies
                    // removes 4 and leaves 6. With 4 comments, 4 is not greater than 4, so the
                    // count becomes 0.
                    if (commentCount > removedCount) {
                        commentCount -= removedCount
                    } else {
                        commentCount = 0
                    }
                    binding.commentCountView.text = commentCount.toString()
                    commentAdapter?.removeComment(commentPosition)
                } else {
                    // A deleted reply counts as one. It is removed from the parent's replyList by
                    // index and the parent row is redrawn.
                    commentCount--
                    binding.commentCountView.text = commentCount.toString()
                    val parent = commentAdapter?.getComment(commentPosition)
                    parent?.replyList?.removeAt(replyPosition)
                    commentAdapter?.notifyItemChanged(commentPosition)
                }
            }
            is DeleteCommentState.Failure -> LoadingDialog.hide()
            else -> {
            }
        }
    }

    private fun handleDownloadState(state: DownloadState, videoToDownload: Video) {
        when (state) {
            is DownloadState.Loading -> LoadingDialog.show(this)
            is DownloadState.Success -> {
                // A response with success false and a Failure both retry through startDownload
                // while the counter allows. The loading dialog stays up during those retries.
                if (state.downloadResponse.success) {
                    LoadingDialog.hide()
                    ToastUtils.showShortToast(this, resources.getString(R.string.download_success))
                } else if (3 >= permissionRetryCount) {
                    startDownload(videoToDownload)
                    permissionRetryCount++
                } else {
                    LoadingDialog.hide()
                    Toast.makeText(this, resources.getString(R.string.download_failed), Toast.LENGTH_LONG).show()
                }
            }
            is DownloadState.Failure -> {
                if (3 >= permissionRetryCount) {
                    startDownload(videoToDownload)
                    permissionRetryCount++
                } else {
                    LoadingDialog.hide()
                    Toast.makeText(this, resources.getString(R.string.download_failed), Toast.LENGTH_LONG).show()
                }
            }
            else -> {
            }
        }
    }

    private fun handleAddComment(state: AddCommentState) {
        when (state) {
            is AddCommentState.Loading -> LoadingDialog.show(this)
            is AddCommentState.Success -> {
                LoadingDialog.hide()
                // For a reply, the returned comment gets the signed-in user's names, avatar and
                // id, is appended to the parent's replyList, and the parent row is redrawn.
                // replyPrefix is emptied before the input is cleared, so the text watcher does not
                // write the prefix back.
                if (selectedComment != null) {
                    val reply = state.postComment.commentInfo
                    reply.fullName = userSession.userInfo?.fullName ?: ""
                    reply.profileImageUrl = userSession.userInfo?.profileImageUrl ?: ""
                    reply.userId = userSession.userInfo?.userId ?: ""
                    reply.userName = userSession.userInfo?.userName ?: ""
                    selectedComment?.replyList?.add(reply)
                    commentAdapter?.notifyItemChanged(replyCommentPosition)
                    selectedComment = null
                    replyPrefix = ""
                    binding.commentInput.setText(null)
                } else {
                    binding.commentInput.setText(null)
                    val adapter = commentAdapter
                    if (adapter != null) {
                        // A top-level comment goes where getNewCommentPosition says, with the same
                        // user fields filled in.
                        val position = adapter.getNewCommentPosition()
                        val comment = state.postComment.commentInfo
                        comment.fullName = userSession.userInfo?.fullName ?: ""
                        comment.profileImageUrl = userSession.userInfo?.profileImageUrl ?: ""
                        comment.userId = userSession.userInfo?.userId ?: ""
                        comment.userName = userSession.userInfo?.userName ?: ""
                        commentAdapter?.addComment(position, comment)
                    }
                }
                // The count rises by one for replies and top-level comments alike, and the list
                // then scrolls to its last item.
                val count = ++commentCount
                binding.commentCountView.text = count.toString()
                val listAdapter = binding.commentRecyclerView.adapter
                if (listAdapter != null) {
                    binding.commentRecyclerView.smoothScrollToPosition(listAdapter.itemCount - 1)
                }
            }
            is AddCommentState.Failure -> LoadingDialog.hide()
            else -> {
            }
        }
    }

    private fun handleFollow(state: FollowState) {
        when (state) {
            is FollowState.Loading -> {
                binding.followButton.visibility = View.GONE
                binding.followProgress.visibility = View.VISIBLE
            }
            is FollowState.Success -> {
                binding.followButton.visibility = View.VISIBLE
                binding.followProgress.visibility = View.GONE
                // On success the button is hidden, set to the following label, and the owner is
                // added to the stored followed list. A failure only restores the button.
                if (state.userFollow.success) {
                    binding.followButton.hide()
                    binding.followButton.setText(R.string.following)
                    val followedUsers: MutableList<String> =
                        featureConfig.appSettings.followingList?.toMutableList() ?: ArrayList()
                    followedUsers.add(video.userId)
                    lifecycleScope.launch {
                        featureConfig.updateFollowedUsers(followedUsers)
                    }
                }
            }
            is FollowState.Failure -> {
                binding.followButton.visibility = View.VISIBLE
                binding.followProgress.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun bindVideoDetails() {
        if (video.isVideoLike) {
            binding.likeIcon.setImageResource(R.drawable.ic_liked)
            DrawableCompat.setTint(binding.likeIcon.drawable, Color.parseColor(getTabBarColor()))
        } else {
            binding.likeIcon.setImageResource(R.drawable.ic_unliked)
        }
        // Counts at or below zero are shown as 0, and commentCount starts from the clamped video
        // value.
        if (video.likeCount <= 0) {
            video.likeCount = 0
        }
        if (video.commentCount <= 0) {
            video.commentCount = 0
        }
        binding.apply {
            userAvatar.setImageURI(video.user.profileImageUrl)
            userName.text = video.user.fullName.trim()
            videoTitle.text = video.title.trim()
            CaptionFormatter.linkifyWithListener(caption, video, this@VideoDetailActivity)
            likeCountView.text = video.likeCount.toString()
            commentCountView.text = video.commentCount.toString()
            commentCount = video.commentCount
            // The owner only sees the options menu when downloads are enabled
            val showMore = if (userSession.userInfo?.userId == video.user.userId) {
                featureConfig.appSettings.download == "true"
            } else {
                true
            }
            moreButton.visibility = if (showMore) View.VISIBLE else View.GONE
        }
        // Follow button visibility tracks FeatureFlags.followedUsers: the button is hidden when
        // the owner is already followed or is the viewer. Each call adds an observer bound to this
        // activity's lifecycle.
        FeatureFlags.followedUsers.observe(this) { followedUsers: List<String>? ->
            val followButton = binding.followButton
            val isFollowed = followedUsers?.contains(video.userId) ?: false
            val hideFollow = isFollowed || userSession.userInfo?.userId == video.userId
            followButton.visibility = if (hideFollow) View.GONE else View.VISIBLE
        }
        // Text posts use only the text layout; other content types also set up the media pager.
        if (MediaType2.TEXT.value == video.contentType) {
            showPostLayout(video, true)
        } else {
            showPostLayout(video, false)
            setupMediaPager()
        }
    }

    private fun setupMediaPager() {
        val listener = currentActivity
        val pagerAdapter: MediaPagerAdapter? = if (listener != null) {
            // The pager receives a copy of video with an empty contentType; all other fields are
            // carried over.
            val pagerVideo = Video(
                video.commentCount,
                video.description,
                video.likeCount,
                thumbnailUrl = video.thumbnailUrl,
                title = video.title,
                topicId = video.topicId,
                user = video.user,
                userId = video.userId,
                videoId = video.videoId,
                viewsCount = video.viewsCount,
                taggedUsers = video.taggedUsers,
                hashtagTitles = video.hashtagTitles,
                hashtags = video.hashtags,
                status = video.status,
                isVideoLike = video.isVideoLike,
                contentUrl = video.contentUrl,
                contentType = "",
                products = video.products,
                shoppable = video.shoppable
            )
            MediaPagerAdapter(
                supportFragmentManager,
                lifecycle,
                pagerVideo,
                this,
                this,
                listener,
                muted = false
            )
        } else {
            null
        }
        val mediaCount = video.contentUrl.size
        // The indicators appear only for two or more items. Example: with 3 items the label starts
        // at "1/3", and selecting index 1 shows "2/3".
        if (mediaCount <= 1) {
            binding.indicatorContainer.visibility = View.GONE
            binding.tabIndicator.visibility = View.GONE
        } else {
            binding.indicatorContainer.visibility = View.VISIBLE
            binding.tabIndicator.visibility = View.VISIBLE
        }
        binding.pageIndicatorText.text = "1/$mediaCount"
        // Keeps one page on each side of the current page built.
        binding.mediaPager.offscreenPageLimit = 1
        binding.mediaPager.adapter = pagerAdapter
        // The tab configuration is empty, so the tab layout serves only as a position indicator
        // for the pager.
        TabLayoutMediator(binding.tabIndicator, binding.mediaPager) { _, _ -> }.attach()
        binding.mediaPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.mediaPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.pageIndicatorText.text = "${position + 1}/$mediaCount"
                pagerAdapter?.selectPosition(position)
            }
        })
    }

    /**
     * Status 0 starts the download. Status 1 asks for manage-storage access with request code 100,
     * which onActivityResult picks up. Any other value requests storage permission. launchIn
     * collects in the launched coroutine's scope.
     */
    private fun startDownload(videoToDownload: Video) {
        val permissionStatus = CommonUtils.getStoragePermissionStatus(this)
        if (permissionStatus != 0) {
            if (permissionStatus != 1) {
                CommonUtils.requestStoragePermission(this)
            } else {
                CommonUtils.requestManageStoragePermission(this, 100)
            }
        } else {
            lifecycleScope.launch {
                downloadFlow(videoToDownload)
                    .onEach { handleDownloadState(it, videoToDownload) }
                    .launchIn(this)
            }
        }
    }

    @SuppressLint("NewApi", "InflateParams")
    private fun showVideoOptions(optionsVideo: Video, anchor: ImageView) {
        val popupWindow = PopupWindow()
        val content = layoutInflater.inflate(R.layout.popup_video_options, null)
        val reportView = content.requireViewById<TextView>(R.id.tv_report)
        val downloadView = content.requireViewById<TextView>(R.id.tv_download)
        reportView.setOnClickListener { reportVideo(optionsVideo, popupWindow) }
        downloadView.setOnClickListener { startDownload(optionsVideo) }
        val downloadEnabled = featureConfig.appSettings.download == "true"
        // The flag is compared as the string "true". At least one media item is needed because
        // downloadFlow reads contentUrl[0].
        if (downloadEnabled && optionsVideo.contentUrl.isNotEmpty()) {
            downloadView.visibility = View.VISIBLE
        } else {
            downloadView.visibility = View.GONE
        }
        val currentUserId = userSession.userInfo?.userId
        // Report appears only for a signed-in viewer who is not the video's owner.
        val canReport = currentUserId != null && currentUserId != optionsVideo.user.userId
        reportView.visibility = if (canReport) View.VISIBLE else View.GONE
        popupWindow.contentView = content
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showAsDropDown(anchor)
    }

    private fun reportVideo(reportedVideo: Video, popupWindow: PopupWindow) {
        // Opens the report sheet for the video's owner and id, with success and close icons and
        // the primary color, then closes the popup.
        ReportDialog.newInstance(
            reportedVideo.userId,
            userSession.userInfo?.userId ?: "",
            reportedVideo.videoId,
            R.drawable.ic_success,
            R.drawable.ic_close,
            resources.getColor(R.color.primary, null)
        ).show(supportFragmentManager, "TAG")
        popupWindow.dismiss()
    }

    /**
     * Switches between the text-post layout and the media layout and sets the header to post or
     * video. The description is linkified into textPostView in both cases.
     */
    private fun showPostLayout(postVideo: Video, isTextPost: Boolean) {
        binding.videoContainer.visibility = if (isTextPost) View.GONE else View.VISIBLE
        binding.header.title.text = if (isTextPost) getString(R.string.post) else getString(R.string.video)
        binding.mediaDivider.visibility = if (isTextPost) View.GONE else View.VISIBLE
        binding.videoTitle.visibility = if (isTextPost) View.GONE else View.VISIBLE
        binding.caption.visibility = if (isTextPost) View.GONE else View.VISIBLE
        binding.textPostView.visibility = if (isTextPost) View.VISIBLE else View.GONE
        binding.textPostView.text = postVideo.description
        CaptionFormatter.linkifyWithCallbacks(binding.textPostView, postVideo, ::onHashtagClick, ::onUserClick)
    }

    /**
     * Copies fifteen fields of the video, in constructor order, into the metadata sent with likes
     * and comments.
     */
    private fun toVideoMeta(metaVideo: Video): VideoMeta {
        return VideoMeta(
            metaVideo.commentCount,
            metaVideo.description,
            metaVideo.likeCount,
            metaVideo.thumbnailUrl,
            metaVideo.title,
            metaVideo.topicId,
            metaVideo.user,
            metaVideo.userId,
            metaVideo.videoId,
            metaVideo.viewsCount,
            metaVideo.taggedUsers,
            metaVideo.hashtagTitles,
            metaVideo.hashtags,
            metaVideo.status,
            metaVideo.isVideoLike
        )
    }

    private fun showError(error: Throwable) {
        // Both branches show the error view and hide the content. Only errors other than
        // UnknownHostException and ConnectException are logged and followed by a toast.
        if (error !is UnknownHostException && error !is ConnectException) {
            ErrorLogger.log(error)
            binding.errorText.text = resources.getString(R.string.error_message)
            binding.errorView.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
            MessageUtils.showShortToast(this, getString(R.string.something_went_wrong))
        } else {
            binding.errorText.text = resources.getString(R.string.error_message)
            binding.errorView.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
        }
    }

    override fun onVideoClick(video: Video) {
    }

    override fun onDoubleTapLike(position: Int, video: Video, view: ImageView, count: Int) {
    }

    override fun onSoundClick(soundId: String) {
    }

    override fun onVideoViewed(position: Int, video: Video) {
    }

    override fun onCommentClick(video: Video) {
    }

    override fun onShareClick(video: Video) {
    }

    override fun onMuteToggle(isMuted: Boolean, video: Video) {
    }

    override fun onDuetClick(video: Video) {
    }

    override fun onRefresh() {
    }

    override fun onUserProfileClick(video: Video) {
    }

    override fun onMentionClick(userName: String, video: Video) {
    }

    override fun onDownloadClick(video: Video) {
    }

    override fun onPlaybackCompleted() {
    }

    override fun onLikeClick(likeIcon: ImageView, likeCount: TextView, position: Int, video: Video) {
    }

    override fun onCategoryClick(category: String) {
    }

    override fun onReportClick(video: Video) {
    }

    override fun onFollowClick(video: Video, followText: TextView, progress: ProgressBar) {
    }

    override fun onCreatorClick(profile: Profile) {
    }

    override fun onVideoSelected(video: Video, position: Int) {
    }

    override fun onProductClick(product: Product, position: Int) {
    }

    override fun onMoreClick(video: Video) {
    }

    override fun onVideoVisibilityChanged(video: Video, isVisible: Boolean) {
    }

    override fun onVideoCompleted(position: Int, video: Video) {
    }

    override fun onCaptionClick(video: Video) {
    }

    override fun onLoginRequired(video: Video) {
    }

    override fun onBookmarkClick(video: Video) {
    }

    override fun onPlayerReady(playerView: StyledPlayerView, video: Video) {
    }

    override fun onViewsClick(
        video: Video,
        viewsText: TextView,
        viewsIcon: ImageView,
        countText: TextView,
        position: Int
    ) {
    }

    override fun onPlayClick(video: Video) {
    }

    override fun onPauseClick(video: Video) {
    }

    override fun onEmptyFeed() {
    }

    override fun onNetworkError(errorType: ErrorType, error: Throwable) {
    }

    override fun onPlayerError(exception: PlayerException, video: Video) {
    }

    override fun onRemixClick(video: Video) {
    }
}
