/*
 * Shows one post's media and its comment thread, and lets the user post, reply, edit, delete,
 * report and block, and like, mute or share the post. onCreate reads the intent extras, sets the
 * header state, wires the listeners, builds the adapter and loads the first page. Every server
 * call is a Flow from CommentViewModel, collected in lifecycleScope and passed to a matching
 * handle method that updates the adapter and commentCount. Reply state (replyComment,
 * replyPosition, mentionText) lives from onReplyClick until a reply is posted or cancelled. Edit
 * positions live from the edit dialog until onActivityResult. onBackPressed returns the comment
 * count, like state and pager position with result code 111.
 */
package com.miriria.feed

import app.launch.LaunchType
import model.MediaType as ShareMedium
import comments.CommentAdapter
import ads.LinkActionListener as FeedActionListener
import app.dialog.commonvertical.CommentOptionsSheet as ActionDialog
import popup.ConfirmationPopup
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dialog.LoadingDialog as ProgressLoader
import player.events.PlayerEventListener as FeedEventListener
import com.miriria.domain.entities.curation.Profile
import com.miriria.domain.entities.feed.Product
import com.miriria.feed.exceptions.PlayerException
import com.miriria.presentation.customView.ObvaToEditText
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import utils.buildDeepLink
import app.analytics2.ScreenType as ErrorType
import app.analytics2.getTabBarColor
import databinding.CommentActivityBinding
import app.client.model.VideoInfo
import app.comment.CommentInfo as Comment
import app.comment.CommentParams as CommentListRequest
import app.comment.EditCommentReqDto as CommentRequestDto
import app.comment.PostCommentReqDto as PostCommentRequestDto2
import app.dialogs.ReportDialogFragment as ReportBottomSheet
import app.linkify.LinkifyHelper as FeedUtils
import app.pagination.LinearPaginationListener as PaginationListener
import app.feed.player.MediaPagerAdapter as ReplyPagerAdapter
import logging.Logger
import session.UserSession as SessionManager
import session.AccountProvider as BlockedUserStore
import app.video.VideoEventByUserReq as CommentRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tooltip.Tooltip as CommentPopup
import feed.viewmodel.CommentViewModel
import app.base2.BaseActivity
import app.base2.ToastHelper as DialogUtils
import app.base2.ShareHelper
import app.base2.ToastHelper
import session.AccountProvider as FeedConfigProvider
import session.UserSession
import app.result2.ReplyListResult as CommentListState
import app.result2.DeleteCommentResult as DeleteCommentState
import app.result2.PostCommentResult as PostCommentState
import app.result2.UserEventResult as VideoEventState
import app.media.MediaType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.dto.BlockUserReqDto as BlockUserRequest
import utils.CommonUtils as PasswordValidator
import app.common.util.hideKeyboard
import permission.onRequestPermissionsResult
import app.result4.CommonResult as NetworkResult
import flags.FeatureFlags as PlayerState
import app.permission.AppState
import app.session.SessionConfig as ConfigModule
import comments.CommentActionListener as CommentClickListener
import com.telvora.R
import feed.VideoMapper
import java.io.Serializable

/**
 * Serves three roles at once: the comment adapter reports row actions through
 * CommentClickListener, and the media pager reports link, product and player events through the
 * other two interfaces, with this activity passed to it as the listener.
 */
