/*
 * Shows a video's comments in a bottom sheet, loads them page by page, and lets the signed-in user
 * post comments or replies, edit, delete, report, and block authors. Every server call goes
 * through CommentViewModel as a flow collected in lifecycleScope, and each result is passed to a
 * matching handle method that updates the adapter, commentCount and the loading views. Several
 * fields carry context from a click to its later result: replyTarget and pendingPosition go from
 * onReplyClick to handlePostResult, and parentPosition and childPosition go from onEditClick or
 * onDeleteClick to onActivityResult and handleDeleteResult. The host builds the sheet with
 * newInstance and may set a CommentCallback and a CommentPresenter.
 */
package com.miriria.feed.vertical

import ads.VerticalCommentAdapter as CommentAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miriria.feed.EditCommentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.sheets.CommentActionListener
import comments.CommentCallback
import com.telvora.R
import app.base2.ViewUtils as DialogUtils
import app.base2.ToastHelper as ToastUtils
import app.session.SessionConfig as ConfigModule
import databinding.CommentSheetBinding
import utils.buildDeepLink
import popup.ConfirmationPopup
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dialog.LoadingDialog as ProgressLoader
import logging.Logger
import feed.VideoMapper
import app.comment.CommentInfo as Comment
import app.comment.CommentParams as CommentRequestDto
import app.comment.EditCommentReqDto as DeleteCommentRequestDto
import app.comment.PostCommentReqDto as PostCommentRequestDto2
import app.analytics3.ConnectivityChecker as ConnectivityManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.pagination.LinearPaginationListener as EndlessScrollListener
import tooltip.Tooltip as ActionPopup
import presenter.CommentPresenter
import app.dialogs.ReportDialogFragment as ReportCommentDialog
import app.result4.CommonResult as ResultState
import app.launch.LaunchType
import session.UserSession
import app.result2.ReplyListResult as CommentListState
import app.result2.DeleteCommentResult as DeleteCommentState
import app.result2.PostCommentResult as PostCommentState
import store.HashtagStore
import app.dto.BlockUserReqDto as BlockUserRequest
import feed.viewmodel.CommentViewModel
import utils.CommonUtils as ConfirmationPopupHelper
import app.common.util.hideKeyboard as closeKeyboard
import extensions.hide
import app.common.util.hideKeyboardForView as hideKeyboard
import app.client.model.VideoInfo as Video
import views.ViewUtils

/**
 * Implements CommentActionListener so the adapter's click callbacks for reply, more options, edit,
 * delete, view replies and profile reach this sheet; setupRecyclerView registers it with
 * setListener.
 */
internal class VerticalCommentBottomSheet : BottomSheetDialogFragment(), CommentActionListener {
    private lateinit var binding: CommentSheetBinding
    /**
     * An empty topicId stops posting: the submit handler shows the invalid_topic toast instead of
     * sending. It is also the key for every comment page request.
     */
    private var topicId: String = ""
    private var videoId = ""
    /**
     * Starts from the launch argument and changes locally on each successful post or delete, then
     * goes to callback in onDestroy; page responses never overwrite it, they only clamp it at
     * zero.
     */
    private var commentCount: Int = 0
    private var callback: CommentCallback? = null

    private var videoInfo: Video? = null
    private var isCommentPostDisabled: Boolean = false

    /**
     * One-based page index, sent as the request offset. loadMore raises it before fetching, and an
     * offline getMoreItems or a Failure result lowers it again, so a failed page is requested
     * again next time.
     */
    private var pageNumber: Int = 1
    /**
     * Returned by the scroll listener's isLoading() override; set in loadMore and cleared on
     * Success, on Failure or when getMoreItems finds no connection.
     */
    private var isLoading: Boolean = false
    /**
     * Set by swipe-to-refresh so that handleCommentsPage skips the shimmer while the refresh
     * spinner is showing.
     */
    private var isRefreshing: Boolean = false
    private var adapter: CommentAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Zero until the first page succeeds, and while it is zero the pageNumber < totalPages check
     * in loadMore fails, so no further page is fetched. Example: with totalPages 3, pages 2 and 3
     * are fetched, then loadMore stops.
     */
    private var totalPages: Int = 0

    private var commentText: String = ""

    private val viewModel: CommentViewModel by viewModel()
    private val sessionProvider: Lazy<UserSession> = inject()
    private val sessionStore: UserSession get() = sessionProvider.value

