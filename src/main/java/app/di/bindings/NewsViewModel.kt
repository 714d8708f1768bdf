/*
 * Loads one page of photos for the current asset id, then fetches reaction and comment data for
 * those photos, and posts comments or reactions whose server reply is merged back into the
 * observable photo list. The load path is setAssetId, then loadPhotosPage, whose result fills
 * primaryPhotos and starts loadReactionsForAssets, which fills secondaryPhotos. The photos list
 * and selectedPhoto are shared state: submitReaction records the photo before posting so the
 * response handler can find and replace it. Every request subscribes on the io dispatcher,
 * observes on the computation dispatcher, and is added to disposables.
 */
package app.di.bindings

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.analytics3.CommentMapper
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.api.comments.CommentsResponse
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.Photos
import com.telvora.repository.models.mapped.payloads.CommentPayload
import io.reactivex.disposables.Disposable
import logging.Logger

class NewsViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) : BaseViewModel(dataManager, schedulerProvider) {

    val primaryPhotos by lazy { MutableLiveData<List<Photos>?>() }
    val secondaryPhotos by lazy { MutableLiveData<List<Photos>>() }
    val assetId = MutableLiveData<Int>()
    /**
     * Fixed at 1 and never changed, so loadPhotosPage always asks for the same page.
     */
    private val page = 1
    val photos: ObservableList<Photos> = ObservableArrayList()
    /**
     * Evaluated once when the view model is built; nothing here updates it afterwards.
     */
    val loggedIn = ObservableField<Boolean>(isUserLoggedIn())
    private var selectedPhoto: Photos? = null
    val commentPosted = MutableLiveData<Boolean>()
    val reactionSuccess = MutableLiveData<Boolean>()
    private var commentDisposable: Disposable? = null

    // --- photo list loaded ---
    private fun onPhotoListLoaded(list: List<Photos>) {
        primaryPhotos.value = list
        // Builds two parallel comma-separated strings from list toString output. For asset ids 12
        // and 7, "[12, 7]" becomes "12,7" and the types become "2,2", one type per id.
        val idsList = mutableListOf<String>()
        val idsTypes = mutableListOf<String>()
        list.forEach { p: Photos ->
            idsList.add(p.assetId.toString())
            idsTypes.add("2")
        }
        loadReactionsForAssets(idsList.toString().replace("[", "").replace("]", "").replace(" ", ""),
            idsTypes.toString().replace("[", "").replace("]", "").replace(" ", ""))
    }

    private fun onLoadError(throwable: Throwable) {
        handleError(throwable)
        Logger.e(throwable)
    }

    // --- reactions and comments data ---
    fun loadReactionsForAssets(assetIds: String, assetTypes: String) {

        // photos.toList() passes a snapshot of the current list rather than the live observable
        // list.
        disposables.add(dataManager.getPhotoComments(assetIds, assetTypes, photos.toList())
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe(
                { response -> onSecondaryPhotosLoaded(response) }
                , { throwable -> onSecondaryError(throwable) }
            )
        )
    }

