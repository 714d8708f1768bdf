/*
 * Holds the notification screen's state in data-binding fields and LiveData. Lists arrive from two
 * sources: the polling NotificationListHandler through a data listener, and a single
 * dataManager.notificationList fetch. Both update allNewCommentsId, hasNewComments and
 * notificationLiveData in the same way. The fragment feeds observed lists back through
 * setNotifications, which fills notificationObservableList and emptyState. Details loads keep the
 * first comment and the title alias, then emit ShowCommentsEvent; every subscription joins
 * disposables, which onCleared disposes.
 */
package notification.feature

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.log.Logger
import app.repository.AppRepository
import com.telvora.repository.models.api.news.NewsData
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.Notification
import com.telvora.repository.models.mapped.NotificationDetails
import com.telvora.repository.models.mapped.NotificationListMapper
import io.reactivex.rxkotlin.plusAssign

class NotificationViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers,
    private val listHandler: NotificationListHandler
) : BaseViewModel(dataManager, schedulerProvider) {

    var hasNewComments = ObservableField(false)
    val notificationObservableList = ObservableArrayList<Notification>()
    /**
     * Created on first access by lazy, so its initial value is null.
     */
    val notificationLiveData: MutableLiveData<List<Notification>> by lazy {
        MutableLiveData<List<Notification>>()
    }
    var titleAlias = ObservableField("")
    var emptyState = ObservableField(false)
    var comments: Comments? = null
    /**
     * Starts as "" and may become null when the data listener gets a null mapper.
     */
    var allNewCommentsId: String? = ""

    fun loadCommentDetails(newsId: String) {
        // Errors go through handleError and the log.
        disposables += dataManager.getNewsDataById(newsId)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe(::onNewsLoaded, ::onCommentError)
    }

    private fun onNewsLoaded(newsDataList: NewsData) {
    }

    private fun onCommentError(throwable: Throwable) {
        handleError(throwable)
        Logger.e(throwable)
    }

    private fun onListError(throwable: Throwable) {
        handleError(throwable)
        Logger.e(throwable)
    }

    private fun onDetailsError(throwable: Throwable) {
        handleError(throwable)
        Logger.e(throwable)
    }

    private fun onDetailsLoaded(details: NotificationDetails) {
        // Only the first comment is kept. A null or empty commentList leaves comments null.
        comments = details.commentList?.getOrNull(0)
        titleAlias.set(details.titleAlias)
        messageEvent.value = UiEvent.ShowCommentsEvent(goToFirstComment = true)
    }

    fun loadNotificationDetails(titleAlias: String?) {
        // A null titleAlias is requested as an empty string.
        disposables += dataManager.getNotificationDetails(titleAlias ?: "")
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe(::onDetailsLoaded, ::onDetailsError)
    }

    private fun handleNotificationList(notificationListMapper: NotificationListMapper) {
        allNewCommentsId = notificationListMapper.allNewCommentsId
        // Only an empty id counts as no new comments: "" sets false, and any other value sets
        // true.
        if (notificationListMapper.allNewCommentsId != "") {
            hasNewComments.set(true)
        } else {
            hasNewComments.set(false)
        }
        notificationLiveData.value = notificationListMapper.notificationList
    }

    fun setNotifications(notificationData: List<Notification>?) {
        // A null list leaves the list and emptyState as they were.
        notificationData?.apply {
            notificationObservableList.clear()
            notificationObservableList.addAll(this)
            // For example, an empty list gives size 0 and emptyState true, while one item gives
            // false.
            if (notificationObservableList.size > 0) {
                emptyState.set(false)
            } else {
                emptyState.set(true)
            }
        }
    }

    fun loadNotifications() {
        // Replaces any data listener set earlier on the shared handler; a cached result is
        // delivered at once, otherwise polling starts.
        listHandler.setDataListener(object : NotificationListHandler.DataListener {
            override fun onError(error: Throwable) {
                handleError(error)
            }

            override fun onDataLoaded(listMapper: NotificationListMapper?) {
                allNewCommentsId = listMapper?.allNewCommentsId
                // With a null listMapper the comparison is null != "", so hasNewComments becomes
                // true and the LiveData receives null.
                if (listMapper?.allNewCommentsId != "") {
                    hasNewComments.set(true)
                } else {
                    hasNewComments.set(false)
                }
                notificationLiveData.value = listMapper?.notificationList
            }
        })
        // Also fetches the list once directly; handleNotificationList applies that result with the
        // same field updates.
        disposables += dataManager.notificationList
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe(::handleNotificationList, ::onListError)

        // Reflects the list held when this runs; results of the requests started above arrive
        // later and do not change emptyState here.
        if ((notificationLiveData.value?.size ?: 0) > 0) {
            emptyState.set(false)
        } else {
            emptyState.set(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // A disposed CompositeDisposable also disposes anything added to it afterwards.
        disposables.dispose()
    }
}
