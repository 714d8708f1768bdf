/*
 * Backs an article comment screen: it loads an article's details and one page of its comments,
 * exposes them to data binding through observable fields and LiveData, and posts comments,
 * reactions, edits and deletes. Each request is built as a chain ending in L with a success and an
 * error callback, and is added to compositeDisposable. The callbacks write results back into the
 * fields and end the loading state with LoadingEvent(false). The fields selectedComment, editing,
 * editTarget and editedText decide which list item a post or edit response replaces. Callers must
 * set pageNumber before loadComments, and must call setSelectedComment and setEditing(true) before
 * onSendComment to edit rather than post.
 */
package comments

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiEvent
import com.telvora.repository.models.api.comments.CommentsResponse
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.CommentsList
import com.telvora.repository.models.mapped.NewsDetail
import com.telvora.repository.models.mapped.payloads.CommentPayload
import com.telvora.repository.models.mapped.payloads.EditDeleteCommentPayload
import app.concurrent.dispatchers.Dispatchers
import j00.a_2
import app.analytics3.CommentMapper
import app.repository.AppRepository
import zv.b_2

class CommentsViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Post and edit/delete requests share this slot, so a new request replaces the reference; each
     * request is also added to compositeDisposable, so every one is disposed when cleared.
     */
    private var disposable: b_2? = null
    /**
     * Set by postReaction and setSelectedComment. When it is non-null, a successful post replaces
     * this item instead of inserting at the top, and an edit uses its commentId.
     */
    private var selectedComment: Comments? = null
    /**
     * When true, the next non-blank onSendComment sends an "E" request instead of a new comment,
     * then turns this back to false.
     */
    private var editing = false
    /**
     * Receives the raw page from loadComments. The bound comments list is filled separately,
     * through updateComments and updateReplyList.
     */
    val commentsList: MutableLiveData<List<Comments>> by lazy { MutableLiveData() }

    val title = ObservableField("")
    val byline = ObservableField("")
    val backgroundImage = ObservableField("")
    val articleBody = ObservableField("")
    val reactionCount = ObservableField("0")
    val commentsCount = ObservableField("0")
    private val extraCount = ObservableField("0")
    val comments: ObservableList<Comments?> = ObservableArrayList()
    var shareUrl: String? = null
        private set

    val commentText = ObservableField("")
    /**
     * Starts at 0 with assetType 1. Both are sent as strings by loadComments, and
     * onNewsDetailLoaded overwrites assetId with the article id.
     */
    val assetId = ObservableField(0)
    val assetType = ObservableField(1)

    /**
     * Read once at construction, so it does not follow later sign-in changes. onReactionSelection
     * posts only while it is true.
     */
    val showLogin = ObservableField(checkLoggedIn())
    /**
     * updateReaction keeps at most one of these three flags true.
     */
    val isReactionOne = ObservableField(false)
    val isReactionTwo = ObservableField(false)
    val isReactionThree = ObservableField(false)

    /**
     * The text and item of an edit in flight, kept so handleEditDeleteResponse changes the local
     * item only after a 200 response.
     */
    private var editedText = ""
    private var editTarget: Comments? = null
    /**
     * Must hold a value before loadComments runs; it is read there with !!, which throws
     * NullPointerException if it is still unset.
     */
    val pageNumber = MutableLiveData<Int>()
    val hasNext = MutableLiveData<Boolean>()
    val onTextCleared = MutableLiveData<Boolean>()
    val onInputFocus = MutableLiveData<Boolean>()

    fun checkLoggedIn(): Boolean = app.isLoggedIn()

    fun loadComments() {
        messageEvent.value = UiEvent.LoadingEvent(true)
        compositeDisposable.add(
            app.getCommentsPage(
                assetId.get().toString(),
                assetType.get().toString(),
                1,
                pageNumber.value!!
            )
                .O(scheduler.ioDispatcher())
                .D(scheduler.computationDispatcher())
                .L(this::onCommentsLoaded, this::onCommentsError)
        )
    }

    /**
     * hasNext compares the size of comments before this page is added with the server total. For
     * example, 10 shown of 25 gives true. A missing total counts as 0, which gives false.
     */
    private fun onCommentsLoaded(commentsList: CommentsList) {
        this.commentsList.value = commentsList.commentList
        hasNext.value = comments.size < (commentsList.commentsCount?:0)

        reactionCount.set(CommentMapper.formatCount(commentsList.reactionCount?:0))
        commentsCount.set(CommentMapper.formatCount(commentsList.commentsCount?:0))
        updateReaction(commentsList.assetUserReaction?:0)
        messageEvent.setValue(UiEvent.LoadingEvent(false))
    }

    private fun onCommentsError(throwable: Throwable) {
        handleError(throwable)
        a_2.e(throwable)
        messageEvent.setValue(UiEvent.LoadingEvent(false))
    }

    fun loadNewsDetail(titleAlias: String) {
        messageEvent.value = UiEvent.LoadingEvent(true)
        compositeDisposable.add(
            app.getNewsDetail(titleAlias)
                .D(scheduler.computationDispatcher())
                .O(scheduler.ioDispatcher())
                .L(this::onNewsDetailLoaded, this::onNewsDetailError)
        )
    }

    private fun onNewsDetailLoaded(newsDetail: NewsDetail) {
        title.set(newsDetail.heading)
        // An empty author gives the date alone. Otherwise the result is "By A | D" for author A
        // and date D.
        val bylineText = if (newsDetail.authorName.isEmpty()) newsDetail.articleDate
        else listOf("By ${newsDetail.authorName}", newsDetail.articleDate).joinToString(" | ")
        byline.set(bylineText)
        shareUrl = newsDetail.shareUrl
        // This id becomes the assetId used by later comment loads, posts and reactions.
        assetId.set(newsDetail.articleId.toInt())

        backgroundImage.set(newsDetail.backgroundImage)
        articleBody.set(newsDetail.articleBody)
        messageEvent.setValue(UiEvent.ContentLoadedEvent(true))
        messageEvent.setValue(UiEvent.LoadingEvent(false))
    }

    private fun onNewsDetailError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Serves both text comments and reactions; the payload decides which.
     */
    private fun postComment(commentPayload: CommentPayload) {
        messageEvent.value = UiEvent.LoadingEvent(true)
        disposable = app.postAssetComment(commentPayload)
            .O(scheduler.ioDispatcher())
            .D(scheduler.computationDispatcher())
            .L(this::onPostCommentResponse, this::onPostCommentError)
        disposable?.let { compositeDisposable.add(it) }
    }

    private fun onPostCommentResponse(commentsResponse: CommentsResponse?) {
        // Only a 200 response updates anything, but the loading state is cleared for every
        // response.
        if (commentsResponse != null && commentsResponse.status == 200) {
            // The list changes only when the response carries the comment text. Counts and the
            // user's reaction are refreshed for any 200 response.
            val commentText = commentsResponse.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.commentText
            if (commentText != null) {
                val postedComment = CommentMapper.mapResponse(commentsResponse)
                if (selectedComment == null) {
                    // a new comment goes to the top of the list
                    comments.add(0, postedComment)
                } else {
                    // an answer to a selected comment replaces it and keeps its type
                    postedComment.commentType = selectedComment?.commentType
                    // indexOf matches by equals. If the selected item has left the list, the
                    // posted comment is dropped.
                    val idx = comments.indexOf(selectedComment)
                    if (idx >= 0) comments.set(idx, postedComment)
                }
                messageEvent.setValue(UiEvent.MessageEvent("Reaction posted successfully"))
            }
            // update counts
            val reactCount = commentsResponse.content?.data?.get(0)?.assetReactionJson?.reactionsCount
            reactionCount.set(CommentMapper.formatCount(reactCount?:0))
            val cCount = commentsResponse.content?.data?.get(0)?.assetReactionJson?.commentsCount
            commentsCount.set(CommentMapper.formatCount(cCount?:0))

            val userReaction = commentsResponse.content?.data?.get(0)?.assetReactionJson?.userReaction
            updateReaction(userReaction?:0)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    private fun onPostCommentError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * A repeat count of 0 makes each animation play once.
     */
    private fun configureAnimation(animation: Animation): Animation {
        animation.repeatCount = 0
        animation.repeatMode = 0
        return animation
    }

    fun onRequestFocus() {
        onInputFocus.value = true
    }

    fun onLoginRequired() {
        messageEvent.value = UiEvent.GuestDialogEvent(true, false)
    }

    /**
     * Reactions always go out with assetType 1 and no comment, so postReaction clears
     * selectedComment.
     */
    fun onReactionSelection(reactionId: Int, view: View) {
        if (showLogin.get() == true) {
            playClickAnimation(view)
            postReaction(assetId.get()?:0, 1, reactionId, null, null)
        } else {
            onLoginRequired()
        }
    }

    /**
     * The text is trimmed before the blank check. Input such as "   " sends nothing, but the field
     * is still cleared and onTextCleared still fires.
     */
    fun onSendComment(editText: View) {
        if (checkLoggedIn()) {
            if (commentText.get()?.trim()?.toString() != "") {
                if (!editing) {
                    // A new comment passes 4 in the argument position where postReaction passes
                    // reactionId.
                    postComment(
                        CommentMapper.createCommentPayload(
                            assetId.get(),
                            assetType.get(),
                            null,
                            commentText.get().toString(),
                            null,
                            4,
                            app.getSessionToken()
                        )
                    )
                } else {
                    // Edit mode ends before the request is sent, so it stays off even if the
                    // request fails. editTarget keeps the item for the response handler.
                    editing = false
                    editedText = commentText.get().toString()
                    editTarget = selectedComment
                    sendEditDeleteRequest(
                        CommentMapper.createEditDeletePayload(
                            selectedComment?.commentId.toString(),
                            commentText.get().toString(),
                            "E",
                            app.getSessionToken()
                        )
                    )
                }
            }
            onTextCleared.setValue(true)
            commentText.set("")
        } else {
            onLoginRequired()
        }
    }

    /**
     * Any Exception thrown while building or starting the request is caught and dropped, so the
     * caller sees no error.
     */
    fun postReaction(assetId: Int, assetType: Int, reactionId: Int?, commentString: String?, comment: Comments?) {
        try {
            if (checkLoggedIn()) {
                selectedComment = comment
                postComment(
                    CommentMapper.createCommentPayload(
                        assetId,
                        assetType,
                        commentString,
                        null,
                        null,
                        reactionId,
                        app.getSessionToken()
                    )
                )
            } else {
                onLoginRequired()
            }
        } catch (_: Exception) {
        }
    }

    fun setSelectedComment(comment: Comments?) {
        selectedComment = comment
    }

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }

    fun setPageNumber(pageNumber: Int) {
        // Writes only on a change, so observers are not notified again for the same page.
        if (pageNumber != this.pageNumber.value) { this.pageNumber.setValue(pageNumber) }
    }

    /**
     * Replaces the whole contents. A null list leaves the items untouched but still ends the
     * loading state.
     */
    fun updateComments(commentList: List<Comments>?) {
        commentList?.let { comments.clear(); comments.addAll(it) }
        messageEvent.setValue(UiEvent.LoadingEvent(false))
    }

    /**
     * Values 1 to 3 select one flag. Any other value, including 0 from a missing reaction, clears
     * all three.
     */
    fun updateReaction(reaction: Int) {
        when (reaction) {
            1 -> { isReactionTwo.set(false); isReactionThree.set(false); isReactionOne.set(true) }
            2 -> { isReactionOne.set(false); isReactionThree.set(false); isReactionTwo.set(true) }
            3 -> { isReactionOne.set(false); isReactionTwo.set(false); isReactionThree.set(true) }
            else -> { isReactionTwo.set(false); isReactionThree.set(false); isReactionOne.set(false) }
        }
    }

    /**
     * Appends unless the incoming list equals the current contents element by element. Overlapping
     * but unequal lists are appended in full, duplicates included.
     */
    fun updateReplyList(commentList: List<Comments>?) {
        commentList?.let { if (comments != it) comments.addAll(it) }
        messageEvent.setValue(UiEvent.LoadingEvent(false))
    }

    /**
     * The view grows from half size about its centre while fading in. The set shares one
     * interpolator, and its 400 ms duration applies to both children.
     */
    fun playClickAnimation(view: View) {
        val scale = ScaleAnimation(
            0.5f, 1.0f, 0.5f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        configureAnimation(scale)

        val fade = AlphaAnimation(0.0f, 1.0f)
        configureAnimation(fade)

        val anims = AnimationSet(true).apply {
            addAnimation(fade)
            addAnimation(scale)
            duration = 400
        }
        view.startAnimation(anims)
    }

    /**
     * The item is removed locally right away, without waiting for the server. The current
     * commentText goes in the payload's text argument with "D".
     */
    fun deleteComment(comment: Comments?) {
        sendEditDeleteRequest(
            CommentMapper.createEditDeletePayload(
                comment?.commentId.toString(),
                commentText.get().toString(),
                "D",
                app.getSessionToken()
            )
        )
        comments.remove(comment)
    }

    private fun sendEditDeleteRequest(payload: EditDeleteCommentPayload) {
        // Reuses the slot shared with postComment.
        disposable = app.editDeleteComment(payload)
            .O(scheduler.ioDispatcher())
            .D(scheduler.computationDispatcher())
            .L(this::handleEditDeleteResponse, this::handleEditDeleteError)
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * deleteComment never sets editTarget, so a delete response changes no list item here.
     */
    private fun handleEditDeleteResponse(commentsResponse: CommentsResponse?) {
        if (commentsResponse?.status == 200) {
            // update the local item's text
            val idx = comments.indexOf(editTarget)
            editTarget?.commentText = editedText
            if (idx >= 0) {
                // The same object is set back at its index so that observers of the list are
                // notified of the changed text.
                comments.set(idx, editTarget)
            }
        }
        // Cleared after every response so a later delete response cannot reapply this edit.
        editTarget = null
    }

    private fun handleEditDeleteError(throwable: Throwable) {
        handleError(throwable)
        editTarget = null
    }

    override fun onCleared() {
        super.onCleared()
        // Also disposes whichever post or edit/delete request was stored last.
        disposable?.dispose()
    }

    private val imgRegex: String = "<img[^>]*(\\/)>"
}
