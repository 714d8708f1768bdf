/*
 * Backs a news list screen that has comments. It loads a page of news, derives a related-news
 * request from that page, and lets the user react to or comment on an item. Paging works in a
 * fixed order: updatePageIndex sets the page, then fetchLovedNews reads it, and its success
 * handler starts fetchRelatedNews, so the two results arrive one after the other. Posting works
 * the same way: reactToNews remembers the target item in selectedNews, postComment sends the
 * payload, and handlePostCommentResponse writes the server's reply back into newsItems at that
 * item's position. All requests are added to the shared disposables.
 */
package app.news.comments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.analytics3.CommentMapper
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import app.utils.Logger
import com.telvora.repository.models.api.comments.CommentsResponse
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.News
import com.telvora.repository.models.mapped.payloads.CommentPayload
import io.reactivex.disposables.Disposable
import java.net.HttpURLConnection

/**
 * Passes the repository and dispatchers to BaseViewModel, which supplies dataManager,
 * schedulerProvider, disposables, messageEvent and handleError.
 */
class CommentsViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Holds only the most recent post; a newer post overwrites this reference, but the older one
     * stays in disposables.
     */
    private var commentDisposable: Disposable? = null
    /**
     * The item whose reply handlePostCommentResponse will update; only reactToNews assigns it.
     */
    private var selectedNews: News? = null

    /**
     * The LiveData is created on the first getLovedNews call, not when the view model is built.
     */
    private val lazyLovedNews: Lazy<MutableLiveData<List<News>>> = lazy { MutableLiveData<List<News>>() }
    private val lazyRelatedNews: Lazy<MutableLiveData<List<News>>> =
        lazy { MutableLiveData<List<News>>() }

    // PageIndex for infinite scrolling.
    private var pageIndex = MutableLiveData<Int>()

    // Login state of the user at the time this view model was created.
    private val loggedInState = ObservableField(isUserLoggedIn())

    private val newsItems = ObservableArrayList<News>()
    private var commentPosted = MutableLiveData<Boolean>()
    private var commentsLoaded = MutableLiveData<Boolean>()
    private val pageSize = 10

    /**
     * Publishes the loaded page, then asks for related news for every item in it.
     */
    private fun handleLovedNewsLoaded(news: List<News>) {
        getLovedNews().value = news

        val assetIds = ArrayList<String>()
        val assetTypes = ArrayList<String>()

        for (newsItem in news) {
            assetIds.add(newsItem.assetId.toString())
            assetTypes.add("1")
        }

        // Turns the list's bracketed toString into a comma-joined string, e.g. ids [12, 7, 30]
        // give "12,7,30" and types give "1,1,1"; an empty page gives "" for both.
        val assetId = assetIds.toString().replace("[", "").replace("]", "").replace(" ", "")
        val assetType = assetTypes.toString().replace("[", "").replace("]", "").replace(" ", "")

        fetchRelatedNews(assetId, assetType)

        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    /**
     * Forwards to the base error handler, then logs the throwable.
     */
    private fun handleLovedNewsError(throwable: Throwable) {
        handleError(throwable)
        Logger.e(throwable)
    }


    private fun handleRelatedNewsLoaded(items: List<News>) {
        getRelatedNews().value = items
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    private fun handleRelatedNewsError(throwable: Throwable) {
        handleError(throwable)
        Logger.e(throwable)
    }

    fun getNewsItems(): ObservableArrayList<News> {
        return newsItems
    }

    fun isUserLoggedIn(): Boolean {
        return dataManager.isUserLoggedIn
    }

    fun getLovedNews(): MutableLiveData<List<News>> {
        return lazyLovedNews.value
    }

    fun getRelatedNews(): MutableLiveData<List<News>> {
        return lazyRelatedNews.value
    }

    fun getPageIndex(): MutableLiveData<Int> {
        return pageIndex
    }

    fun getCommentsLoaded(): MutableLiveData<Boolean> {
        return commentsLoaded
    }

    fun getCommentPosted(): MutableLiveData<Boolean> {
        return commentPosted
    }

    fun getLoggedInState(): ObservableField<Boolean> {
        return loggedInState
    }

    /**
     * Adds to the current list without clearing it; a null list changes nothing, but the loading
     * indicator is still turned off.
     */
    fun appendNews(news: List<News>?) {
        news?.let {
            newsItems.addAll(news)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    /**
     * selectedNews must be set before postComment so that the response handler can find the item
     * in newsItems.
     */
    fun reactToNews(type: Int, statusType: Int, userId: Int?, newsItem: News) {
        // Failures while building or posting the reaction are ignored
        try {
            selectedNews = newsItem
            postComment(
                CommentMapper.buildCommentPayload(
                    type,
                    statusType,
                    null,
                    null,
                    null,
                    userId,
                    dataManager.userId
                )
            )
        } catch (e: Exception) {
        }
    }

    fun submitComment(commentText: String, userReactionId: Int?) {
        // Text that is blank after trimming, e.g. "   ", sends nothing and leaves commentPosted
        // untouched.
        if (commentText.trim().toString() != "") {
            postComment(
                CommentMapper.buildCommentPayload(
                    userReactionId ?: 0,
                    1,
                    null,
                    commentText,
                    null,
                    4,
                    dataManager.userId
                )
            )
        }
    }

    /**
     * Replaces the whole list; with null the old items stay, but loading is still turned off.
     */
    fun setNewsList(news: List<News>?) {
        news?.let {
            newsItems.clear()
            newsItems.addAll(news)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    /**
     * Behaves exactly like setNewsList.
     */
    fun replaceNewsList(news: List<News>?) {
        news?.let {
            newsItems.clear()
            newsItems.addAll(news)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    fun showProgress() {
        messageEvent.value = UiEvent.GuestDialogEvent(true, false)
    }

    /**
     * pos must be a valid index into newsItems. Loving an item clears both its liked and disliked
     * flags, so only one of the three stays set.
     */
    fun markLoved(pos: Int) {
        if (!newsItems[pos].isLoved) {
            newsItems[pos].isLoved = true
        }
        newsItems[pos].isDisLiked = false
        newsItems[pos].isLiked = false
    }

    fun updatePageIndex(newPageIndex: Int) {
        // Setting the same page twice does nothing. For example, with the value 2, calling with 2
        // is a no-op, while calling with 3 shows loading and stores 3.
        if (pageIndex.value == null || pageIndex.value != newPageIndex) {
            messageEvent.value = UiEvent.LoadingEvent(true)
            pageIndex.value = newPageIndex
        }
    }

    /**
     * Disposes the pending comment request when the ViewModel is cleared
     */
    override fun onCleared() {
        super.onCleared()
        commentDisposable?.dispose()
    }

    /**
     * Loads news for the given asset ids and asset types.
     */
    fun fetchRelatedNews(assetIds: String, assetTypes: String) {
        // ArrayList(newsItems) copies the list, so the request gets the items as they were at call
        // time, not later edits.
        disposables.add(
            dataManager.getNewsCommentsList(assetIds, assetTypes, ArrayList(newsItems))
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(
                    { news -> handleRelatedNewsLoaded(news) },
                    { throwable -> handleRelatedNewsError(throwable) })
        )
    }

    /**
     * Loads Loved News.
     */
    fun fetchLovedNews() {
        // pageIndex must already hold a value, set through updatePageIndex; otherwise the !!
        // throws before any request is made. Each page holds pageSize (10) items.
        disposables.add(
            dataManager.getNews(pageIndex.value!!, pageSize)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(
                    { news -> handleLovedNewsLoaded(news) },
                    { throwable -> handleLovedNewsError(throwable) })
        )
    }

    private fun postComment(payloadItem: CommentPayload) {
        // This request is also tracked in disposables, so every pending post is disposed on clear.
        commentDisposable = dataManager.postAssetComment(payloadItem)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe(
                { response -> handlePostCommentResponse(response) },
                { throwable -> handlePostCommentError(throwable) })
        commentDisposable?.let { disposables.add(it) }
    }

    private fun handlePostCommentResponse(response: CommentsResponse?) {
        // A null response or a status other than HTTP_OK leaves the list, commentPosted and
        // messages unchanged.
        response?.let { it ->

            if (it.status == HttpURLConnection.HTTP_OK) {
                // Looks up the item by equality in the current list; its position is where the
                // updated item is written back.
                val scrollPos = newsItems.indexOf(selectedNews)

                // A reply whose first data entry carries comment text is treated as a new comment;
                // otherwise only the reaction and comment counts are refreshed.
                if (it.content?.data?.getOrNull(0)?.assetReactionJson?.comments?.getOrNull(0)?.commentText != null) {

                    // Copies the first returned comment field by field, using "" or 0 for any
                    // field the server left null.
                    val commentsRes = Comments()
                    commentsRes.commentText = it.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.commentText
                        ?: ""
                    commentsRes.userFullName =
                        it.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.userFullName
                            ?: ""
                    commentsRes.commentId =
                        it.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.commentId
                            ?: 0
                    commentsRes.commentImageUrl =
                        it.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.profilePictureUrl
                            ?: ""

                    commentsRes.totalReplies =
                        it.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.totalReplies
                            ?: 0

                    commentsRes.userReaction =
                        it.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.userReaction
                            ?: 0

                    commentsRes.reactionCount =
                        it.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.reactionsCount
                            ?: 0

                    commentsRes.admin =
                        it.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.isAdminUser() ?: 0
                    commentsRes.assetId = it.content?.data?.get(0)?.assetReactionJson?.assetId ?: 0
                    commentsRes.assetTypeId =
                        it.content?.data?.get(0)?.assetReactionJson?.assetTypeId ?: 0


                    val userReactionId =
                        it.content?.data?.get(0)?.assetReactionJson?.comments?.get(0)?.userReaction ?: 0

                    // The comment's own userReaction is passed back in to build the merged
                    // comments set on the item.
                    val mergeComments = CommentMapper.applyUserReaction(
                        userReactionId,
                        commentsRes
                    )

                    // merge with comment text
                    selectedNews?.commets = mergeComments
                    // Assigning through the index makes the ObservableArrayList report a
                    // replacement at that position, so bound views refresh that row.
                    newsItems[scrollPos] = selectedNews!!
                    messageEvent.value = UiEvent.MessageEvent("Reaction posted successfully")
                } else {
                    // Counts go through CommentMapper.formatCount and are stored as strings, with
                    // 0 when the server sends none.
                    selectedNews?.numberOfReactions =
                        CommentMapper.formatCount(
                            it.content?.data?.getOrNull(
                                0
                            )?.assetReactionJson?.reactionsCount ?: 0
                        ).toString()

                    selectedNews?.numberOfComments =
                        CommentMapper.formatCount(
                            it.content?.data?.getOrNull(0)?.assetReactionJson?.commentsCount ?: 0
                        ).toString()


                    newsItems[scrollPos] = selectedNews!!
                }

                // Set for both branches of an HTTP_OK reply, after newsItems has been updated.
                commentPosted.value = true
            }
        }
    }

    private fun handlePostCommentError(throwable: Throwable) {
        handleError(throwable)
    }

}
