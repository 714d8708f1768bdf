/*
 * Holds the state of one comment thread, a top-level comment followed by its replies, and drives
 * posting, replying, editing, deleting and reply loading through the repository's Rx streams. Each
 * stream is subscribed on the IO dispatcher and observed on the computation dispatcher. Responses
 * update the observable comments list and emit loading and message events through messageEvent.
 * Callers set the selected or editing comment and the editing flag before onPostClicked.
 * pendingEditText and pendingEditComment carry an edit across the asynchronous call until its
 * response arrives.
 */
package app.comments.viewmodel

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.analytics3.CommentMapper
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.logging.Logger
import app.repository.AppRepository
import com.telvora.repository.models.api.comments.CommentsResponse
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.payloads.CommentPayload
import com.telvora.repository.models.mapped.payloads.EditDeleteCommentPayload
import zv.b_2

class CommentViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) :
    BaseViewModel(dataManager, schedulerProvider) {
    /**
     * Receives the reply list fetched by loadComments; it is separate from the comments list that
     * initComments and the post, edit and delete paths change.
     */
    val commentsLiveData by lazy { MutableLiveData<List<Comments>>() }
    private val comments: ObservableList<Comments?> = ObservableArrayList()
    private val commentText = ObservableField<String>("")
    val canPost = ObservableField<Boolean>(isLoggedIn())
    private var editing = false
    private var editingComment: Comments? = null
    private var selectedComment: Comments? = null
    /**
     * Null means the next successful post response is appended as a new top-level comment;
     * otherwise that comment's entry in comments is replaced by the reply.
     */
    private var replyParent: Comments? = null
    private var pendingEditText = ""
    private var pendingEditComment: Comments? = null

    /**
     * Holds only the most recent post or edit/delete subscription, overwritten on each call, and
     * also added to disposables.
     */
    private var disposable: b_2? = null

    val page = ObservableField<Int>(0)
    val pageSize = ObservableField<Int>(0)
    val loading = ObservableField(false)
    var dismissEvent = MutableLiveData<Boolean>()
        private set

    private fun onCommentsLoaded(commentsList: MutableList<Comments>) {
        commentsLiveData.value = commentsList
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    private fun onCommentsLoadFailed(throwable: Throwable) {
        handleError(throwable)
        Logger.e(throwable)
    }

    private fun postComment(commentPayload: CommentPayload) {
        messageEvent.value = UiEvent.LoadingEvent(true)
        disposable = dataManager.postAssetComment(commentPayload)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ onPostCommentResponse(it) }, { onPostCommentFailed(it) })
        disposable?.let { disposables.add(it) }
    }

    private fun onPostCommentResponse(it: CommentsResponse?) {
        // Only a status of 200 with comment text on the first comment of the first data item
        // changes the list; the loading indicator is cleared in every case.
        if (it?.status == 200) {
            val postedText = it.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.commentText
            if (postedText != null) {
                val comment = CommentMapper.toComment(it)
                if (replyParent == null) {
                    // Posting a top level comment
                    comment.commentType = 1
                    comments.add(comment)
                } else {
                    // The reply inherits the parent's comment type and edit/delete permission,
                    // then takes over the parent's position in the list.
                    val reply = CommentMapper.toReplyComment(it)
                    reply.commentType = replyParent?.commentType
                    reply.isEditDeleteAllowed = replyParent?.isEditDeleteAllowed

                    val index = comments.indexOf(replyParent)
                    comments.set(index, reply)
                }
                messageEvent.value = UiEvent.MessageEvent("Reaction posted successfully")
            }
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    private fun onPostCommentFailed(throwable: Throwable) {
        handleError(throwable)
    }


    private fun updateComment(commentPayload: EditDeleteCommentPayload) {
        disposable = dataManager.editDeleteComment(commentPayload)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ onUpdateCommentResponse(it) }, { onUpdateCommentFailed(it) })
        disposable?.let { disposables.add(it) }
    }

    private fun onUpdateCommentResponse(it: CommentsResponse?) {
        val edited = pendingEditComment
        // The text is changed in place and the comment is set back at the same index so list
        // observers get a change notification; if the comment is no longer in the list, only its
        // text changes.
        if (it?.status?.equals(200) == true && edited != null) {
            pendingEditComment = null
            val pos = comments.indexOf(edited)
            edited.commentText = pendingEditText
            if (pos >= 0) comments.set(pos, edited)
        }
    }

    private fun onUpdateCommentFailed(t: Throwable) {
        handleError(t)
    }

    fun loadComments() {
        // The page number and the selected comment's asset type and id are sent as strings, so a
        // null selected comment becomes the text "null"; this subscription goes straight into
        // disposables, not disposable.
        disposables.add(dataManager
            .getCommentReplies("${page.get()}", "${selectedComment?.assetTypeId}", "${selectedComment?.commentId}")
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ onCommentsLoaded(it) }, { onCommentsLoadFailed(it) })
        )
    }

    fun getCommentText(): ObservableField<String> = commentText

    fun requestLogin() {
        messageEvent.value = UiEvent.GuestDialogEvent(true, false)
    }

    fun isLoggedIn(): Boolean = dataManager.isUserLoggedIn()

    fun onPostClicked(view: View) {
        if (isLoggedIn()) {
            // An exception while building or starting the request is caught and ignored, so the
            // click still dismisses and clears the input.
            try {
                if (isLoggedIn()) {
                    // This call will take place when user is just posting the comment
                    replyParent = null
                    // Text that is blank after trimming sends nothing, but the dialog is still
                    // dismissed and the text cleared below.
                    if (commentText.get()?.trim() != "") {
                        if (!editing) {
                            postComment(
                                CommentMapper.createCommentPayload(
                                    page.get(),
                                    pageSize.get(),
                                    null,
                                    "${commentText.get()}",
                                    "${selectedComment?.commentId}",
                                    4,
                                    dataManager.getUserId()
                                )
                            )
                        } else {
                            // This call will take place user is editing the comment
                            editing = false
                            // The new text and target comment are saved first because the response
                            // handler reads them, not commentText, which is cleared once this
                            // method returns.
                            pendingEditText = "${commentText.get()}"
                            pendingEditComment = editingComment
                            updateComment(
                                CommentMapper.createEditDeleteCommentPayload(
                                    "${editingComment?.commentId}",
                                    "${commentText.get()}",
                                    "E",
                                    dataManager.getUserId()
                                )
                            )
                        }
                    }
                } else {
                    requestLogin()
                }
            } catch (e: Exception) {
            }
        } else {
            requestLogin()
        }
        // These two steps run after every branch, including the guest-login path, so every click
        // dismisses and empties the input.
        dismissEvent.value = true
        commentText.set("")
    }

    fun replyToComment(
        page: Int,
        pageSize: Int,
        tableId: Int?,
        assetTypeId: String?,
        selectedComment: Comments?
    ) {
        if (isLoggedIn()) {
            try {
                if (isLoggedIn()) {
                    // Setting replyParent makes the post response replace this comment's entry
                    // with the reply instead of appending it.
                    replyParent = selectedComment
                    postComment(
                        CommentMapper.createCommentPayload(
                            page,
                            pageSize,
                            assetTypeId,
                            null,
                            null,
                            tableId,
                            dataManager.getUserId()
                        )
                    )
                } else {
                    requestLogin()
                }
            } catch (e: Exception) {
            }
        } else {
            requestLogin()
        }
    }


    fun setEditingComment(comment : Comments?) {
        editingComment = comment
    }

    fun setEditing(isEditing:Boolean){
        editing = isEditing
    }

    fun setSelectedComment(comment : Comments?) {
        selectedComment = comment
    }

    fun getSelectedComment(): Comments? = selectedComment


    fun initComments(topmostLevelComment : Comments, commentReplies : List<Comments>?){
        // Add the top most level comment first followed by its replies
        commentReplies?.let {
            // The list is reset only when replies are given; a null reply list keeps the current
            // contents but still clears the loading state.
            comments.clear()
            comments.add(topmostLevelComment)
            comments.addAll(it)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    fun getComments(): ObservableList<Comments?> {
        return comments
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes only the last subscription stored in disposable, after the base class has run
        // its own cleanup.
        disposable?.dispose()
    }

    fun deleteComment(comment: Comments?) {
        // The current input text is sent with the delete request, and the comment leaves the local
        // list at once without waiting for the response; onUpdateCommentResponse only acts on a
        // pending edit.
        updateComment(
            CommentMapper.createEditDeleteCommentPayload(
                "${comment?.commentId}",
                "${commentText.get()}",
                "D",
                dataManager.getUserId()
            )
        )
        comments.remove(comment)
    }
}