    private fun onSecondaryPhotosLoaded(list:List<Photos>){
        this.secondaryPhotos.value = list
        // Reaction data arriving is what clears the loading state after a page load.
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    private fun onSecondaryError(throwable: Throwable) {
        handleError(throwable)
        Logger.e(throwable)
    }
    // --- reactions and comments data ---


    fun markPhotoLoved(index: Int) {
        // After this call the photo is loved and neither liked nor disliked. An index outside
        // photos throws.
        if (!photos[index].isLoved) {
            photos[index].isLoved = true
        }
        photos[index].isDisLiked = false
        photos[index].isLiked = false
    }

    fun isUserLoggedIn(): Boolean {
       return dataManager.isLoggedIn()
    }

    /**
     * A null list leaves photos unchanged, but the loading state is still cleared.
     */
    fun resetPhotos(list: List<Photos>?) {
        if (list != null) {
            photos.clear()
            photos.addAll(list)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    fun replacePhotos(list: List<Photos>?) {
        if (list != null) {
            photos.clear()
            photos.addAll(list)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    fun loadPhotosPage() {
        // setAssetId must have been called first; otherwise the !! throws before any request is
        // made.
        disposables.add(dataManager.getPhotos(assetId.value!!, page)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe(
                { response -> onPhotoListLoaded(response) },
                { throwable -> onLoadError(throwable) }))

    }

    /**
     * Adds to the end without clearing, unlike resetPhotos and replacePhotos.
     */
    fun appendPhotos(list: List<Photos>?) {
        if (list != null) {
            photos.addAll(list)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    fun showProgress() {
        messageEvent.value = UiEvent.GuestDialogEvent(true, false)
    }

    override fun onCleared() {
        super.onCleared()
        // commentDisposable also holds the latest comment subscription and is disposed here as well.
        commentDisposable?.dispose()
    }

    /**
     * Trimming is only used to reject blank input; the untrimmed commentText is what gets sent. A
     * null asset id is sent as 0. selectedPhoto is not changed here, so the reply updates
     * whichever photo the last submitReaction chose, if any.
     */
    fun submitComment(commentText: String, comment_asset_id: Int?) {
        val comment = commentText.trim()
        if (comment != "") {
            sendComment(CommentMapper.createPayload(comment_asset_id ?: 0,
                    2, null, commentText, null, 4, dataManager.getUserId()))
        }
    }

    fun submitReaction(assetId: Int, assetType: Int, reaction: Int?, photosObj: Photos) {
        // Any exception raised while building the payload or subscribing is caught and dropped, so
        // the caller gets no signal.
        try {
            // Must be set before posting, because handleCommentResponse reads it to find which
            // element of photos to update.
            selectedPhoto = photosObj
            sendComment(CommentMapper.createPayload(assetId,
                    assetType, null, null, null, reaction, dataManager.getUserId()))
        } catch (e:Exception){
        }

    }

    private fun sendComment(commentPayload: CommentPayload) {

        // Every comment subscription is added to disposables; the most recent is also held here.
        commentDisposable = dataManager.postAssetComment(commentPayload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(this::handleCommentResponse, this::handleCommentError)
                .also { disposables.add(it) }

    }

    fun setAssetId(id: Int) {
        // Writing only on change keeps assetId observers from firing again for the same id.
        if (assetId.value != id) {
            assetId.value = id
        }
    }

    private fun handleCommentResponse(response: CommentsResponse?) {
        // A null response or any status other than 200 does nothing: no message, no counter
        // update, and commentPosted is not set.
        if (response?.status == 200) {
            // indexOf uses equality, so the index is -1 when nothing is selected or the photo is
            // no longer in the list. Replacement is then skipped.
            val index = selectedPhoto?.let { photos.indexOf(it) } ?: -1
            val content = response.content
            var newComment: Comments? = null
            // If the first comment of the first data item has text, a Comments object is built
            // from it. Otherwise only the reaction and comment counts are refreshed.
            if (content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.commentText != null) {
                newComment = Comments()
                newComment.commentText = content.data?.get(0)?.assetReactionJson?.comments?.get(0)?.commentText ?: ""
                newComment.userFullName = content.data?.get(0)?.assetReactionJson?.comments?.get(0)?.userFullName ?: ""
                newComment.commentId = content.data?.get(0)?.assetReactionJson?.comments?.get(0)?.commentId ?: 0
                newComment.commentImageUrl = content.data?.get(0)?.assetReactionJson?.comments?.get(0)?.profilePictureUrl ?: ""
                newComment.totalReplies = content.data?.get(0)?.assetReactionJson?.comments?.get(0)?.totalReplies ?: 0
                newComment.userReaction = content.data?.get(0)?.assetReactionJson?.comments?.get(0)?.userReaction ?: 0
                newComment.reactionCount = content.data?.get(0)?.assetReactionJson?.comments?.get(0)?.reactionsCount ?: 0
                newComment.assetId = content.data?.get(0)?.assetReactionJson?.assetId ?: 0
                newComment.assetTypeId = (content.data?.get(0)?.assetReactionJson?.assetTypeId) ?: 0

                // This local shadows the response parameter for the rest of the block.
                val response = CommentMapper.withUserReaction(content.data?.get(0)?.assetReactionJson?.comments?.get(0)?.userReaction
                        ?: 0, newComment)
                selectedPhoto?.commets = response
                // Reassigning the element makes the ObservableList emit a change, so bound views
                // redraw even though selectedPhoto was changed in place.
                if (index >= 0) photos[index] = selectedPhoto!!
                messageEvent.setValue(UiEvent.MessageEvent("Reaction posted successfully"))
            } else {
                if (selectedPhoto != null) {
                    // Missing counts become 0 before formatting through CommentMapper.formatCount.
                    val likes = content?.data?.get(0)?.assetReactionJson?.reactionsCount ?: 0
                    selectedPhoto!!.numberOfReactions = CommentMapper.formatCount(likes).toString()

                    val comment = content?.data?.get(0)?.assetReactionJson?.commentsCount ?: 0
                    selectedPhoto!!.numberOfComments = CommentMapper.formatCount(comment).toString()
                }
                if (index >= 0) photos[index] = selectedPhoto!!
            }
            // Reached for both branches whenever the status is 200.
            commentPosted.setValue(true)
        }

    }

    private fun handleCommentError(throwable: Throwable) {
        // Unlike the load error handlers, comment failures are passed to handleError but not
        // logged.
        handleError(throwable)
    }


}
