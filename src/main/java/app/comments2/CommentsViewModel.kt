/*
 * Backs a comments screen for an image in a photo gallery: it loads the gallery, then pages of
 * comments and reaction counts, and posts new comments, replies, reactions, edits and deletes
 * through AppRepository. Network results arrive through Rx subscriptions and are pushed to the
 * view as LiveData, ObservableFields and messageEvent loading or status events. selectedComment
 * and editing connect a user's pick in the list to the request that follows, and the success
 * handlers use them to decide whether to insert a comment at the top or replace one in place. Post
 * and edit/delete handles are kept in disposables, with the latest also held in disposable.
 */
package app.comments2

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
import com.telvora.repository.models.mapped.PhotoGallery
import com.telvora.repository.models.mapped.payloads.CommentPayload
import com.telvora.repository.models.mapped.payloads.EditDeleteCommentPayload
import app.concurrent.dispatchers.Dispatchers
import disposables.Disposable
import logging.Logger
import mapper.correctCount
import mapper.createCommentPayload
import mapper.createEditDeleteCommentPayload
import mapper.mapToComments
import app.repository.AppRepository
import java.util.ArrayList

class CommentsViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Bound list of the comments on screen; setComments, appendComments and the post, edit and
     * delete handlers change it in place so that ObservableList listeners are notified.
     */
    private val comments: ObservableList<Comments> = ObservableArrayList()
    private var disposable: Disposable? = null
    private var commentDraft: String = ""
    /**
     * The comment a reply or edit targets; when it is null, a successful post inserts the new
     * comment at the top instead of replacing one.
     */
    private var selectedComment: Comments? = null
    private var editing = false
    val commentsLiveData: MutableLiveData<List<Comments>> by lazy { MutableLiveData<List<Comments>>() }
    private val commentText = ObservableField<String>("")
    private val imageId = ObservableField<Int>(0)
    /**
     * Defaults to 2 and is sent as a string in loadComments and as an Int in comment payloads.
     */
    private val pageSize = ObservableField<Int>(2)
    private var firstReactionSelected = ObservableField<Boolean>(false)
    private var secondReactionSelected = ObservableField<Boolean>(false)
    private var thirdReactionSelected = ObservableField<Boolean>(false)
    private var reactionFlag = ObservableField<Boolean>(false)
    private var editedString: String = ""
    /**
     * Read once, when the view model is built; onReactionClick uses this cached value, while
     * onPostClick and postReply call isLoggedIn() each time.
     */
    private val loggedIn: ObservableField<Boolean> = ObservableField(isLoggedIn())
    private var reactionSelection: MutableLiveData<Int> = MutableLiveData()
    private var hasMoreComments: MutableLiveData<Boolean> = MutableLiveData()
    private val reactionCountText = ObservableField<String>("0")
    private val commentCountText = ObservableField<String>("0")
    private val countText = ObservableField<String>("0")
    private var commentSubmitted: MutableLiveData<Boolean> = MutableLiveData()
    val photoGalleries: MutableLiveData<List<PhotoGallery>> by lazy { MutableLiveData<List<PhotoGallery>>() }
    private val photoGalleryItems: ObservableList<PhotoGallery> = ObservableArrayList()
    private var scrollRequest: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Uses the current imageId, pageSize and reactionSelection, falling back to 1 while no
     * selection has been posted.
     */
    fun loadComments() {
        messageEvent.postValue(UiEvent.LoadingEvent(true))
        disposables.add(
            dataManager
                .getCommentsPage(imageId.get().toString(), pageSize.get().toString(), 2,
                    reactionSelection.value ?: 1)
                .observeOn(schedulerProvider.io())
                .subscribeOn(schedulerProvider.computation())
                .subscribe(
                    { commentList ->
                        onCommentsLoaded(commentList)
                    },
                    { error ->
                        onCommentsError(error)
                    }
                )
        )
    }

    /**
     * The page goes to commentsLiveData only; it joins the comments list when setComments or
     * appendComments is called with it.
     */
    private fun onCommentsLoaded(commentList: CommentsList) {
        commentsLiveData.postValue(commentList.commentList)
        // Compares the number of comments held at this moment with the server total; for example 4
        // held and a count of 10 gives true, and a null count becomes 0, which gives false.
        hasMoreComments.postValue(
            comments.size < commentList.commentsCount ?: 0
        )
        reactionCountText.set((commentList.reactionCount ?: 0).correctCount())
        commentCountText.set((commentList.commentsCount ?: 0).correctCount())
        // A missing user reaction becomes 0, which clears all three reaction flags.
        setUserReaction(commentList.assetUserReaction ?: 0)
        messageEvent.postValue(UiEvent.LoadingEvent(false))
    }

    private fun onCommentsError(error: Throwable) {
        handleError(error)
        Logger.e(error)
        messageEvent.postValue(UiEvent.LoadingEvent(false))
    }

    fun loadPhotoGallery(titleAlias: String) {
        messageEvent.postValue(UiEvent.LoadingEvent(true))
        disposables.add(
            dataManager
                .getPhotoGallery(titleAlias)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.computation())
                .subscribe(
                    { photoGalleryList ->
                        onPhotoGalleryLoaded(photoGalleryList)
                    },
                    { error ->
                        onPhotoGalleryError(error)
                    }
                )
        )
    }

    /**
     * An empty gallery list leaves imageId unchanged; otherwise imageId takes the first item's id
     * before the loaded event is posted.
     */
    private fun onPhotoGalleryLoaded(photoGalleryList: ArrayList<PhotoGallery>) {
        photoGalleries.postValue(photoGalleryList)
        photoGalleryList.firstOrNull()?.let {
            imageId.set(it.imageId.toInt())
        }
        messageEvent.postValue(UiEvent.LoadingEvent(false))
        messageEvent.postValue(UiEvent.PhotoGalleryLoadedEvent(true))
    }

    private fun onPhotoGalleryError(error: Throwable) {
        handleError(error)
    }

    fun getImageId2(): ObservableField<Int> {
        return imageId
    }

    fun getPageSize(): ObservableField<Int> {
        return pageSize
    }

    fun getComments(): ObservableList<Comments> {
        return comments
    }

    fun getCommentText(): ObservableField<String> {
        return commentText
    }

    fun getCommentCountText(): ObservableField<String> {
        return commentCountText
    }

    fun getCommentSubmitted(): MutableLiveData<Boolean> {
        return commentSubmitted
    }

    fun getHasMoreComments(): MutableLiveData<Boolean> {
        return hasMoreComments
    }

    fun getPhotoGalleryItems(): ObservableList<PhotoGallery> {
        return photoGalleryItems
    }

    fun getScrollRequest(): MutableLiveData<Boolean> {
        return scrollRequest
    }

    fun getReactionCountText(): ObservableField<String> {
        return reactionCountText
    }

    fun getReactionSelection(): MutableLiveData<Int> {
        return reactionSelection
    }

    fun getSecondReactionSelected(): ObservableField<Boolean> {
        return secondReactionSelected
    }

    fun getThirdReactionSelected(): ObservableField<Boolean> {
        return thirdReactionSelected
    }

    fun getLoggedIn(): ObservableField<Boolean> {
        return loggedIn
    }

    fun isLoggedIn(): Boolean {
        return dataManager.isUserLoggedIn()
    }

    fun getFirstReactionSelected(): ObservableField<Boolean> {
        return firstReactionSelected
    }

    /**
     * A reaction is sent as a post with no text and no target comment, so selectedComment becomes
     * null and any comment in the response is inserted at the top.
     */
    fun onReactionClick(value: Int, view: View) {
        if (loggedIn.get() == true) {
            animateView(view)
            postReply(imageId.get() ?: 0, 2, value, null, null)
        } else {
            showLoginDialog()
        }
    }

    fun requestScrollToTop() {
        scrollRequest.postValue(true)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun showLoginRequiredMessage() {
        messageEvent.postValue(UiEvent.LoginRequiredEvent(true))
    }

    fun showLoginDialog() {
        messageEvent.postValue(UiEvent.GuestDialogEvent(true, false))
    }

    /**
     * Whitespace-only text sends nothing, but commentSubmitted is still posted and the input is
     * cleared.
     */
    fun onPostClick(editText: View) {
        if (isLoggedIn()) {
            if (commentText.get()?.trim() != "") {
                if (!editing) {
                    // Clearing the target makes onPostCommentSuccess insert the new comment at
                    // index 0 rather than replace an existing one.
                    selectedComment = null
                    postComment(
                        createCommentPayload(
                            imageId.get(), pageSize.get(), null, "${commentText.get()}",
                            null, 4, dataManager.getUserId()
                        )
                    )
                } else {
                    // Edit mode lasts for one submission; the new text is kept in editedString
                    // because onEditDeleteSuccess applies it only after the server confirms.
                    editing = false
                    editedString = "${commentText.get()}"
                    val uuid = dataManager.getUserId()
                    // "E" marks the request as an edit of the selected comment
                    submitEditDelete(
                        createEditDeleteCommentPayload(
                            "${selectedComment?.commentId}",
                            "${commentText.get()}", "E", uuid
                        )
                    )
                }
            }
            commentSubmitted.postValue(true)
            commentText.set("")
        } else {
            showLoginDialog()
        }
    }

    fun postReply(imageId: Int, pageSize: Int, reaction: Int?, commentText: String?, comment: Comments?) {
        // Any exception thrown while building or sending the payload is caught here and dropped
        // without a message.
        try {
            if (isLoggedIn()) {
                // A non-null comment makes the success handler replace that comment at its current
                // index with the server's version.
                selectedComment = comment
                postComment(
                    createCommentPayload(
                        imageId, pageSize, commentText, null, null,
                        reaction, dataManager.getUserId()
                    )
                )
            } else {
                showLoginDialog()
            }
        } catch (exception: Exception) {
        }
    }

    fun setSelectedComment(comment: Comments?) {
        this.selectedComment = comment
    }

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }

    /**
     * Posting the same value again is skipped, so observers of reactionSelection see only real
     * changes.
     */
    fun setReactionSelection(selection: Int) {
        if (reactionSelection.value != selection) {
            reactionSelection.postValue(selection)
        }
    }

    /**
     * A null list leaves the current comments in place, but the loading indicator is cleared
     * either way.
     */
    fun setComments(comments: List<Comments>?) {
        comments?.let {
            this.comments.clear()
            this.comments.addAll(comments)
        }
        messageEvent.postValue(UiEvent.LoadingEvent(false))
    }

    /**
     * Unlike setComments, the loading event is posted only when items is non-null.
     */
    fun setPhotoGalleries(items: List<PhotoGallery>?) {
        items?.let {
            this.photoGalleryItems.clear()
            this.photoGalleryItems.addAll(items)
            messageEvent.postValue(UiEvent.LoadingEvent(false))
        }
    }

    /**
     * Values 1 to 3 leave exactly one flag true; 0 and any other value clear all three.
     */
    fun setUserReaction(reaction: Int) {
        when (reaction) {
            REACTION_1 -> {
                secondReactionSelected.set(false)
                thirdReactionSelected.set(false)
                firstReactionSelected.set(true)
            }
            REACTION_2 -> {
                firstReactionSelected.set(false)
                thirdReactionSelected.set(false)
                secondReactionSelected.set(true)
            }
            REACTION_3 -> {
                firstReactionSelected.set(false)
                secondReactionSelected.set(false)
                thirdReactionSelected.set(true)
            }
            else -> {
                secondReactionSelected.set(false)
                thirdReactionSelected.set(false)
                firstReactionSelected.set(false)
            }
        }
    }

    /**
     * The list comparison is by elements: holding [a, b] and receiving [a, b] adds nothing, while
     * receiving [c] gives [a, b, c].
     */
    fun appendComments(comments: List<Comments>?) {
        if (comments != null && this.comments != comments) {
            this.comments.addAll(comments)
        }
        messageEvent.postValue(UiEvent.LoadingEvent(false))
    }

    /**
     * Grows the view from half size to full size around its centre while fading it in, with both
     * parts running together for 400 ms.
     */
    fun animateView(view: View) {
        val scaleAnimation = ScaleAnimation(
            0.5f,
            1F,  // Start and end values for the X axis scaling
            0.5f,
            1F,  // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF, 0.5f,  // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF, 0.5f
        ) // Pivot point of Y scaling

        resetRepeat(scaleAnimation)

        val alphaAnimation = AlphaAnimation(
            0f, 1.0f
        )

        resetRepeat(alphaAnimation)

        // Passing true makes the set share one interpolator between its child animations.
        val animations = AnimationSet(true)
        animations.addAnimation(alphaAnimation)
        animations.addAnimation(scaleAnimation)
        animations.duration = 400
        view.startAnimation(animations)
    }

    private fun submitEditDelete(
        editDeleteCommentPayload: EditDeleteCommentPayload) {
        // Only the latest request is kept in disposable. A new post, edit or delete overwrites the
        // previous handle; every request is also added to disposables.
        disposable = dataManager.editDeleteComment(editDeleteCommentPayload)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.computation())
            .subscribe(
                { editDeleteResponse -> onEditDeleteSuccess(editDeleteResponse) },
                { error -> onEditDeleteError(error) }
            )
        // Adding the handle to disposables keeps it tracked after a later request replaces the one
        // held in disposable.
        disposable?.let { disposables.add(it) }
    }

    private fun onEditDeleteError(error: Throwable) {
        handleError(error)
    }

    /**
     * Any status other than 200, or a null response, leaves the list unchanged.
     */
    private fun onEditDeleteSuccess(response: CommentsResponse?) {
        val success = response?.status == 200
        if (success) {
            // Requires selectedComment to be non-null and present in comments when the response
            // arrives, because its index is used for the assignment below.
            val position = comments.indexOf(selectedComment)
            selectedComment?.setCommentText(editedString)
            // The text is already changed on the object, and writing it back to its own index
            // makes ObservableList report the change to the bound view.
            comments[position] = selectedComment!!
        }
    }

    /**
     * The comment is removed from the local list at once, before the server replies; a null or
     * absent comment leaves the list as it was.
     */
    fun deleteComment(comment: Comments?) {
        val userId = dataManager.getUserId()
        // "D" marks the request as a deletion
        submitEditDelete(
            createEditDeleteCommentPayload("${comment?.commentId}", "${commentText.get()}",
                "D", userId)
        )
        comments.remove(comment)
    }

    private fun postComment(commentPayload: CommentPayload) {
        // The loading indicator is cleared in onPostCommentSuccess after any response, including a
        // non-200 status.
        messageEvent.postValue(UiEvent.LoadingEvent(true))
        disposable = dataManager.postAssetComment(commentPayload)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.computation())
            .subscribe(
                { response -> onPostCommentSuccess(response) },
                { error -> onPostCommentError(error) }
            )
        disposable?.let { disposables.add(it) }
    }

    private fun onPostCommentSuccess(response: CommentsResponse?) {
        if (response != null && response.status == 200) {
            // A text here means the server returned a comment; a reaction-only response has none,
            // so only the counts below are updated.
            val commentText = response.content?.data?.get(0)?.assetReactionJson
                ?.comments?.get(0)?.commentText
            if (commentText != null) {
                val comment = mapToComments(response)
                if (selectedComment == null) {
                    comments.add(0, comment)
                } else {
                    // The replacement keeps the type of the comment it replaces; if that comment
                    // is no longer in the list, position is -1 and nothing changes.
                    comment.commentType = selectedComment?.commentType
                    val position = comments.indexOf(selectedComment)
                    if (position >= 0) comments[position] = comment
                }
                messageEvent.postValue(UiEvent.MessageEvent("Reaction posted successfully"))
            }
            // Counts and the user's reaction are refreshed for every 200 response, whether or not
            // a comment was returned.
            val reactionCount = response.content?.data?.get(0)?.assetReactionJson?.reactionsCount
                ?: 0
            reactionCountText.set(reactionCount.correctCount())
            val commentCount = response.content?.data?.get(0)?.assetReactionJson?.commentsCount
                ?: 0
            commentCountText.set(commentCount.correctCount())
            setUserReaction(response.content?.data?.get(0)?.assetReactionJson?.userReaction ?: 0)
        }
        messageEvent.postValue(UiEvent.LoadingEvent(false))
    }

    private fun onPostCommentError(error: Throwable) {
        handleError(error)
    }

    /**
     * Sets the animation to run once with no repeat, and returns it so it can be used in a chain.
     */
    private fun resetRepeat(anim: Animation): Animation {
        anim.repeatCount = 0
        anim.repeatMode = 0
        return anim
    }

    /**
     * Reaction codes compared in setUserReaction.
     */
    companion object {
        private const val REACTION_1 = 1
        private const val REACTION_2 = 2
        private const val REACTION_3 = 3
    }
}