class CommentActivity : BaseActivity(), CommentClickListener, FeedActionListener,
    FeedEventListener {

    //region Properties
    private lateinit var binding: CommentActivityBinding // Binding for views
    /**
     * Assigned in setupComments, which onCreate calls right after setupListeners. The scroll
     * listener registered in setupListeners reads it, so it must exist before the list can scroll.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Falls back to videoId when the extra is missing or empty. onSendClick refuses to post while
     * it is still empty.
     */
    private lateinit var topicId: String // ID for the topic article
    /**
     * Empty string when the extra is absent. Every comment, reply, edit and delete request is
     * keyed by this value.
     */
    private lateinit var videoId: String // ID for the video
    private var commentAdapter: CommentAdapter? = null // Adapter for displaying comments
    /**
     * Total number of comment pages, set from the first page's total. It is 0 before that page
     * arrives and after a refresh, and loadMore does nothing while currentPage is not below it.
     */
    private var pageCount: Int = 0 // Page count for pagination
    /**
     * Set to true by loadMore and back to false on any Success or Failure list result, so the
     * pagination listener does not request the same page twice.
     */
    private var isLoading: Boolean = false // Flag for loading comments
    /**
     * While true, Loading results skip the shimmer, so a pull-to-refresh shows only the swipe
     * indicator.
     */
    private var isRefreshing: Boolean = false // Set once a pull-to-refresh reload has started
    /**
     * When null, send posts a top-level comment through postNewComment. When set, send routes to
     * postReply, which targets this comment's id.
     */
    private var replyComment: Comment? = null // Comment being replied to
    private var videoData: VideoInfo? = null
    /**
     * Read once when the activity is built. onMuteClick flips it and writes it back to the shared
     * mute state.
     */
    private var isMuted = PlayerState.muteState.value == true // Toggled by the mute icon, from the shared mute state
    /**
     * Created only for non-text posts, in setupVideoPager.
     */
    private var pagerAdapter: ReplyPagerAdapter? = null
    /**
     * Set to this in onCreate. Used for the SDK launch-type paths in onCommentUserClick and
     * onLikeClick.
     */
    private var hostActivity: CommentActivity? = null
//endregion

    //region Lazy Initializations
    private val commentViewModel: CommentViewModel by viewModel() // Lazy initialization for ViewModel
    /**
     * Supplies the current user's id, names and avatar. onCommentLongClick uses them to check
     * ownership, and handlePostResult uses them to fill in a freshly posted comment.
     */
    private val userSession: UserSession by inject()
    //endregion

    private var currentPage = 1 // Current page for pagination
    /**
     * Sent as the page size of each list request and used with the first page's total to compute
     * pageCount.
     */
    private val pageSize = 10 // Number of items per page
    /**
     * Stays -1 when the caller sends no count. A post adds 1, and a delete subtracts the removed
     * comments without going below 0. The final value goes back to the caller in onBackPressed.
     */
    private var commentCount: Int = -1
    /**
     * Guards posting, replying, liking, deleting and the more-options popup. When logged out,
     * those paths open the login screen instead.
     */
    private val sessionManager: SessionManager by KoinJavaComponent.inject(SessionManager::class.java)
    /**
     * Adapter position of the comment being replied to. After a reply posts, this row is refreshed
     * and scrolled to.
     */
    private var replyPosition: Int = -1
    private var mentionText: String = ""
    /**
     * Parent row of the comment sent to the edit screen. Read in onActivityResult and reset to -1
     * there.
     */
    private var editPosition: Int = -1
    /**
     * Index inside the parent's replyList, or -1 when the edited item is the top-level comment
     * itself.
     */
    private var editSubPosition: Int = -1

    /**
     * Its appSettings decide whether the share and like buttons are shown.
     */
    private val feedConfigProvider: FeedConfigProvider by inject()
    /**
     * Lazily resolved under the "config_module" qualifier. Gives the launch type, app context and
     * deep-link authority used for profile links, sharing and login.
     */
    private val configModule: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    /**
     * Its blockedUserIds hide the block option in the popup and are passed to the adapter.
     * handleBlockResult writes the updated list back here.
     */
    private val blockedUserStore: BlockedUserStore by KoinJavaComponent.inject(BlockedUserStore::class.java)

    // Ids of comments the user has reported
    private val hiddenCommentIds = ArrayList<String>()

    /**
     * Lifecycle method called when the activity is created.
     * Initializes bindings, listeners, and loads data.
     * @param savedInstanceState Bundle containing the activity's previously saved state.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommentActivityBinding.inflate(layoutInflater) // Initialize binding
        setContentView(binding.root) // Set content view
        hostActivity = this
        // Missing extras become empty strings rather than null, so the lateinit ids are always
        // initialised here.
        topicId = intent?.getStringExtra("TOPIC_ID") ?: ""
        videoId = intent?.getStringExtra("VIDEO_ID") ?: ""
        // Some callers send only VIDEO_ID, and the topic id is then taken to be the same value.
        if (topicId.isEmpty()) {
            topicId = videoId
        }
        commentCount = intent?.getIntExtra("COMMENT_COUNT", -1) ?: -1
        // The same "video_data" parcelable is read again in postReply and postNewComment to build
        // request metadata.
        val video: VideoInfo? = intent?.getParcelableExtra(
            "video_data"
        )
        videoData = video
        val likeIcon = binding.likeButton
        // A post already liked shows the filled icon tinted with the tab bar colour. All other
        // cases, including a missing video, show the plain icon.
        if (video != null && video.isVideoLike) {
            likeIcon.setImageResource(R.drawable.ic_liked)
            DrawableCompat.setTint(
                likeIcon.drawable,
                Color.parseColor(getTabBarColor())
            )
        } else {
            likeIcon.setImageResource(R.drawable.ic_like)
        }
        // The share flag is compared as the string "true", while the like flag below is compared
        // as a Boolean.
        if (feedConfigProvider.appSettings.share == "true") {
            binding.shareButton.visibility = View.VISIBLE
        } else {
            binding.shareButton.visibility = View.GONE
        }
        // The icon shows the action a tap would take, so a muted state displays the unmute
        // drawable.
        if (PlayerState.muteState.value == true) {
            binding.muteIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.muteIcon.context,
                    R.drawable.ic_unmute
                )
            )
        } else {
            binding.muteIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.muteIcon.context,
                    R.drawable.ic_mute
                )
            )
        }

        if (feedConfigProvider.appSettings.like == true) {
            binding.likeButton.visibility = View.VISIBLE
        } else {
            binding.likeButton.visibility = View.GONE
        }
        // Listeners first, then the adapter and layout manager, then the first page request. The
        // scroll listener depends on layoutManager, which setupComments assigns.
        setupListeners()
        setupComments()
        reloadComments()
        videoData?.let {
            // Text posts show only their description as a title. Every other content type also
            // builds the media pager.
            if (MediaType.TEXT.value == it.contentType) {
                setVideoInfo(it, true)
            } else {
                setVideoInfo(it, false)
                setupVideoPager()
            }
        }
    }

    /**
     * Callback triggered when the user grants/denies permissions.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the shared permission helper. Only a grant has an action, which
        // shares the post; both denial callbacks are empty.
        onRequestPermissionsResult(requestCode, permissions, grantResults,
            { onPermissionGranted() },
            {},
            {}
        )
    }

    /**
     * Executes code when permissions are granted.
     */
    private fun onPermissionGranted() {
        // Reached only after a storage grant. Unlike the direct path in onShareClick, no share
        // event is sent to the server here.
        shareVideo()
    }

    /**
     * Sets up click, text-change and scroll listeners.
     */
    private fun setupListeners() {
        val cb = binding
        cb.sendButton.setOnClickListener(::onSendClick)
        cb.commentInput.addTextChangedListener(object : TextWatcher {
            // Guards the reply mention. With mentionText "@ann " (5 chars), deleting to "@ann"
            // leaves 4 chars that no longer contain the prefix, so the text resets to "@ann " and
            // the cursor moves to the end. The re-entrant call after setText then sees length 5
            // and stops.
            override fun afterTextChanged(s: Editable?) {
                // Keep the "@user " mention prefix from being partially deleted
                if (mentionText.isNotEmpty() &&
                    (s?.length ?: -1) < mentionText.length && !s.toString().contains(
                        mentionText, ignoreCase = false
                    )
                ) {
                    cb.commentInput.setText(mentionText)
                    cb.commentInput.setSelection(
                        cb.commentInput.text?.length ?: 0
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit
        })


        // Hide the scroll-to-top button
        findViewById<ImageView>(R.id.scrollTopButton)?.visibility = View.GONE

        // Set a scroll listener on the comment list
        cb.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The button shows when the first visible index is 2 or more, so the top two rows
                // alone never reveal it.
                val visiblePosition = layoutManager.findFirstVisibleItemPosition()
                findViewById<ImageView>(R.id.scrollTopButton)?.visibility =
                    if (visiblePosition > 1) View.VISIBLE else View.GONE

            }
        })
        // Set a click listener for the scroll-to-top button
        findViewById<ImageView>(R.id.scrollTopButton)?.setOnClickListener {
            onScrollTopClick(cb)
        }
        // Set a click listener for the like button
        cb.likeButton.setOnClickListener {
            onLikeClick(it)
        }
        // Set a click listener for the back button
        cb.backButton.setOnClickListener {
            onBackClick(it)
        }
        // Set a click listener for the mute button
        cb.muteIcon.setOnClickListener {
            onMuteClick(it)
        }

        // Set a click listener for the share button
        cb.shareButton.setOnClickListener {
            onShareClick(it)
        }
        cb.cancelButton.setOnClickListener {
            // Cancelling a reply drops the mention, the reply header and the target comment, so
            // the next send posts a top-level comment.
            clearReply(cb, this)
        }
    }

    /**
     * A text post shows its description in titleView and hides the media info blocks. A media post
     * does the reverse. The text is set in both cases.
     */
    private fun setVideoInfo(video: VideoInfo, textPost: Boolean) {
        binding.infoLayout.visibility = if (textPost) View.GONE else View.VISIBLE
        binding.descriptionLayout.visibility = if (textPost) View.GONE else View.VISIBLE
        binding.titleView.visibility = if (textPost) View.VISIBLE else View.GONE
        binding.titleView.text = video.description
        // Makes hashtags and user tags in the description tappable, routing them to onHashTagClick
        // and onTaggedUserClick.
        FeedUtils.linkifyWithCallbacks(
            binding.titleView,
            video,
            ::onHashTagClick,
            ::onTaggedUserClick
        )
    }

    private fun setupVideoPager() {
        // The pager here is built with autoPlay off.
        // hostActivity was assigned in onCreate before this runs, so the adapter is created here.
        pagerAdapter = hostActivity?.let {
            // The `videoData ?: return` inside the let leaves setupVideoPager entirely, so with no
            // video no pager, tabs or indicator are set up.
            ReplyPagerAdapter(
                supportFragmentManager, lifecycle,
                videoData ?: return, this,
                this, it,
                autoPlay = false, muted = PlayerState.muteState.value == true
            )
        }
        // Counts media items by contentUrl. With zero or one item, the previous arrow and the tab
        // dots are hidden.
        val totalItemCount = videoData?.contentUrl?.size ?: 0
        if (totalItemCount <= 1) {
            binding.pagerPrev.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.pagerPrev.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
        }

        // Starts the indicator at the first page, e.g. "1/3" for three items. The page callback
        // below keeps it current.
        binding.pageIndicator.text = "1/" + totalItemCount
        binding.videoPager.adapter = pagerAdapter
        lifecycleScope.launch {
            pagerAdapter?.notifyDataSetChanged()
        }
        // Ties one tab to each pager page, so the tab row follows the pager's item count.
        TabLayoutMediator(
            binding.tabLayout,
            binding.videoPager
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.videoPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.videoPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Converts the zero-based page to one-based text. Selecting position 1 of 3
                    // shows "2/3".
                    binding.pageIndicator.text = "${position + 1}/$totalItemCount"
                }
            })
        // Opens on the item the caller was viewing, or the first item when no position is given.
        binding.videoPager.setCurrentItem(videoData?.currentContentPosition ?: 0)
    }

    // Tabs only act as page dots, so nothing is configured per tab
    private fun configureTab(tab: TabLayout.Tab, position: Int) {

    }


    private fun showKeyboard(editText: ObvaToEditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the keyboard even though focus was set in code rather than by a tap.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }


    override fun onViewRepliesClick(comment: Comment, position: Int) {
        lifecycleScope.launch {
            // Each tap requests the next reply page for this comment. handleReplies merges the
            // result and advances the comment's page.
            loadReplies(comment).collect { handleReplies(it, comment, position) }
        }
    }


    /**
     * Handles reply click on a comment.
     */
    override fun onReplyClick(
        comment: Comment,
        position: Int,
        replyCount: Int,
        userName: String,
        fullName: String,
        view: View
    ) {

        // Starting a reply requires login. Otherwise the login screen opens with the "HomeFeed"
        // source.
        if (sessionManager.isLoggedIn()) {
            replyComment = comment
            replyPosition = position
            val cb = binding
            cb.replyLayout.visibility = View.VISIBLE
            val replyingString = getString(R.string.replying)
            // The header reads the author's full name followed by the localized "replying" text.
            val content = "$fullName $replyingString"
            cb.replyText.text = content
            val input = cb.commentInput
            // Seeds the input with the mention and stores it as mentionText, so the TextWatcher
            // can restore it if part of it is deleted.
            input.setText("@$userName ")
            mentionText = input.text.toString()
            input.setSelection(
                input.text?.length ?: 0
            )
            input.requestFocus()
            // Posted to the view's queue so the keyboard request runs after the focus change is
            // applied.
            input.post {
                showKeyboard(input)
            }
            lifecycleScope.launch {
                // Waits half a second, likely so the keyboard can resize the window before the
                // list is scrolled.
                delay(500)
                // Bring the replied comment into view
                if (replyCount != -1) {
                    comment.scrollToPosition = replyCount
                    commentAdapter?.notifyItemChanged(position)
                    binding.commentList.layoutManager?.scrollToPosition(position)
                    val y1 = view.y.toInt()
                    val y2 = view.height + y1
                    binding.commentList.smoothScrollBy(0, y2)
                } else {
                    val y1 = view.y.toInt()
                    binding.commentList.smoothScrollBy(0, y1)
                }
            }
        } else {
            PasswordValidator.openLogin(
                this,
                configModule,
                "HomeFeed"
            )
        }


    }

    override fun onCommentLongClick(
        subPosition: Int,
        position: Int,
        comment: Comment
    ) {

        // Only the author of a comment gets the edit and delete sheet. Long presses on other
        // users' comments do nothing.
        if (userSession.userInfo?.userId == comment.userId) {
            val dialog = ActionDialog(resources.getString(R.string.comment_options), true)
            dialog.setCancelable(true)
            dialog.setOptionOne(resources.getString(R.string.edit_comment))
            dialog.setOptionTwo(resources.getString(R.string.delete_comment))
            dialog.setCallback(object : ActionDialog.CommentOptionCallback {
                override fun onOptionOne() {
                    // Saves where the comment sits so onActivityResult can patch the right row or
                    // reply.
                    editPosition = position
                    editSubPosition = subPosition
                    dialog.dismiss()
                    // Replies may have no postId, so their commentRefId is sent as POST_ID
                    // instead.
                    val intent = Intent(this@CommentActivity, EditCommentActivity::class.java)
                        .putExtra(
                            "POST_ID",
                            (if (comment.postId.isEmpty()) comment.commentRefId else comment.postId) as Serializable
                        )
                        .putExtra("MESSAGE", comment.description)
                        .putExtra("PROFILE_URL", comment.profileImageUrl)
                        .putExtra("VIDEO_ID", videoId)
                        .putExtra("USER_ID", comment.userId)
                        .putExtra("COMMENT_REF_ID", comment.commentRefId.toString())
                    // Request code 110 is the one onActivityResult checks for the edited text.
                    startActivityForResult(intent, 110)
                }

                override fun onOptionTwo() {
                    // The delete request carries the video id, the current trimmed input text, the
                    // postId and the commentRefId as a string.
                    val request = CommentRequestDto(
                        videoId,
                        binding.commentInput.text.toString().trim(),
                        comment.postId,
                        comment.commentRefId.toString()
                    )
                    // The comment's replyCount is passed along so a top-level delete can also
                    // subtract its replies from commentCount.
                    showDeleteDialog(request, subPosition, position, comment.replyCount)
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager, "TAG")
        }
    }

    override fun onCommentMoreClick(comment: Comment, view: ImageView, position: Int, subPosition: Int) {
        if (sessionManager.isLoggedIn()) {
            // The popup is modal and anchored below the tapped icon. It stays open on inside taps,
            // so only an option click or an outside touch closes it.
            val popup = CommentPopup.Builder(this)
                .anchorView(view)
                .gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(true)
                .dismissOnInsideTouch(false)
                .modal(true)
                .arrowHeight(20f)
                .arrowWidth(30f)
                .contentView(R.layout.comment_popup)
                .transparentOverlay(true)
                .backgroundColor(ContextCompat.getColor(this, R.color.black))
                .build()

            // Handle click events

            val blockText: TextView = popup.findViewById(R.id.blockText) as TextView
            val reportText: TextView = popup.findViewById(R.id.reportText) as TextView
            val divider: View = popup.findViewById(R.id.divider)
            // Already-blocked authors get no block option, and comments reported in this session
            // get no report option.
            blockText.visibility =
                if (blockedUserStore.blockedUserIds.contains(comment.userId)) View.GONE else View.VISIBLE
            reportText.visibility =
                if (hiddenCommentIds.contains(comment.postId)) View.GONE else View.VISIBLE
            // The divider separates the two options and is shown only when both are visible.
            divider.visibility =
                if (reportText.visibility != View.GONE && blockText.visibility != View.GONE) View.VISIBLE else View.GONE
            blockText.setOnClickListener {
                onBlockClick(comment, popup)
            }
            reportText.setOnClickListener {
                onReportClick(comment, subPosition, position, popup)
            }

            popup.show()
        } else {
            PasswordValidator.openLogin(this, configModule, "HomeFeed")
        }
    }

    override fun onCommentUserClick(userId: String) {
        // Under the SDK launch type, profile taps go to the host through onUserProfileClick.
        // Otherwise a deep link opens either the user's own profile or someone else's.
        if (configModule.value.configModel.launchType == LaunchType.SDK) {
            hostActivity?.onUserProfileClick(userId)
        } else if (userSession.userInfo?.userId == userId) {
            startActivity(
                Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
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
                Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the edit screen (code 110) that carry UPDATED_COMMENT change the list.
        if (data != null && requestCode == 110) {
            val updatedComment = data.getStringExtra("UPDATED_COMMENT")
            if (updatedComment != null) {
                // A top-level edit goes through the adapter. A reply's text is changed in place on
                // its parent's replyList, then the parent row is rebound.
                if (editSubPosition == -1) {
                    commentAdapter?.updateCommentText(editPosition, updatedComment)
                } else {
                    val reply = commentAdapter?.getComment(editPosition)?.replyList?.get(editSubPosition)
                    reply?.description = updatedComment
                    commentAdapter?.notifyItemChanged(editPosition)
                }
            }
        }
        // The positions are cleared after every result, including cancelled edits, so a stale edit
        // can't be applied later.
        editPosition = -1
        editSubPosition = -1
    }

    //region Button Click Handlers

    /**
     * Handles send button click to post a comment or reply.
     */
    private fun onSendClick(view: View) {
        // Checks run in this order: login, then a non-empty topic id, then reply versus new
        // comment, then blank input. Whitespace-only text shows a toast instead of posting.
        if (sessionManager.isLoggedIn()) {
            if (topicId.length > 0) {
                // A non-null replyComment means the reply bar is open, so the text is posted as a
                // reply to that comment.
                if (replyComment != null) {
                    if (sessionManager.isLoggedIn()) {
                        val isEnteredCommentEmpty = binding.commentInput.text?.trim().isNullOrEmpty()
                        if (!isEnteredCommentEmpty) {
                            lifecycleScope.launch {
                                postReply().collect { handlePostResult(it) }
                            }
                        } else {
                            DialogUtils.showShortToast(
                                this,
                                getString(R.string.empty_comment)
                            )
                        }
                    }
                } else if (sessionManager.isLoggedIn()) {
                    val isEnteredCommentEmpty = binding.commentInput.text?.trim().isNullOrEmpty()
                    if (!isEnteredCommentEmpty) {
                        lifecycleScope.launch {
                            postNewComment().collect { handlePostResult(it) }
                        }
                    } else {
                        DialogUtils.showShortToast(
                            this,
                            getString(R.string.empty_comment_2)
                        )
                    }
                }
            } else {
                ToastHelper.showShortToast(
                    this,
                    getString(R.string.invalid_topic)
                )
            }
        } else {
            PasswordValidator.openLogin(
                this,
                configModule,
                "HomeFeed"
            )
        }
    }

    private fun onLikeClick(view: View) {
        if (sessionManager.isLoggedIn()) {
            // Updates optimistically: the like flag and count change before the server call. With
            // likeCount 7 and not liked, a tap gives liked and 8.
            videoData?.let { it.isVideoLike = !it.isVideoLike }
            if (videoData?.isVideoLike == true) {
                videoData?.let { it.likeCount = it.likeCount + 1 }
                binding.likeButton.setImageResource(R.drawable.ic_liked)
                DrawableCompat.setTint(
                    binding.likeButton.drawable,
                    Color.parseColor(getTabBarColor())
                )
            } else {
                videoData?.let { it.likeCount = it.likeCount - 1 }
                binding.likeButton.setImageResource(R.drawable.ic_like)
            }
            // The event is sent only when the video maps to metadata. getLikeType picks the like
            // or unlike action from the new state.
            videoData?.let { VideoMapper.mapToVideoMeta(it) }?.let {
                val articleId = videoData?.videoId ?: ""
                val action = VideoMapper.getLikeType(this, videoData?.isVideoLike ?: false)
                val request = CommentRequest(action, articleId, it)
                if (sessionManager.isLoggedIn()) {
                    sendVideoAction(request)
                }
            }
        } else if (configModule.value.configModel.launchType == LaunchType.SDK) {
            hostActivity?.onVideoLikeClick(videoData)
        } else {
            PasswordValidator.openLogin(
                this,
                configModule,
                "HomeFeed"
            )
        }
    }


    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onMuteClick(view: View) {
        // The icon is chosen from the state before the toggle: unmuting shows the mute icon, and
        // muting shows the unmute icon.
        if (isMuted) {
            binding.muteIcon.setImageDrawable(
                ContextCompat.getDrawable(binding.muteIcon.context, R.drawable.ic_mute)
            )
        } else {
            binding.muteIcon.setImageDrawable(
                ContextCompat.getDrawable(binding.muteIcon.context, R.drawable.ic_unmute)
            )
        }
        isMuted = !isMuted
        // Saves the new state to the shared mute flag, so the next CommentActivity reads it when
        // built and any other reader of that flag sees it.
        PlayerState.muteState.value = isMuted
        // The pager's players follow this live data's mute state.
        AppState.loggedInLiveData.value = isMuted
    }

    /**
     * Handles share button click to share the video.
     */
    private fun onShareClick(view: View) {
        // A storage permission status of 0 shares at once. Status 1 asks for storage permission,
        // and any other value asks for manage-storage access with request code 100.
        when (PasswordValidator.getStoragePermissionStatus(this)) {
            0 -> {
                // Before sharing, a logged-in user's share is recorded as a video event, but only
                // when the video maps to metadata.
                videoData?.let { VideoMapper.mapToVideoMeta(it) }?.let {
                    val articleId = videoData?.videoId ?: ""
                    val request = CommentRequest(
                        resources.getString(R.string.share_text),
                        articleId,
                        it
                    )
                    if (sessionManager.isLoggedIn()) {
                        sendVideoAction(request)
                    }
                }
                shareVideo()
            }

            1 -> {
                PasswordValidator.requestStoragePermission(this)
            }

            else -> PasswordValidator.requestManageStoragePermission(this, 100)
        }
    }

    private fun shareVideo() {
        val articleId = videoData?.videoId
        // The share link needs a video id. Without one, a null link is passed on.
        val link = if (articleId != null) {
            PasswordValidator.buildShareLink(
                articleId,
                ShareMedium.MEDIUM_CONTENT.value,
                configModule.value.configModel.getDeeplinkAuthority() ?: ""
            )
        } else {
            null
        }

        // No share sheet opens when the post has no thumbnail URL.
        videoData?.thumbnailUrl?.let {
            ShareHelper.shareLink(
                link,
                this,
                videoData?.title,
                videoData?.description,
                it,
                configModule.value.configModel.appContext?.packageName ?: "",
                configModule.value.configModel.getDeeplinkAuthority() ?: ""
            )
        }
    }

    /**
     * Returns the updated counts and like state to the caller and finishes the activity.
     */
    public override fun onBackPressed() {
        hideKeyboard()
        // The caller gets the updated comment count, like count and state, and current pager page
        // under result code 111. played_duration is always sent as null.
        val resultIntent = Intent()
        resultIntent.putExtra("UPDATED_COMMENT", commentCount)
        resultIntent.putExtra("played_duration", null as Serializable?)
        resultIntent.putExtra("likeCount", videoData?.likeCount)
        resultIntent.putExtra("isVideoLike", videoData?.isVideoLike)
        resultIntent.putExtra("pagerPosition", binding.videoPager.currentItem)
        setResult(111, resultIntent)
        finish()
        super.onBackPressed()
    }

    private fun onBlockClick(
        comment: Comment,
        popup: CommentPopup
    ) {
        // Blocking needs a confirmation from a logged-in user. The more-options popup closes
        // either way.
        if (userSession.isLoggedIn()) {
            val message = resources.getString(R.string.block_prefix) + comment.userName +
                resources.getString(R.string.block_suffix)
            val title = resources.getString(R.string.block_title)
            val dialog = ConfirmationPopup(message, title, true, true)
            dialog.setConfirmText(resources.getString(R.string.yes))
            dialog.setCancelText(resources.getString(R.string.no))
            dialog.setCancelable(true)
            dialog.setConfirmListener {
                blockUser(comment.userId)
                dialog.dismiss()
            }
            dialog.setCancelListener {
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager, "Tag")
        } else {
            PasswordValidator.openLogin(this, configModule, "CommentDetail")
        }
        popup.dismiss()
    }

    private fun onReportClick(
        comment: Comment,
        subPosition: Int,
        position: Int,
        popup: CommentPopup
    ) {

        // The report sheet is given the author, the reporter and the postId. Its completion
        // callback hides the comment locally.
        if (userSession.isLoggedIn()) {
            ReportBottomSheet(
                comment.userId, userSession.userInfo?.userId ?: "",
                comment.postId
            ) {
                onCommentReported(comment, subPosition, position)
            }.show(
                supportFragmentManager,
                "TAG"
            )
        } else {
            PasswordValidator.openLogin(this, configModule, "CommentDetail")
        }
        popup.dismiss()
    }

    private fun onCommentReported(comment: Comment, subPosition: Int, position: Int) {
        // Adding the postId to the list shared with the adapter hides the report option and lets
        // the rebound row reflect the report.
        hiddenCommentIds.add(comment.postId)
        commentAdapter?.notifyItemChanged(position)
    }

    /**
     * Handles scroll-to-top button click to scroll the RecyclerView to the top.
     */
    private fun onScrollTopClick(binding: CommentActivityBinding) {
        binding.commentList.smoothScrollToPosition(0)
    }

    //endregion

    /**
     * Clears the reply state and input field.
     */
    private fun clearReply(binding: CommentActivityBinding, activity: BaseActivity) {
        // Resets the whole reply state: the header, the mention guard, the input and the target
        // comment. With replyComment null, the next send is a top-level comment.
        binding.replyLayout.visibility = View.GONE
        mentionText = ""
        binding.commentInput.setText("")
        replyComment = null
        activity.hideKeyboard()
    }

    private fun blockUser(userId: String) {
        lifecycleScope.launch {
            // The result goes to handleBlockResult, which updates the adapter and the stored
            // blocked list only on success.
            blockUserFlow(userId).collect { handleBlockResult(it, userId) }
        }
    }

    private fun deleteComment(
        commentRequestDto: CommentRequestDto,
        subPosition: Int,
        position: Int,
        replyCount: Int
    ) {
        // Deleting silently does nothing when the user is logged out.
        if (sessionManager.isLoggedIn()) {
            lifecycleScope.launch {
                deleteCommentFlow(commentRequestDto).collect {
                    handleDeleteResult(it, subPosition, position, replyCount)
                }
            }
        }
    }

    private fun showDeleteDialog(
        commentRequestDto: CommentRequestDto,
        subPosition: Int,
        position: Int,
        replyCount: Int
    ) {
        // The dialog cannot be dismissed by tapping outside. Only the confirm button triggers
        // deleteComment.
        val dialog = ConfirmationPopup(
            "",
            resources.getString(R.string.delete_confirm),
            true,
            false
        )
        dialog.setConfirmText(resources.getString(R.string.delete))
        dialog.setCancelText(resources.getString(R.string.cancel))
        dialog.setCancelable(false)
        dialog.setConfirmListener {
            deleteComment(commentRequestDto, subPosition, position, replyCount)
            dialog.dismiss()
        }
        dialog.setCancelListener {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "TAG")
    }

    private fun sendVideoAction(commentRequest: CommentRequest) {
        lifecycleScope.launch {
            // handleVideoAction is empty, so like and share events never change the screen.
            videoActionFlow(commentRequest).collect { handleVideoAction(it) }
        }
    }

    private fun blockUserFlow(userId: String): Flow<NetworkResult> {
        // The second argument to BlockUserRequest is true for this block action.
        return commentViewModel.blockUser(BlockUserRequest(userId, true))
    }

    private fun loadReplies(comment: Comment): Flow<CommentListState> {
        // Pages replies by the comment's own limit and currentPage. handleReplies advances
        // currentPage only when a page comes back non-empty, so an empty page is requested again
        // on the next tap.
        return commentViewModel.getCommentReply(
            CommentListRequest(
                limit = comment.limit,
                offset = comment.currentPage,
                postId = comment.postId
            )
        )
    }

    private fun deleteCommentFlow(commentRequestDto: CommentRequestDto): Flow<DeleteCommentState> {
        return commentViewModel.deleteComment(commentRequestDto)
    }

    private fun videoActionFlow(commentRequest: CommentRequest): Flow<VideoEventState> {
        return commentViewModel.userEvent(commentRequest)
    }

    private fun reloadComments() {
        lifecycleScope.launch {
            // Requests whatever currentPage holds at call time. loadMore and onRefresh set it
            // before calling here.
            loadComments().collect { handleCommentList(it) }
        }
    }

    private fun setupComments() {
        commentAdapter =
            CommentAdapter(
                userSession.userInfo?.userId ?: "",
                blockedUserStore.blockedUserIds,
                hiddenCommentIds,
                lifecycleScope
            )
                .apply { setListener(this@CommentActivity) }
        // Stored in the field so the scroll-to-top listener can read the first visible position.
        layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.commentList.layoutManager = layoutManager
        binding.commentList.adapter = commentAdapter
        // isLastPage is always false, so the currentPage < pageCount check in loadMore is what
        // stops paging. With pageCount 4, pages 2, 3 and 4 load and then scrolling requests
        // nothing.
        binding.commentList.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun onFirstVisibleItemChanged(firstVisibleItemPosition: Int) {}

            override fun isLoading(): Boolean {
                return this@CommentActivity.isLoading
            }

            override fun isLastPage(): Boolean {
                return false
            }

            override fun loadMore() {
                if (currentPage < pageCount) {
                    this@CommentActivity.isLoading = true
                    currentPage++
                    binding.loadMoreProgress.visibility = View.VISIBLE
                    reloadComments()
                }

            }
        })

        // A pull-to-refresh clears the list and restarts from page 1 through onRefresh.
        binding.swipeRefresh.setOnRefreshListener(::onRefresh)
        commentAdapter =
            CommentAdapter(
                userSession.userInfo?.userId ?: "",
                blockedUserStore.blockedUserIds, hiddenCommentIds,
                lifecycleScope
            )
                .apply { setListener(this@CommentActivity) }
        binding.commentList.adapter = commentAdapter
    }

    private fun loadComments(): Flow<CommentListState> {
        // Arguments are passed by position: videoId, then pageSize as the limit, then currentPage
        // as the offset.
        return commentViewModel.getVideos(
            CommentListRequest(videoId, pageSize, currentPage)
        )
    }

    private fun postReply(): Flow<PostCommentState> {
        hideKeyboard()
        // Builds metadata from the original intent's video rather than the videoData field, whose
        // like state may have changed on this screen.
        val videoData: VideoInfo? = intent.extras?.getParcelable(
            "video_data"
        )
        val videoMetadata = videoData?.let { VideoMapper.mapToVideoMeta(it) }

        // Replies target the parent's postId when it has one, and its commentRefId as a string
        // otherwise.
        val replyTo = if (replyComment?.postId?.isNotEmpty() == true) {
            replyComment?.postId
        } else {
            replyComment?.commentRefId.toString()
        }
        val commentRequest = PostCommentRequestDto2(
            videoId,
            binding.commentInput.text.toString(),
            videoMetadata,
            replyTo
        )
        return commentViewModel.postComment(commentRequest)
    }

    private fun postNewComment(): Flow<PostCommentState> {
        val videoData: VideoInfo? = intent.extras?.getParcelable(
            "video_data"
        )
        val videoMetadata = videoData?.let { VideoMapper.mapToVideoMeta(it) }
        val commentRequest = PostCommentRequestDto2(
            videoId,
            binding.commentInput.text?.trim().toString(),
            videoMetadata
        )
        return commentViewModel.postComment(commentRequest)
    }

    private fun handleBlockResult(result: NetworkResult, userId: String) {
        // Loading results are ignored. A failure is logged and shown as a toast.
        if (result !is NetworkResult.Loading) {
            if (result is NetworkResult.Success) {
                // Copies the stored list, adds the user and gives the copy to the adapter so their
                // comments hide. The copy is then saved to the store in a coroutine.
                val blockedIds = blockedUserStore.blockedUserIds.toMutableList()
                blockedIds.add(userId)
                ToastHelper.showShortToast(this, getString(R.string.user_blocked))
                commentAdapter?.setBlockedUsers(blockedIds)
                lifecycleScope.launch {
                    blockedUserStore.updateBlockedUsers(blockedIds)
                }
            } else if (result is NetworkResult.Failure) {
                Logger.error(result.throwable)
                ToastHelper.showShortToast(this, getString(R.string.block_failed))
            }
        }
    }

    private fun handleDeleteResult(
        result: DeleteCommentState,
        subPosition: Int,
        position: Int,
        replyCount: Int
    ) {
        if (result is DeleteCommentState.Loading) {
            ProgressLoader.show(this)
        } else if (result is DeleteCommentState.Success) {
            ProgressLoader.hide()
            // subPosition -1 means a top-level comment. With commentCount 10 and 3 replies, 4 are
            // removed, leaving 6. With commentCount 3, the else branch sets it to 0.
            if (subPosition == -1) {
                // A top-level comment goes together with its replies
                val removedCount = replyCount + 1
                if (commentCount > removedCount) {
                    commentCount -= removedCount
                } else {
                    commentCount = 0
                }
                commentAdapter?.removeComment(position)
            } else {
                // Deleting a reply removes one item from the parent's replyList and rebinds the
                // parent row, lowering the count by one only while it is positive.
                if (commentCount > 0) commentCount--
                commentAdapter?.getComment(position)?.replyList?.removeAt(subPosition)
                commentAdapter?.notifyItemChanged(position)
            }
        } else if (result is DeleteCommentState.Failure) {
            ProgressLoader.hide()
        }
    }

    private fun handlePostResult(result: PostCommentState) {
        if (result is PostCommentState.Loading) {
            ProgressLoader.show(this)
        } else if (result is PostCommentState.Success) {
            ProgressLoader.hide()
            // Counts the new comment or reply. A count that started at -1 becomes 0 after one
            // post.
            commentCount++
            if (replyComment != null) {
                // The returned comment is filled in with the current user's details so it renders
                // before any reload.
                val newReply = result.postComment.commentInfo
                newReply.fullName = userSession.userInfo?.fullName ?: ""
                newReply.profileImageUrl = userSession.userInfo?.profileImageUrl ?: ""
                newReply.userId = userSession.userInfo?.userId ?: ""
                newReply.userName = userSession.userInfo?.userName ?: ""
                newReply.isFocused = true
                // Records the old reply count as the scroll target, inserts the new reply at index
                // 0 and rebinds the parent. The reply state is then cleared and the list scrolls
                // back to that parent.
                replyComment?.let { it.scrollToPosition = it.replyList.size }
                replyComment?.replyList?.add(0, newReply)
                commentAdapter?.notifyItemChanged(replyPosition)
                replyComment = null
                mentionText = ""
                binding.commentInput.setText(null)
                binding.replyLayout.visibility = View.GONE
                binding.commentList.smoothScrollToPosition(replyPosition)
            } else {
                binding.commentInput.setText(null)
                commentAdapter?.let { adapter ->
                    val position = adapter.getNewCommentPosition()
                    val newComment = result.postComment.commentInfo
                    newComment.fullName = userSession.userInfo?.fullName ?: ""
                    newComment.profileImageUrl = userSession.userInfo?.profileImageUrl ?: ""
                    newComment.userId = userSession.userInfo?.userId ?: ""
                    newComment.userName = userSession.userInfo?.userName ?: ""
                    commentAdapter?.addComment(position, newComment)
                }
            }
        } else if (result is PostCommentState.Failure) {
            ProgressLoader.hide()
        }
    }

    private fun handleCommentList(result: CommentListState) {
        if (result is CommentListState.Loading) {
            // The shimmer shows only while the first page loads and no refresh is running. Later
            // pages rely on loadMoreProgress.
            if (!isRefreshing) {
                if (currentPage == 1) {
                    binding.shimmerLayout.visibility = View.VISIBLE
                    binding.shimmerLayout.startShimmer()
                } else {
                    binding.shimmerLayout.visibility = View.INVISIBLE
                    binding.shimmerLayout.stopShimmer()
                }
            }
        } else if (result is CommentListState.Success) {
            // pageCount is computed once, from the first page's total and pageSize. Later pages
            // keep that value.
            if (currentPage == 1) {
                pageCount = PasswordValidator.getPageCount(result.replyList.total, pageSize)
            }
            binding.shimmerLayout.visibility = View.INVISIBLE
            binding.shimmerLayout.stopShimmer()
            binding.commentLayout.visibility = View.VISIBLE
            binding.commentList.visibility = View.VISIBLE
            // Pages are appended. Only onRefresh clears the adapter before page 1 loads again.
            commentAdapter?.addComments(result.replyList.listVideo)
            isLoading = false
            binding.swipeRefresh.isRefreshing = false
            binding.loadMoreProgress.visibility = View.INVISIBLE
        } else if (result is CommentListState.Failure) {
            // A failure hides the shimmer with GONE rather than INVISIBLE, and clears the loading
            // and refresh flags so paging and pull-to-refresh can retry.
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
            isLoading = false
            binding.swipeRefresh.isRefreshing = false
            binding.loadMoreProgress.visibility = View.INVISIBLE
        }
    }

    private fun handleReplies(
        result: CommentListState,
        comment: Comment,
        position: Int
    ) {

        // Only Success results matter here. Loading and Failure leave the thread unchanged.
        if (result is CommentListState.Success) {
            if (result.replyList.listVideo.isNotEmpty()) {
                val replies = comment.replyList
                // Skip replies that are already shown
                val newReplies = result.replyList.listVideo.filter { newReply ->
                    replies.none { existingReply ->
                        existingReply.postId == newReply.postId
                    }
                }
                replies.addAll(newReplies)
                // Advances the comment's reply page only after a non-empty page, so the next tap
                // fetches the following page.
                comment.currentPage = comment.currentPage + 1
                commentAdapter?.notifyItemChanged(position)
            }
        }

    }

    // Video like/share actions need no UI update on any result
    private fun handleVideoAction(result: VideoEventState) {
    }

    private fun onRefresh() {
        // Empties the adapter and resets pageCount, so loadMore is blocked until page 1 sets it
        // again.
        commentAdapter?.let {
            it.clearComments()
            it.notifyDataSetChanged()
            pageCount = 0
        }
        // Paging restarts only while the swipe layout is enabled. isRefreshing stays true so the
        // reload shows no shimmer.
        if (binding.swipeRefresh.isEnabled) {
            isLoading = false
            isRefreshing = true
            currentPage = 1
            reloadComments()
        }
    }

    // The media pager's reports (LinkActionListener) and its players' events (PlayerEventListener)
    override fun bindPlayerView(view: StyledPlayerView, item: VideoInfo) = onPlayerReady(view, item)
    override fun onItemClicked(item: VideoInfo, position: Int) = onVideoSelected(position, item)
    override fun onPlaybackEnded(item: VideoInfo) = onPlaybackEnded()
    /**
     * Player initialization is forwarded with a fixed position of 0, since this screen shows a
     * single post.
     */
    override fun onPlayerInitialized(item: VideoInfo) = onVideoPlayed(0, item)
    override fun onHashtagClick(hashtagId: String, isHashtagId: Boolean, title: String, video: VideoInfo) =
        onHashTagClick(hashtagId, isHashtagId, title, video)
    override fun onUserClick(userId: String) = onTaggedUserClick(userId)
    override fun onItemSelected(item: VideoInfo) = onVideoClick(item)
    override fun onItemReady(item: VideoInfo) {}
    override fun onItemLoading(item: VideoInfo) {}
    override fun onItemPaused(item: VideoInfo) {}
    override fun onItemEnded(item: VideoInfo) {}
    override fun onItemRetry(item: VideoInfo) {}
    override fun onItemSkipped(item: VideoInfo) {}
    override fun onItemDismissed(item: VideoInfo) {}
    override fun onItemStopped(item: VideoInfo) {}
    override fun onItemPrepared(item: VideoInfo) {}
    override fun onItemSeeked(item: VideoInfo) {}
    override fun onItemBuffering(isBuffering: Boolean, item: VideoInfo) {}
    /**
     * Both playback-end callbacks, with and without an item, lead to the same onPlaybackEnded.
     */
    override fun onPlaybackComplete() = onPlaybackEnded()
    override fun onUrlSelected(ppUrl: String) {}
    override fun onItemUrlChanged(ppUrl: String, item: VideoInfo) {}
    override fun onItemVisibility(item: VideoInfo, visible: Boolean) = onVisibilityChanged(visible, item)
    /**
     * Errors reported without a throwable are not forwarded to onPlayerError.
     */
    override fun onErrorOccurred(errorType: ErrorType, throwable: Throwable?) {
        if (throwable != null) onPlayerError(errorType, throwable)
    }
    override fun onErrorMessage(errorMessage: String) {}
    override fun onPlayerException(type: PlayerException, info: VideoInfo) = onPlaybackException(type, info)
    override fun onRetry() = onRetryClick()
    override fun onProfileChanged(profile: Profile) = onProfileSelected(profile)

    fun onRetryClick() {

    }

    fun onDownloadClick(video: VideoInfo) {

    }

    fun onCommentIconClick(video: VideoInfo) {

    }

    fun onBookmarkClick(video: VideoInfo, status: Boolean) {

    }

    /**
     * Reached from onLikeClick when a logged-out user taps like under the SDK launch type.
     */
    fun onVideoLikeClick(video: VideoInfo?) {

    }

    fun onVideoClick(video: VideoInfo) {

    }

    fun onVisibilityChanged(status: Boolean, video: VideoInfo) {

    }

    fun onOptionsClick(video: VideoInfo) {

    }

    fun onSaveClick(video: VideoInfo) {

    }

    fun onProfileSelected(profile: Profile) {

    }

    fun onVideoReportClick(video: VideoInfo) {

    }

    fun onVideoProgress(video: VideoInfo, position: Int) {

    }

    fun onVideoPlayed(adapterPosition: Int, video: VideoInfo) {

    }

    override fun onProductClick(product: Product, adapterPosition: Int) {

    }

    fun onCtaClick(video: VideoInfo) {

    }

    fun onLikeButtonClick(
        likeButton: ImageView,
        likeCount: TextView,
        adapterPosition: Int,
        video: VideoInfo
    ) {

    }

    fun onPlayerReady(playerView: StyledPlayerView, video: VideoInfo) {

    }

    /**
     * Receives hashtag taps from the linkified description set up in setVideoInfo, and from the
     * pager's onHashtagClick.
     */
    fun onHashTagClick(tag: String, isTopic: Boolean, articleUrl: String, video: VideoInfo) {

    }

    fun onLinkClick(uri: String, video: VideoInfo) {

    }

    fun onPlaybackEnded() {

    }

    /**
     * Receives user-tag taps from the linkified description and from the pager's onUserClick.
     */
    fun onTaggedUserClick(userName: String) {

    }

    fun onQueryClick(queryParams: String) {

    }

    fun onVideoMuteClick(
        adapterPosition: Int,
        video: VideoInfo,
        muteButton: ImageView,
        videoDuration: Int
    ) {

    }

    fun onVideoSelected(adapterPosition: Int, video: VideoInfo) {

    }

    override fun onPlayerReleased() {

    }

    fun onVideoViewed(video: VideoInfo) {

    }

    fun onVideoShareClick(video: VideoInfo) {

    }

    fun onMoreOptionsClick(video: VideoInfo) {

    }

    fun onAudioClick(video: VideoInfo) {

    }

    fun onCaptionClick(
        video: VideoInfo,
        captionText: TextView,
        captionButton: ImageView,
        captionLanguage: TextView,
        adapterPosition: Int
    ) {

    }

    fun onPlayerError(errorType: ErrorType, error: Throwable) {

    }

    /**
     * Called through hostActivity by onCommentUserClick when the launch type is SDK.
     */
    fun onUserProfileClick(userId: String) {

    }

    fun onCreatorClick(video: VideoInfo) {

    }

    fun onDescriptionClick(video: VideoInfo) {

    }

    fun onFollowClick(
        video: VideoInfo,
        followButton: TextView,
        loader: ProgressBar
    ) {

    }

    fun onPlaybackException(e: PlayerException, video: VideoInfo) {

    }

}
