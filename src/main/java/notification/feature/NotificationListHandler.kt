/*
 * Polls the repository's notification list on a timer and passes each result to at most one count
 * listener and one data listener. Setting a listener replays the cached last result if there is
 * one; otherwise it starts polling, and a guard keeps that to a single timer. Fetch errors go to
 * both listeners and the log, and each new polling subscription is added to disposables.
 */
package notification.feature

import app.concurrent.dispatchers.Dispatchers
import logging.Logger
import app.repository.AppRepository
import com.telvora.repository.models.mapped.NotificationListMapper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class NotificationListHandler(
    private val dataManager: AppRepository,
    private val schedulerProvider: Dispatchers
) {
    /**
     * Last successful result; stays null until the first fetch succeeds.
     */
    private var notificationListMapper: NotificationListMapper? = null
    val disposables = CompositeDisposable()
    private var dataListener: DataListener? = null
    private var countListener: CountListener? = null
    private var polling: Disposable? = null

    // Polls the notification list at the configured refresh interval.
    private fun fetchNotificationList() {
        // Guards against a second timer. For example, if setCountListener and then setDataListener
        // run before any result arrives, the second call returns here while the first poll is
        // live.
        if (polling?.isDisposed == false) return
        // concatMap runs one fetch at a time, so results arrive in tick order; a failed fetch is
        // reported without ending the interval.
        val subscription = Observable.interval(
            0L,
            dataManager.notificationBadgeRefreshInterval,
            TimeUnit.SECONDS
        )
            .concatMap { fetchTimerObservable(it).materialize() }
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ event ->
                event.value?.let { onMapperLoaded(it) }
                // A completion event from materialize has neither value nor error, so it triggers
                // no callback.
                event.error?.let { onLoadError(it) }
            }, ::onLoadError)
        polling = subscription
        disposables += subscription
    }

    private fun fetchTimerObservable(t: Long): Observable<NotificationListMapper> {
        // The tick count t is unused; each tick resubscribes to this same observable.
        return dataManager.notificationListUrl
    }

    private fun onMapperLoaded(listMapper: NotificationListMapper) {
        notificationListMapper = listMapper
        notificationListMapper?.let {
            // The count listener is told before the data listener.
            countListener?.onCountChanged(it.notificationCount)
            dataListener?.onDataLoaded(it)
        }
    }

    /**
     * A failed fetch is reported to both listeners; polling goes on.
     */
    private fun onLoadError(error: Throwable) {
        countListener?.onError(error)
        dataListener?.onError(error)
        Logger.e(error)
    }

    fun setCountListener(cntListener: CountListener) {
        this.countListener = cntListener
        // apply returns the mapper itself, so the run branch starts polling only when no result is
        // cached.
        notificationListMapper?.apply {
            countListener?.onCountChanged(notificationCount)
        } ?: run {
            fetchNotificationList()
        }
    }

    fun setDataListener(dtListener: DataListener) {
        this.dataListener = dtListener
        notificationListMapper?.apply {
            dataListener?.onDataLoaded(this)
        } ?: kotlin.run {
            fetchNotificationList()
        }
    }

    fun clearCountListener() {
        // Polling and the cached result go on after a listener is cleared.
        this.countListener = null
    }

    fun clearDataListener() {
        this.dataListener = null
    }

    interface CountListener {
        fun onError(error: Throwable)
        fun onCountChanged(count: Int)
    }

    interface DataListener {
        fun onError(error: Throwable)
        fun onDataLoaded(listMapper: NotificationListMapper?)
    }
}