    private var presenter: CommentPresenter? = null
    private val configModule: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))

    private val connectivityManager: Lazy<ConnectivityManager> =
        KoinJavaComponent.inject(ConnectivityManager::class.java)

    /**
     * Adapter index of the comment being replied to; set in onReplyClick and used in
     * handlePostResult to redraw and scroll to that row. It is -1 until a reply is started.
     */
    private var pendingPosition = -1
    /**
     * postIds of comments reported from this sheet. The same list object goes to the adapter
     * constructor, and onMoreOptionsClick hides the report action for ids it contains.
     */
    private val pendingIds = ArrayList<String>()
    private val likeStatus: Lazy<HashtagStore> = KoinJavaComponent.inject(HashtagStore::class.java)

    /**
     * Comment being replied to. When non-null, submit works in reply mode and handlePostResult
     * appends the result to its replyList; it is cleared after a successful reply or by
     * clearReply.
     */
    private var replyTarget: Comment? = null
    /**
     * Set together with parentPosition by onEditClick and onDeleteClick, and read later by
     * onActivityResult and handleDeleteResult. A value of -1 means the target is the top-level
     * comment at parentPosition; any other value indexes that comment's replyList.
     */
    private var parentPosition = -1
    private var childPosition = -1



    /**
     * Sent as the limit of every comment page request, and used with the first page's total to
     * compute totalPages.
     */
    private val pageSize: Int = 10
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so every method that touches views relies on this running first.
        binding = CommentSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Hands the final local count to the host before the fragment is torn down.
        callback?.onSheetClosed(commentCount)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 28 (P) the sheet gets a fixed height of 350dp, computed as 350 times the display
        // density. On other versions it takes 70% of the screen height, but only when that is
        // below what DialogUtils.dpToPx returns for 432; otherwise the layout's own height stays.
        // Example: a 2000 px tall screen gives 1400 px.
        when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.P -> {
                val displayMetrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val height = 350 * displayMetrics.density
                binding.sheetContainer.layoutParams = CoordinatorLayout.LayoutParams(
                    displayMetrics.widthPixels,
                    height.toInt()
                )
            }

            else -> {
                val displayMetrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels * 0.7
                if (height < DialogUtils.dpToPx(requireContext(), 432)) {
                    binding.sheetContainer.layoutParams = CoordinatorLayout.LayoutParams(
                        displayMetrics.widthPixels,
                        height.toInt()
                    )
                }
            }
        }

        // The keys must match those written by newInstance. Missing strings fall back to empty,
        // and missing numbers or booleans fall back to 0 or false.
        arguments?.let {
            topicId = it.getString("topicId") ?: ""
            commentCount = it.getInt("commentCount")
            videoId = it.getString("VIDEO_ID") ?: ""
            it.getString("userId")
            videoInfo = it.getParcelable("videoInfo")
            isCommentPostDisabled = it.getBoolean("isDisableCommentPost")

        }
        if(isCommentPostDisabled){
            binding.submitButton.hide()
        }

        setupListeners()
        binding.headerLayout.headerTitle.text = resources.getString(R.string.no_comments)

        setupRecyclerView()

        // Loads page 1 directly instead of through getMoreItems, so this first request runs
        // without the connectivity check; handleCommentsPage shows the shimmer for it.
        lifecycleScope.launch {
            viewModel.getVideos(
                CommentRequestDto(
                    topicId = topicId,
                    limit = pageSize,
                    offset = pageNumber
                )
            ).onEach { result ->
                handleCommentsPage(result)
            }.launchIn(this)
        }
        // The back key closes the sheet, and returning true marks the key event as consumed.
        setOnBackPressListener(this) {
           dismiss()
            true
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closes any keyboard that the input or a reply opened once the sheet goes away.
        DialogUtils.hideKeyboard(requireContext())
    }
    private fun setupListeners() {
        // Submitting requires a signed-in user (guests are sent to login) and a non-empty topicId.
        // With replyTarget set, it posts a reply whose parent id is the target's postId, or its
        // commentRefId as a string when postId is empty; otherwise it posts a top-level comment.
        // Both paths check connectivity, reject text that is blank after trimming, and send video
        // metadata mapped from videoInfo when it is present.
        binding.submitButton.setOnClickListener {
            val userInfo = sessionStore.getUser()
            if (userInfo?.isLoggedIn == true) {
                if (topicId.isNotEmpty()) {
                    if (replyTarget != null) {
                        if (connectivityManager.value.isConnected(requireContext())) {
                            val text = binding.commentInput.text?.trim()
                            if (text != null && text.isNotEmpty()) {
                                lifecycleScope.launch {
                                    binding.inputLayout.hideKeyboard()
                                    val parentId = if (replyTarget?.postId?.isNotEmpty() == true) {
                                        replyTarget?.postId
                                    } else {
                                        replyTarget?.commentRefId.toString()
                                    }
                                    // The "@user " prefix from onReplyClick is still in the input,
                                    // so it is sent as part of the reply text.
                                    val message = binding.commentInput.text?.trim().toString()
                                    val videoMeta = videoInfo?.let { video -> VideoMapper.mapToVideoMeta(video) }
                                    viewModel.postComment(
                                        PostCommentRequestDto2(videoId, message, videoMeta, parentId)
                                    ).onEach { result ->
                                        handlePostResult(result)
                                    }.launchIn(this)
                                }
                            } else {
                                ToastUtils.showShortToast(context, getString(R.string.empty_comment))
                            }
                        }
                    } else if (connectivityManager.value.isConnected(requireContext())) {
                        val isEmpty = binding.commentInput.text?.trim()?.isEmpty()
                        if (!isEmpty!!) {
                            lifecycleScope.launch {
                                val message = binding.commentInput.text?.trim().toString()
                                val videoMeta = videoInfo?.let { video -> VideoMapper.mapToVideoMeta(video) }
                                viewModel.postComment(
                                    PostCommentRequestDto2(videoId, message, videoMeta)
                                ).onEach { result ->
                                    handlePostResult(result)
                                }.launchIn(this)
                            }
                        } else {
                            ToastUtils.showShortToast(context, getString(R.string.empty_comment_2))
                        }
                    }
                } else {
                    ToastUtils.showShortToast(requireContext(), getString(R.string.invalid_topic))
                }
            } else activity?.let { type ->
                ConfirmationPopupHelper.openLogin(
                    type,
                    configModule,
                    pageName = "HomeFeed"
                )
            }
        }
        binding.scrollTop.visibility = View.GONE
        // Shows the scroll-to-top button once the first visible row has index 2 or higher, and
        // hides it again near the top.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition > 1) {
                    binding.scrollTop.visibility =
                        View.VISIBLE
                } else {
                    binding.scrollTop.visibility = View.GONE
                }
            }
        })
        binding.scrollTop.setOnClickListener { binding.recyclerView.smoothScrollToPosition(0) }
        binding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Example: with the prefix "@abc " (5 characters), deleting the space leaves "@abc",
            // which is 4 characters and lacks the prefix, so the prefix is written back and the
            // cursor moves to the end. Shortening "@abc hi" to "@abc h" leaves 6 characters, so
            // nothing happens. The setText call fires this watcher again, but by then the lengths
            // match and nothing repeats.
            override fun afterTextChanged(editable: Editable?) {
                val message = commentText
                // Keep the "@user " prefix of a reply from being deleted
                if (message.isNotEmpty() && (editable?.length ?: -1) < commentText.length &&
                    !editable.toString().contains(commentText)
                ) {
                    binding.commentInput.setText(commentText)
                    binding.commentInput.setSelection(binding.commentInput.text?.length ?: 0)
                }
            }
        })
        // commentText is emptied before setText("") so the watcher finds no prefix to restore; in
        // the reverse order it would put "@user " straight back.
        binding.clearReply.setOnClickListener {
            binding.replyLayout.visibility = View.GONE
            commentText = ""
            binding.commentInput.setText("")
            replyTarget = null
            binding.inputLayout.hideKeyboard()
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }


    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    private fun setupRecyclerView() {
        // The adapter gets the current user id, the stored blocked ids and pendingIds. Later
        // blocks reach it through setFollowedUserIds, and reports through pendingIds plus
        // notifyItemChanged.
        val userId = sessionStore.getUser()?.userId ?: ""
        adapter = CommentAdapter(userId, likeStatus.value.blockedUserIds, pendingIds, lifecycleScope)
        adapter!!.setCurrentUser(sessionStore.getUser())
        adapter?.setListener(this)
        layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // isLastPage returns false, so loadMore alone decides whether another page exists by
        // comparing pageNumber with totalPages. It increments pageNumber and shows the bottom
        // progressBar before fetching.
        binding.recyclerView.addOnScrollListener(object :
            EndlessScrollListener(layoutManager) {
            override fun onFirstVisibleItemChanged(firstVisibleItemPosition: Int) {
            }

            override fun isLastPage(): Boolean {
                return false
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMore() {
                if (pageNumber < totalPages) {
                    isLoading = true
                    pageNumber++
                    binding.progressBar.visibility = View.VISIBLE
                    getMoreItems()
                }
            }
        })

        // A refresh empties the adapter and zeroes totalPages, then restarts from page 1.
        // isRefreshing keeps the shimmer hidden so only the swipe spinner shows.
        binding.swipeRefresh.setOnRefreshListener {
            adapter?.let {
                it.clearItems()
                it.notifyDataSetChanged()
                totalPages = 0
            }
            if (binding.swipeRefresh.isEnabled) {
                isLoading = false
                isRefreshing = true
                pageNumber = 1
                getMoreItems()
            }
        }
    }

    /**
     * Fetches the page named by pageNumber when online. When offline, it undoes loadMore's
     * increment (never going below 1) and clears the loading flag and spinners so the same page
     * can be retried.
     */
    fun getMoreItems() {
        if (connectivityManager.value.isConnected(requireContext())) {

            lifecycleScope.launch {
                viewModel.getVideos(
                    CommentRequestDto(
                        topicId = topicId,
                        limit = pageSize,
                        offset = pageNumber
                    )
                ).onEach { result ->
                    handleCommentsPage(result)
                }.launchIn(this)
            }
        } else {
            if (pageNumber > 1) pageNumber--
            isLoading = false
            binding.swipeRefresh.isRefreshing = false
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Nothing is sent and no message is shown when the device is offline.
     */
    fun deleteComment(request: DeleteCommentRequestDto, parentItemIndex: Int) {
        if (connectivityManager.value.isConnected(requireContext())) {

            lifecycleScope.launch {
                viewModel.deleteComment(
                    request
                ).onEach { result ->
                    handleDeleteResult(result, parentItemIndex)
                }.launchIn(this)
            }
        }
    }

    /**
     * Sends the block with its flag set to true; local state changes only when handleBlockResult
     * receives Success.
     */
    private fun blockUser(userId: String) {
        lifecycleScope.launch {
            viewModel.blockUser(BlockUserRequest(userId, true)).onEach { result ->
                handleBlockResult(result, userId)
            }.launchIn(this)
        }
    }

    private fun handleBlockResult(result: ResultState, userId: String) {
        when (result) {
            is ResultState.Loading -> {
            }

            is ResultState.Success -> {
                // Builds a new list from the stored blocked ids plus this user and hands it to the
                // adapter first, then saves it to the store in a separate coroutine.
                val list = likeStatus.value.blockedUserIds.toMutableList()
                list.add(userId)
                ToastUtils.showShortToast(context, getString(R.string.user_blocked))
                adapter?.setFollowedUserIds(list)
                lifecycleScope.launch {
                    likeStatus.value.saveBlockedUserIds(list)
                }
            }

            is ResultState.Idle -> {}
            is ResultState.Failure -> {
                Logger.e(result.throwable)
                ToastUtils.showShortToast(context, getString(R.string.block_failed))
            }
        }
    }

    private fun handleDeleteResult(result: DeleteCommentState, replyCount: Int) {
        when (result) {
            is DeleteCommentState.Loading -> ProgressLoader.show(requireActivity())
            is DeleteCommentState.Success -> {
                ProgressLoader.hide()
                // Example: a commentCount of 10 and a top-level comment with 3 replies give
                // removed = 4 and a new count of 6; with a commentCount of 3 the same delete
                // clamps to 0. Deleting a reply lowers the count by one, removes
                // replyList[childPosition] from the parent row and redraws that row.
                if (childPosition == -1) {
                    // A top-level comment is removed together with its replies
                    val removed = replyCount + 1
                    if (commentCount > removed) {
                        commentCount -= removed
                    } else {
                        commentCount = 0
                    }
                    if (commentCount <= 0) {
                        commentCount = 0
                    }
                    binding.headerLayout.headerTitle.text =
                        resources.getString(R.string.no_comments)
                    adapter?.removeItem(parentPosition)
                } else {
                    commentCount--
                    adapter?.getItem(parentPosition)?.replyList?.removeAt(childPosition)
                    adapter?.notifyItemChanged(parentPosition)
                }
                // The presenter hears about the delete only when both videoInfo and presenter are
                // set.
                videoInfo?.let { presenter?.onCommentDeleted(it) }
            }

            is DeleteCommentState.Failure -> ProgressLoader.hide()
            is DeleteCommentState.Idle -> {}
        }
    }

    private fun handlePostResult(result: PostCommentState) {
        when (result) {
            is PostCommentState.Loading -> ProgressLoader.show(requireActivity())
            is PostCommentState.Success -> {
                ProgressLoader.hide()
                context?.closeKeyboard()
                // Each successful post, whether a top-level comment or a reply, adds exactly one
                // to the count.
                commentCount++
                if (commentCount <= 0) {
                    commentCount = 0
                }
                binding.headerLayout.headerTitle.text = resources.getString(R.string.no_comments)
                // In reply mode, the returned comment gets the signed-in user's name, image and
                // ids (empty strings when missing), is flagged isFocused, and is appended to the
                // target's replyList. scrollToPosition is set to the old list size, which is the
                // new reply's index, and the row at pendingPosition is then redrawn and scrolled
                // to.
                if (replyTarget != null) {
                    val reply = result.postComment.commentInfo
                    reply.fullName = sessionStore.getUser()?.fullName ?: ""
                    reply.profileImageUrl = sessionStore.getUser()?.profileImageUrl ?: ""
                    reply.userId = sessionStore.getUser()?.userId ?: ""
                    reply.userName = sessionStore.getUser()?.userName ?: ""
                    reply.isFocused = true
                    replyTarget?.let { it.scrollToPosition = it.replyList.size }
                    replyTarget?.replyList?.add(reply)
                    adapter?.notifyItemChanged(pendingPosition)
                    replyTarget = null
                    // commentText is cleared before the input so the prefix watcher lets the text
                    // be emptied.
                    commentText = ""
                    binding.commentInput.setText(null)
                    binding.replyLayout.visibility = View.GONE
                    binding.recyclerView.smoothScrollToPosition(pendingPosition)
                } else {
                    binding.commentInput.setText(null)
                    // Top-level comments get the same author fields from the session before they
                    // are inserted.
                    val comment = result.postComment.commentInfo
                    comment.fullName = sessionStore.getUser()?.fullName ?: ""
                    comment.profileImageUrl = sessionStore.getUser()?.profileImageUrl ?: ""
                    comment.userId = sessionStore.getUser()?.userId ?: ""
                    comment.userName = sessionStore.getUser()?.userName ?: ""
                    adapter?.let {
                        // New top-level comments go at the position the adapter reports: after
                        // the comments it lists.
                        val position = it.getCommentCount()
                        adapter?.insertItem(position, comment)
                    }
                }
                videoInfo?.let { presenter?.onCommentAdded(it) }
            }

            is PostCommentState.Failure -> ProgressLoader.hide()
            is PostCommentState.Idle -> {}
        }
    }

    private fun handleCommentsPage(result: CommentListState) {
        when (result) {
            is CommentListState.Loading -> {
                // The shimmer only covers the first page of a normal load. Later pages use the
                // bottom progressBar that loadMore shows, and refreshes use the swipe spinner.
                if (!isRefreshing) {
                    if (pageNumber == 1) {
                        binding.shimmerLayout.visibility = View.VISIBLE
                        binding.shimmerLayout.startShimmer()
                    } else {
                        binding.shimmerLayout.visibility = View.INVISIBLE
                        binding.shimmerLayout.stopShimmer()
                    }
                }
            }

            is CommentListState.Success -> {
                // totalPages is computed only from the first page, using the response total and
                // pageSize; later pages reuse that value.
                if (pageNumber == 1) {
                    totalPages = ConfirmationPopupHelper.getPageCount(result.replyList.total, pageSize)
                    if (commentCount <= 0) {
                        commentCount = 0
                    }
                    binding.headerLayout.headerTitle.text =
                        resources.getString(R.string.no_comments)
                }
                binding.shimmerLayout.visibility = View.INVISIBLE
                binding.shimmerLayout.stopShimmer()
                binding.inputLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                // Each page is appended to what is already shown; only swipe-to-refresh empties
                // the adapter before page 1 is fetched again.
                adapter?.addItems(result.replyList.listVideo)
                isLoading = false
                binding.swipeRefresh.isRefreshing = false
                binding.progressBar.visibility = View.INVISIBLE
            }

            is CommentListState.Idle -> {}
            is CommentListState.Failure -> {
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                // Undoing loadMore's increment makes the next loadMore ask for the same page
                // again.
                if (pageNumber > 1) pageNumber--
                isLoading = false
                binding.swipeRefresh.isRefreshing = false
                binding.progressBar.visibility = View.INVISIBLE
            }
        }
    }

    private fun handleRepliesResult(result: CommentListState, comment: Comment, parentItemIndex: Int) {
        when (result) {
            is CommentListState.Loading -> {
            }

            is CommentListState.Success -> {
                // An empty page changes nothing, so currentPage is not advanced and the next
                // request asks for the same page.
                if (result.replyList.listVideo.isNotEmpty()) {
                    // Example: with replies A and B already shown, a page returning B and C adds
                    // only C, then currentPage moves on by one. Each incoming reply is compared
                    // with every existing one, so the cost grows with both list sizes.
                    val replies = comment.replyList!!
                    // Only add replies that are not shown yet
                    val newReplies = result.replyList.listVideo.filter { reply ->
                        var isNew = true
                        for (existing in comment.replyList!!) {
                            if (existing.postId == reply.postId) {
                                isNew = false
                            }
                        }
                        isNew
                    }
                    replies.addAll(newReplies)
                    comment.currentPage = comment.currentPage + 1
                    adapter?.notifyItemChanged(parentItemIndex)
                }
            }

            is CommentListState.Idle -> {}
            is CommentListState.Failure -> {
            }
        }
    }

    /**
     * Handles the EditCommentActivity result started with code 110 in onEditClick. If
     * childPosition is -1, the new text goes to the top-level row through setItemComment;
     * otherwise it goes into the reply's description and the parent row is redrawn. Missing data
     * or a missing UPDATED_COMMENT extra leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == 110) {
                val message = data.getStringExtra("UPDATED_COMMENT")
                if (message != null) {
                    if (childPosition == -1) {
                        adapter?.setItemComment(parentPosition, message)
                    } else {
                        val comment =
                            adapter?.getItem(parentPosition)?.replyList?.get(childPosition)
                        comment?.description = message
                        adapter?.notifyItemChanged(parentPosition)
                    }
                }
            }
        }
    }

    /**
     * The callback receives the count in onDestroy, so it must be set before the sheet is
     * destroyed for the count to arrive.
     */
    fun setCommentCallback(callback: CommentCallback?) {
        this.callback = callback
    }

    override fun onReplyClick(
        comment: Comment,
        parentItemIndex: Int,
        position: Int,
        userName: String?,
        displayName: String,
        replyText: View
    ) {
        // Replying requires a signed-in user; guests are sent to the login screen instead.
        val userInfo = sessionStore.getUser()
        if (userInfo?.isLoggedIn == true) {
            replyTarget = comment
            pendingPosition = parentItemIndex
            binding.replyLayout.visibility = View.VISIBLE
            binding.replyHint.text = "$displayName ${getString(R.string.replying)}"
            binding.commentInput.setText("@$userName ")
            // The prefill becomes commentText so the TextWatcher protects it from being deleted.
            commentText = binding.commentInput.text.toString()
            binding.commentInput.setSelection(binding.commentInput.text?.length ?: 0)
            binding.commentInput.requestFocus()
            // The show request is posted to the input's queue, so it runs after requestFocus has
            // taken effect.
            binding.commentInput.post {
                (binding.commentInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.commentInput, InputMethodManager.SHOW_FORCED)
            }
            lifecycleScope.launch {
                // A position other than -1 points to a reply inside the comment. It is stored in
                // scrollToPosition, the row is redrawn and brought on screen, and the list then
                // scrolls by replyText's bottom edge (y plus height). When the position is -1, the
                // list scrolls by replyText's top y only.
                if (position != -1) {
                    comment.scrollToPosition = position
                    adapter?.notifyItemChanged(parentItemIndex)
                    binding.recyclerView.layoutManager?.scrollToPosition(parentItemIndex)
                    val top = replyText.y.toInt()
                    val bottom = replyText.height + top
                    binding.recyclerView.smoothScrollBy(0, bottom)
                } else {
                    val top = replyText.y.toInt()
                    binding.recyclerView.smoothScrollBy(0, top)
                }
            }
        } else activity?.let { type ->
            ConfirmationPopupHelper.openLogin(
                type,
                configModule,
                pageName = "HomeFeed"
            )
        }

    }

    override fun getTheme(): Int {
        return R.style.CommentSheetTheme
    }
    override fun onMoreOptionsClick(comment: Comment, view: ImageView, parentItemIndex: Int) {
        val userInfo = sessionStore.getUser()
        if (userInfo?.isLoggedIn == true) {
            // The popup is built only when a context exists; without one, every view lookup below
            // yields null and nothing is shown.
            val popup = context?.let { type ->
                ActionPopup.Builder(type )
                    .anchorView(view) // your anchor view
                    .gravity(Gravity.BOTTOM) // BOTTOM / TOP
                    .dismissOnOutsideTouch(true)
                    .dismissOnInsideTouch(false)
                    .modal(true)
                    .arrowHeight(20f)
                    .arrowWidth(30f)
                    .contentView(R.layout.comment_popup)
                    .transparentOverlay(true)
                    .build()
            }

            // replyButton holds the blockText view, reportButton holds reportText, and blocking
            // holds the divider between them.
            val replyButton = popup?.findViewById(R.id.blockText) as TextView?
            val reportButton = popup?.findViewById(R.id.reportText) as TextView?
            val blocking = popup?.findViewById(R.id.divider)

            // Hide blocking for users already blocked and reporting for comments already reported
            replyButton?.visibility =
                if (likeStatus.value.blockedUserIds.contains(comment.userId)) View.GONE else View.VISIBLE
            replyButton?.let {
                ViewUtils.setEnabled(it, true)
            }
            reportButton?.let {
                ViewUtils.setEnabled(it, true)
            }
            replyButton?.visibility =
                if (likeStatus.value.blockedUserIds.contains(comment.userId)) View.GONE else View.VISIBLE
            reportButton?.visibility =
                if (pendingIds.contains(comment.postId)) View.GONE else View.VISIBLE

            // The divider shows only when both actions are visible.
            blocking?.visibility =
                if (replyButton?.visibility == View.GONE || reportButton?.visibility == View.GONE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }


            // Block user after confirmation
            replyButton?.setOnClickListener {
                // Blocking asks for confirmation first; on confirm the dialog closes and blockUser
                // runs. The popup is dismissed right after the tap, whether or not the user
                // confirms.
                if (sessionStore.getUser()?.isLoggedIn == true) {
                    val title = resources.getString(R.string.block_prefix) +
                            comment.fullName + resources.getString(R.string.block_suffix)
                    val message = resources.getString(R.string.block_user_message)
                    val dialog = ConfirmationPopup(
                        title, message, true,
                        true, "HomeFeed",
                        "NA", "confirmation popup"
                    )
                    dialog.setPositiveText(resources.getString(R.string.sdkfeed_block))
                    dialog.setNegativeText(resources.getString(R.string.cancel))
                    dialog.isCancelable = true
                    dialog.setOnConfirmListener(object : ConfirmationPopup.OnConfirmListener {
                        override fun onConfirm() {
                            dialog.dismiss()
                            blockUser(comment.userId)
                        }
                    })
                    dialog.setOnCancelListener(object : ConfirmationPopup.OnCancelListener {
                        override fun onCancel() {
                            dialog.dismiss()
                        }
                    })
                    dialog.show(parentFragmentManager, "Tag")
                } else activity?.let { type ->
                    ConfirmationPopupHelper.openLogin(
                        type, configModule,
                        pageName = "HomeFeed"
                    )
                }
                popup?.dismiss()
            }
            reportButton?.setOnClickListener {
                if (sessionStore.getUser()?.isLoggedIn == true) {
                    val currentUserId = sessionStore.getUser()?.userId ?: ""
                    val reportDialog = ReportCommentDialog(
                        comment.userId,
                        currentUserId,
                        comment.postId
                    ) {
                        // When the report dialog calls back, the postId goes into pendingIds and
                        // the row is redrawn, so this comment's next menu hides the report action.
                        // A null postId adds nothing.
                        comment.postId?.let { id -> pendingIds.add(id) }
                        adapter?.notifyItemChanged(parentItemIndex)
                    }
                    activity?.supportFragmentManager?.let { reportDialog.show(it, "TAG") }
                } else activity?.let { type ->
                    ConfirmationPopupHelper.openLogin(
                        type, configModule,
                        pageName = "HomeFeed"
                    )
                }
                popup?.dismiss()
            }
            popup?.show()
        } else activity?.let { type ->
            ConfirmationPopupHelper.openLogin(
                type, configModule,
                pageName = "HomeFeed"
            )
        }
    }

    override fun onEditClick(parentItemIndex: Int, position: Int, comment: Comment) {
        // The listener's parentItemIndex is stored as childPosition and position as
        // parentPosition; onActivityResult reads them that way when code 110 returns.
        childPosition = parentItemIndex
        parentPosition = position
        val intent = Intent(requireContext(), EditCommentActivity::class.java)
        intent.putExtra("POST_ID", comment.postId)
        intent.putExtra("MESSAGE", comment.description)
        intent.putExtra("PROFILE_URL", comment.profileImageUrl)
        intent.putExtra("userId", comment.userId)
        intent.putExtra("VIDEO_ID", videoId)
        intent.putExtra("COMMENT_REF_ID", comment.commentRefId.toString())
        // Request code 110 must match the check in onActivityResult.
        startActivityForResult(intent, 110)
    }

    override fun onDeleteClick(parentItemIndex: Int, position: Int, comment: Comment) {
        // Stored the same way as in onEditClick, so handleDeleteResult knows whether a top-level
        // comment or a reply was removed. The request carries the current input text, trimmed, as
        // its description.
        parentPosition = position
        childPosition = parentItemIndex
        val request = DeleteCommentRequestDto(
            assetId = videoId,
            description = binding.commentInput.text.toString().trim(),
            postId = comment.postId,
            commentRefId = comment.commentRefId.toString()
        )
        // The comment's replyCount travels through showDeleteDialog and deleteComment into
        // handleDeleteResult as replyCount. There it sets how many replies are subtracted along
        // with a top-level comment.
        showDeleteDialog(request, comment.replyCount)
    }

    /**
     * Each tap requests the page named by comment.currentPage, using comment.limit as its size. A
     * second tap before the result arrives requests the same page, and handleRepliesResult drops
     * the duplicates by postId.
     */
    override fun onViewRepliesClick(comment: Comment, parentItemIndex: Int) {
        lifecycleScope.launch {
            viewModel.getCommentReply(
                CommentRequestDto(
                    limit = comment.limit,
                    offset = comment.currentPage,
                    postId = comment.postId
                )
            ).onEach { result ->
                handleRepliesResult(result, comment, parentItemIndex)
            }.launchIn(this)
        }
    }

    override fun onProfileClick(userId: String) {
        // In SDK launch mode the presenter opens profiles. Otherwise a deep link is built from a
        // string resource and appContext and started in a new task; the user's own profile adds
        // my_profile_fragment and closes the sheet, while another user's profile leaves it open.
        if (configModule.value.configModel.launchType == LaunchType.SDK
        ) {
            presenter?.openProfile(userId)
        } else {
            val userInfo = sessionStore.getUser()
            if (userInfo?.userId == userId) {
                startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setData(
                            Uri.parse(
                                buildDeepLink(
                                    getString(R.string.deeplink_my_profile),
                                    configModule.value.configModel.appContext
                                )
                            )
                        )
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(
                            "userId",
                            userId
                        )
                        .putExtra(
                            "my_profile_fragment",
                            true
                        )
                )
                dismiss()
            } else
                startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setData(
                            Uri.parse(
                                buildDeepLink(
                                    getString(R.string.deeplink_user_profile),
                                    configModule.value.configModel.appContext
                                )
                            )
                        )
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(
                            "userId",
                            userId
                        )
                )
        }
    }

    /**
     * Without a presenter, SDK profile clicks and the add and delete notifications do nothing.
     */
    internal fun setPresenter(presenter: CommentPresenter) {
        this.presenter = presenter
    }
    private fun showDeleteDialog(request: DeleteCommentRequestDto, parentItemIndex: Int) {
        // Nothing is sent unless the user confirms; cancel only closes the dialog. The dialog uses
        // the activity's fragment manager, so it does not appear when the sheet has no activity.
        val dialog = ConfirmationPopup(
            "", resources.getString(R.string.delete_comment), true,
            true,
            "HomeFeed",
            "NA", "confirmation popup"
        )
        dialog.setNegativeText(resources.getString(R.string.cancel))
        dialog.setPositiveText(resources.getString(R.string.delete))
        dialog.isCancelable = true
        dialog.setOnConfirmListener(object : ConfirmationPopup.OnConfirmListener {
            override fun onConfirm() {
                dialog.dismiss()
                deleteComment(request, parentItemIndex)
            }
        })

        dialog.setOnCancelListener(object : ConfirmationPopup.OnCancelListener {
            override fun onCancel() {
                dialog.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { dialog.show(it, "TAG") }
    }
    companion object {
        /**
         * The keys and value types here must match what onViewCreated reads; videoInfo is read
         * back with getParcelable.
         */
        fun newInstance(
            topicId: String,
            commentCount: Int,
            videoId: String,
            userId: String?,
            videoInfo: Video?,
            isDisableCommentPost: Boolean
        ): VerticalCommentBottomSheet {
            val sheet = VerticalCommentBottomSheet()
            val args = bundleOf(
                "topicId" to topicId,
                "commentCount" to commentCount,
                "VIDEO_ID" to videoId,
                "userId" to userId,
                "videoInfo" to videoInfo,
                "isDisableCommentPost" to isDisableCommentPost
            )
            sheet.arguments = args
            return sheet
        }
    }

    /**
     * Attaches the back-key handler to the dialog while the fragment is resumed and removes it on
     * pause. The handler acts on the key's non-down event, so a single press calls listener once
     * instead of on both down and up; listener's return value tells the dialog whether the key was
     * consumed.
     */
    fun setOnBackPressListener(fragment: DialogFragment, listener: () -> Boolean) {
        val keyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action != KeyEvent.ACTION_DOWN) {
                listener()
            } else {
                false
            }
        }

        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                fragment.dialog?.setOnKeyListener(keyListener)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                fragment.dialog?.setOnKeyListener(null)
            }
        }
        fragment.lifecycle.addObserver(observer)
    }
}
