/*
 * Holds a video screen's detail and comment state as observable fields and LiveData for data
 * binding, and sends user actions to the repository through RxJava chains that subscribe on the
 * provider's IO dispatcher and deliver on its computation dispatcher. Calls depend on order:
 * getVideoDetail stores the videoId that loadComments, posting and reactions read, and until then
 * they use 0. Posting, reacting, editing and deleting share editedComment, editing and
 * editRequest, which decide whether a reply adds a new row or replaces one in comments. Loading
 * state goes out through messageEvent, and every request subscription is added to disposables.
 */
package app.comments

import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.analytics3.CommentMapper
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.VideosDetail
import com.telvora.repository.models.mapped.payloads.CommentPayload
import com.telvora.repository.models.mapped.payloads.EditDeleteCommentPayload
import io.reactivex.disposables.Disposable
import logging.Logger

class CommentsViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers)
    : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Holds the latest post or edit/delete subscription. Each new request overwrites it, so
     * onCleared disposes only the most recent one, and the earlier ones remain in disposables.
     */
    private var subscription: Disposable? = null
    /**
     * Comment that the next successful post or edit replaces in comments. When it is null, a
     * posted comment is inserted at the top of the list instead.
     */
    private var editedComment: Comments? = null

    /**
     * Created on first use. loadComments publishes each fetched page here and not into comments,
     * and getCommentListLiveData exposes it.
     */
    private val commentListLiveData by lazy { MutableLiveData<List<Comments>>() }
    private val videoDetailLiveData by lazy { MutableLiveData<VideosDetail>() }
    private val headerText = ObservableField<String>("")
    private val expanded = ObservableField<Boolean?>(false)
    val reactionCountText = ObservableField<String?>("0")
    private val shareCountText = ObservableField<String?>("0")
    /**
     * One-shot signal raised when a guest reaches protected content, either from getVideoDetail or
     * from navigation inside the web view.
     */
    val loginRequiredEvent = SingleLiveEvent<Boolean>()
    private val videoLoadedEvent = SingleLiveEvent<Boolean>()
    private val descriptionText = ObservableField<String?>("")
    private val webViewUrlText = ObservableField<String?>("")

    val commentBoxOpen = MutableLiveData<Boolean>()
    /**
     * Read from the repository once, at construction. onReactionClicked checks this snapshot,
     * while onSubmitComment and submitReaction query the repository on each call.
     */
    val loggedIn = ObservableField<Boolean>(isUserLoggedIn())
    val webViewUrlEvent = SingleLiveEvent<String>()
    /**
     * Sent as the last argument of the comment page fetch, with 0 used when unset. setUserReaction
     * writes it only on change, so observers don't fire for repeated values.
     */
    val userReaction = MutableLiveData<Int>()
    val loadInWebView = ObservableBoolean(true)
    val commentInput = ObservableField("")
    val guestCommentsEnabled = ObservableField<Boolean?>()
    val hasMoreComments = MutableLiveData<Boolean>()
    val commentSent = MutableLiveData<Boolean>()
    val videoId = ObservableField<Int?>(0)
    val pageSize = ObservableField(4)
    /**
     * List bound to the UI. replaceComments and appendComments fill it, posts insert at index 0,
     * edits replace in place, and deleteComment removes entries.
     */
    val comments: ObservableList<Comments> = ObservableArrayList()
    /**
     * At most one of the three reaction flags is true, because updateReactionState always clears
     * the other two.
     */
    val reactionOne = ObservableField<Boolean?>(false)
    val reactionTwo = ObservableField<Boolean?>(false)
    val reactionThree = ObservableField<Boolean?>(false)
    val titleText = ObservableField<String>("")
    val subtitleText = ObservableField<String?>("")
    /**
     * getVideoDetail sets this to true when the video carries an entity named "protected". Nothing
     * in this class sets it back to false.
     */
    val protectedContent = ObservableField<Boolean?>(false)
    val commentCountText = ObservableField<String?>("0")
    val commentsEnabled = ObservableField<Boolean?>()





    /**
     * Mirrors page start and finish into LoadingEvent true and false, and gates navigation inside
     * the page on protection and login state.
     */
    private val webViewClient = object : WebViewClient() {

        override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
            return super.shouldOverrideKeyEvent(view, event)
        }

        // Navigation inside the page is always consumed; guests on protected content are asked to log in
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            super.shouldOverrideUrlLoading(view, request)
            if (protectedContent.get() == true && !dataManager.isLoggedIn()) {
                loginRequiredEvent.value = true
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            messageEvent.value = UiEvent.LoadingEvent(false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            messageEvent.value = UiEvent.LoadingEvent(true)
        }

    }
    /**
     * id is forwarded as the reaction type, together with the current video id, the page size 4
     * and no text or comment. Passing no comment clears editedComment, so the reply can't replace
     * an existing row.
     */
    fun onReactionClicked(id: Int, view: View) {
        if (loggedIn.get() == true) {
            playLikeAnimation(view)
            this.submitReaction(videoId?.get() ?: 0, 4, id, null, null)

        } else {
            showGuestDialog()
        }
    }

    /**
     * setEditing turns on editing, which makes the next submit an edit. onSubmitComment then moves
     * that state into editRequest and editedText, and sendEditDeleteRequest reads and clears them.
     */
    private var editing: Boolean = false
    private var editedText: String = ""
    private var editRequest: Boolean = false

    fun setEditedComment(comments: Comments?) {
        editedComment = comments
    }

    fun openCommentBox() {
        commentBoxOpen.value = true
    }

    fun showSignInRequired() {
        messageEvent.value = UiEvent.LoginRequiredEvent(true)
    }

    fun showGuestDialog() {
        messageEvent.value = UiEvent.GuestDialogEvent(true, false)
    }

    /**
     * Maps 1, 2 and 3 onto the three reaction flags and clears the other two. Any other value,
     * including the 0 used for a missing server field, clears all three. For example, 2 leaves
     * only reactionTwo true.
     */
    fun updateReactionState(reactionType: Int) {
        when (reactionType) {
            1 -> {
                reactionTwo.set(false)
                reactionThree.set(false)
                reactionOne.set(true)
            }
            2 -> {
                reactionOne.set(false)
                reactionThree.set(false)
                reactionTwo.set(true)
            }
            3 -> {
                reactionOne.set(false)
                reactionTwo.set(false)
                reactionThree.set(true)
            }
            else -> {
                reactionTwo.set(false)
                reactionThree.set(false)
                reactionOne.set(false)
            }
        }
    }

    fun showLoading() {
        messageEvent.value = UiEvent.LoadingEvent(true)
    }

    /**
     * When the input trims to empty, nothing is sent, but commentSent is still set and the field
     * cleared. Otherwise the input is posted as a new comment or, after setEditing(true), sent
     * with "E" and editedComment's id. The editText view is not read.
     */
    fun onSubmitComment(editText: View) {

        if (isUserLoggedIn()) {
            if (commentInput.get()?.trim() == "") {

            } else if (!editing) {
                postComment(CommentMapper.createCommentPayload(videoId.get(), pageSize.get(),
                        null, commentInput.get().toString(), null, 4, dataManager.getUserId()))
            } else {
                // editRequest must be true before sendEditDeleteRequest runs, because that method
                // takes a snapshot of it and resets it. editedText is the text a 200 reply writes
                // into the comment. Resetting editing makes the following submit a new post again.
                editing = false
                editRequest = true
                editedText = commentInput.get().toString()
                sendEditDeleteRequest(CommentMapper.createEditDeletePayload(editedComment?.commentId.toString(),
                        commentInput.get().toString(), "E", dataManager.getUserId()))
            }
            commentSent.value = true
            commentInput.set("")
        } else {
            showGuestDialog()
        }
    }

    /**
     * A null list keeps the current comments. The loading indicator is switched off in both cases.
     */
    fun replaceComments(list: List<Comments>?) {
        if (list != null) {
            comments.clear()
            comments.addAll(list)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    fun appendComments(list: List<Comments>?) {
        // The list comparison is element by element, so a page equal to the whole current list is
        // not appended twice. A page that only partly overlaps is still appended in full.
        if (list != null && comments != list) {
            comments.addAll(list)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    fun setUserReaction(type: Int) {
        if (userReaction.value != type)
            userReaction.value = type
    }

    fun getCommentListLiveData() = commentListLiveData

    fun getVideoDetailLiveData() = videoDetailLiveData

    /**
     * Loads the video by title alias, publishes it, and stores its id and web-view flag. Errors go
     * only to handleError, and in that case neither loaded event fires.
     */
    fun getVideoDetail(titleAlias: String) {

        disposables.add(
                dataManager.getVideoDetail(titleAlias)
                        .observeOn(schedulerProvider.computationDispatcher())
                        .subscribeOn(schedulerProvider.ioDispatcher())
                        .subscribe(
                                {
                                    videoDetailLiveData.value = it
                                    this@CommentsViewModel.videoId.set(it.videoId)
                                    loadInWebView.set(it.isLoadInWebView)
                                    val x = it.entitydata?.filter {
                                        it?.name == "protected"
                                    }

                                    // Flags the video as protected when at least one entity is
                                    // named "protected". A null or empty result leaves the flag as
                                    // it was.
                                    if (x.isNullOrEmpty()) {

                                    } else {
                                        protectedContent.set(true)
                                    }
                                    // Only the true branch exists. A video that is not shown in a
                                    // web view skips URL building but still fires both loaded
                                    // events below.
                                    when (it.isLoadInWebView) {
                                        true -> {
                                            if (protectedContent.get() == true) {
                                                when {
                                                    // A guest on protected content gets the login prompt
                                                    // instead of a URL, so webViewUrlEvent doesn't fire.
                                                    !dataManager.isLoggedIn() -> {
                                                        loginRequiredEvent.value = true

                                                    }
                                                    else -> {
                                                        // The same URL goes to the bound text and to the
                                                        // one-shot event. For example, the base "u?v=1" with
                                                        // key K becomes "u?v=1&auth=K&platform_id=2". The
                                                        // appended parts start with "&", so the base URL has
                                                        // to carry its own query string.
                                                        webViewUrlText.set(it.videoWebViewUrl
                                                                + "&auth=" + dataManager.getAuthKey() +
                                                                "&platform_id=2")
                                                        webViewUrlEvent.value = it.videoWebViewUrl +
                                                                "&auth=" + dataManager.getAuthKey() +
                                                                "&platform_id=2"
                                                    }
                                                }
                                            } else {
                                                webViewUrlEvent.value = it.videoWebViewUrl +
                                                        "&auth=" + dataManager.getAuthKey() + "&platform_id=2"
                                                webViewUrlText.set(it.videoWebViewUrl
                                                        + "&auth=" + dataManager.getAuthKey() + "&platform_id=2")
                                            }

                                        }
                                    }
                                    videoLoadedEvent.value = true
                                    messageEvent.value = UiEvent.ContentLoadedEvent(true)
                                },
                                {
                                    handleError(it)

                                })
        )
    }

    @JavascriptInterface
    fun vimeoVideoEnded(ended: Boolean) {
        println("captcha::->>$ended")
    }

    /**
     * Fetches one page for the current videoId and pageSize, passing the fixed 4 and the user's
     * reaction, or 0 when unset. hasMoreComments compares the comments now held with the server
     * total, so 4 held of 10 gives true. The counts are formatted through CommentMapper, and the
     * reaction flags are refreshed from assetUserReaction.
     */
    fun loadComments() {
        messageEvent.value = UiEvent.LoadingEvent(true)
        disposables.add(dataManager.getCommentsPage(videoId.get().toString(),
                pageSize.get().toString(), 4, userReaction.value ?: 0)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({
                    commentListLiveData.value = it.commentList
                    hasMoreComments.value = comments.size < (it.commentsCount ?: 0)
                    reactionCountText?.set(CommentMapper.formatCount(it.reactionCount ?: 0))
                    commentCountText?.set(CommentMapper.formatCount(it.commentsCount ?: 0))
                    updateReactionState(it.assetUserReaction ?: 0)
                    messageEvent.value = UiEvent.LoadingEvent(false)
                }, {
                    handleError(it)
                    Logger.e(it)
                    messageEvent.value = UiEvent.LoadingEvent(false)
                }))
    }

    fun showCommentsAfterRefresh() {
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    /**
     * Takes a snapshot of editRequest and clears it at once, so a later delete is never handled as
     * an edit. On status 200 for an edit, editedComment gets editedText, and the same object is
     * written back at its index so the list notifies its observers. Deletes and other statuses
     * change nothing here.
     */
    private fun sendEditDeleteRequest(editDeleteCommentPayload: EditDeleteCommentPayload) {
        val isEdit = editRequest
        editRequest = false
        subscription = dataManager.editDeleteComment(editDeleteCommentPayload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({
                    when (it?.status) {
                        200 -> if (isEdit) {
                            val index=comments.indexOf(editedComment)
                            editedComment?.commentText = editedText
                            comments.set(index, editedComment!!)
                        }
                    }

                }, {
                    handleError(it)

                })
        subscription?.let { disposables.add(it) }

    }

    /**
     * Disposes only the most recent post or edit/delete subscription. The earlier ones were added
     * to disposables.
     */
    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }


    /**
     * Both flags are reloaded from the same repository value, which setCommentsEnabled also
     * writes.
     */
    fun refreshCommentsEnabled() {
        guestCommentsEnabled.set(dataManager.isCommentsEnabled())
        commentsEnabled.set(dataManager.isCommentsEnabled())
    }

    fun isUserLoggedIn() = dataManager.isLoggedIn()

    fun setCommentsEnabled(enabled: Boolean) {
        commentsEnabled.set(enabled)
        dataManager.setCommentsEnabled(enabled)
    }




    /**
     * Switches loading on and posts the payload. On status 200, the reply's first data item
     * supplies a new comment, the reaction count, the comment count and the user's reaction, with
     * 0 for missing counts. The new comment goes to index 0, or replaces editedComment in place
     * and keeps that comment's commentType. Loading is switched off for any reply that isn't an
     * error, and errors go only to handleError.
     */
    private fun postComment(commentPayload: CommentPayload) {
        messageEvent.value = UiEvent.LoadingEvent(true)
        subscription = dataManager.postAssetComment(commentPayload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ commentSocialResponse ->
                    when (commentSocialResponse?.status) {
                        200 -> {
                            val text = commentSocialResponse.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.commentText
                            // A reply with no comment text, as for a reaction alone, skips the
                            // list update and the success message but still refreshes the counts
                            // below.
                            text?.let {
                                val comment = CommentMapper.mapComment(commentSocialResponse)

                                if (editedComment == null) {
                                    comments.add(0, comment)
                                } else {
                                    comment.commentType = editedComment?.commentType
                                    val index = comments.indexOf(editedComment)
                                    comments.set(index, comment)
                                }

                                messageEvent.value = UiEvent.MessageEvent("Reaction posted successfully")
                            }
                            val reactionCount = commentSocialResponse.content?.data?.get(0)?.assetReactionJson?.reactionsCount ?: 0
                            reactionCountText?.set(CommentMapper.formatCount(reactionCount))

                            val commentCount = commentSocialResponse.content?.data?.get(0)?.assetReactionJson?.commentsCount ?: 0
                            commentCountText?.set(CommentMapper.formatCount(commentCount))

                            val reactionType = commentSocialResponse.content?.data?.get(0)?.assetReactionJson?.userReaction ?: 0
                            updateReactionState(reactionType)
                        }
                    }

                    messageEvent.value = UiEvent.LoadingEvent(false)
                }, {
                    handleError(it)
                })
        subscription?.let { disposables.add(it) }

    }
    /**
     * A repeat count of 0 makes each part play once. The same instance is returned.
     */
    private fun resetAnimationRepeat(animation: Animation): Animation {
        animation.repeatCount = 0
        animation.repeatMode = 0
        return animation
    }

    /**
     * Grows the view from half to full size around its centre while fading it in, over 400 ms. The
     * set shares one interpolator, and its duration applies to both children.
     */
    fun playLikeAnimation(view: View) {
        val scaleAnimation = ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        resetAnimationRepeat(scaleAnimation)
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        resetAnimationRepeat(alphaAnimation)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(scaleAnimation)
        animationSet.duration = 400
        view.startAnimation(animationSet)
    }

    /**
     * Sets editedComment to the given comment before posting, so a non-null comment makes the
     * reply replace that row in comments. text and reactionType go into the payload, and any
     * exception thrown while building it or starting the post is caught and ignored.
     */
    fun submitReaction(videoId: Int, pageSize: Int, reactionType:Int?, text: String?, comment: Comments?) {
        if (isUserLoggedIn()) {
            try {
                if (isUserLoggedIn()) {
                    editedComment=comment
                        postComment(CommentMapper.createCommentPayload(videoId, pageSize, text, null, null, reactionType, dataManager.getUserId()))
                } else {
                    showGuestDialog()
                }
            } catch (e: Exception) {

            }
        } else {
            showGuestDialog()
        }
    }
    /**
     * Sends "D" with the comment's id and the current input text, then removes the comment locally
     * without waiting for the reply. editRequest is false at this point, so a 200 reply changes
     * nothing further.
     */
    fun deleteComment(comment: Comments?) {
        val request = CommentMapper.createEditDeletePayload(comment?.commentId.toString(), commentInput.get().toString()
                , "D", dataManager.getUserId())
        sendEditDeleteRequest(request)
        comments.remove(comment)
    }

    /**
     * Must be set to true before onSubmitComment for that submit to edit the comment given through
     * setEditedComment.
     */
    fun setEditing(b: Boolean) {
        editing = b
    }
}
