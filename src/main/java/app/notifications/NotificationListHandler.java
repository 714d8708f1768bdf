/*
 * Polls the remote notification list on a fixed interval and fans each result out to at most one
 * count listener and one data listener, caching the newest result so a listener set later is
 * served at once. Polling starts lazily the first time a listener is set while nothing is cached,
 * runs until its disposable is disposed, and delivers results and errors on the ui scheduler.
 * Clearing a listener only stops deliveries to it; polling and caching go on.
 */
package app.notifications;

import com.telvora.repository.models.mapped.NotificationListMapper;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public final class NotificationListHandler {
    /**
     * Both listeners are nullable and can be swapped at any time; each delivery reads the current
     * field, so a listener set between ticks gets the next result.
     */
    private CountListener countListener;
    /**
     * Holds the polling subscription; it is exposed through getDisposables and nothing in this
     * class disposes it, so the owner has to dispose it to stop polling.
     */
    private final CompositeDisposable disposables;
    private DataListener dataListener;
    private final RemoteRepositoryImpl dataManager;
    /**
     * Non-null and not disposed means polling is running; startPolling checks it to avoid a second
     * subscription.
     */
    private Disposable pollingDisposable;
    /**
     * Newest successful list, or null until the first one arrives; it is never reset to null, so
     * once set, the listener setters never restart polling.
     */
    private NotificationListMapper latestMapper;
    private final SchedulerProvider schedulerProvider;

    public NotificationListHandler(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
    }

    private static final Unit startPolling$lambda$0(NotificationListHandler notificationListHandler, NotificationListMapper notificationListMapper) {
        // Cached first, so later listener registrations get this result without waiting for the
        // next tick.
        notificationListHandler.latestMapper = notificationListMapper;
        CountListener countListener = notificationListHandler.countListener;
        if (countListener != null) {
            countListener.onCountChanged(notificationListMapper.getNotificationCount());
        }
        DataListener dataListener = notificationListHandler.dataListener;
        if (dataListener != null) {
            dataListener.onDataChanged(notificationListMapper);
        }
        return Unit.INSTANCE;
    }

    private static final void startPolling$lambda$2(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Both listeners are told and the error is logged. A failed fetch is reported here without
     * ending the polling subscription.
     */
    private static final Unit startPolling$lambda$3(NotificationListHandler notificationListHandler, Throwable throwable) {
        CountListener countListener = notificationListHandler.countListener;
        if (countListener != null) {
            Intrinsics.checkNotNull(throwable);
            countListener.onError(throwable);
        }
        DataListener dataListener = notificationListHandler.dataListener;
        if (dataListener != null) {
            Intrinsics.checkNotNull(throwable);
            dataListener.onError(throwable);
        }
        Logger.logError(throwable);
        return Unit.INSTANCE;
    }

    private static final void startPolling$lambda$4(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final ObservableSource startPolling$lambda$5(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (ObservableSource) function.invoke(obj);
    }

    private static final ObservableSource startPolling$lambda$1(NotificationListHandler notificationListHandler, Long tick) {
        Intrinsics.checkNotNullParameter(tick, "it");
        // The tick value is ignored; every tick issues a fresh request.
        return notificationListHandler.dataManager.fetchNotificationList();
    }

    // Polls the notification list at the repository's badge interval and forwards each result to the listeners.
    private final void startPolling() {
        // Skips starting while a live subscription exists; after disposal a call subscribes again.
        if (this.pollingDisposable != null && !this.pollingDisposable.isDisposed()) {
            return;
        }
        CompositeDisposable compositeDisposable = this.disposables;
        // Initial delay 0 makes the first tick fire immediately, then one every
        // getNotificationBadgeInterval() seconds; an interval of 30 gives ticks at 0, 30, 60
        // seconds and so on. The interval is read once, when polling starts.
        Observable observableInterval = Observable.interval(0L, this.dataManager.getNotificationBadgeInterval(), TimeUnit.SECONDS);
        final Function1 fetchList = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                return NotificationListHandler.startPolling$lambda$1(NotificationListHandler.this, (Long) obj);
            }
        };
        // With concatMap, fetches run one at a time and results arrive in tick order.
        Observable observable = observableInterval.concatMap(new Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object obj) {
                // materialize turns the fetch's onNext, onError and onComplete into Notification
                // items, so a failed fetch becomes an ordinary item and the outer interval keeps
                // running.
                return Observable.wrap(NotificationListHandler.startPolling$lambda$5(fetchList, obj)).materialize();
            }
        }).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui());
        final Function1 onList = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                return NotificationListHandler.startPolling$lambda$0(NotificationListHandler.this, (NotificationListMapper) obj);
            }
        };
        final Function1 onError = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                return NotificationListHandler.startPolling$lambda$3(NotificationListHandler.this, (Throwable) obj);
            }
        };
        Consumer consumer = new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) {
                Notification notification = (Notification) obj;
                // Only value and error items are acted on; the completion item each finished fetch
                // also produces is dropped.
                if (notification.isOnNext()) {
                    NotificationListHandler.startPolling$lambda$2(onList, notification.getValue());
                } else if (notification.isOnError()) {
                    NotificationListHandler.startPolling$lambda$4(onError, notification.getError());
                }
            }
        };
        // This second consumer handles an error in the outer stream itself, which, unlike a
        // materialized fetch error, ends the subscription.
        this.pollingDisposable = observable.subscribe(consumer, new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) {
                NotificationListHandler.startPolling$lambda$4(onError, obj);
            }
        });
        // Registering it in the composite lets whoever disposes getDisposables() stop polling
        // together with anything else it holds.
        compositeDisposable.addAll(this.pollingDisposable);
    }

    /**
     * Replaces any earlier count listener. A call made before the first result starts polling if it
     * is not already running; afterwards the cached count is delivered at once.
     */
    public final void setCountListener(CountListener cntListener) {
        Intrinsics.checkNotNullParameter(cntListener, "cntListener");
        this.countListener = cntListener;
        NotificationListMapper latestMapper = this.latestMapper;
        if (latestMapper == null) {
            startPolling();
        } else {
            cntListener.onCountChanged(latestMapper.getNotificationCount());
        }
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public final void setDataListener(DataListener dtListener) {
        // Same rule as setCountListener for the full mapper: the previous data listener is
        // replaced, and a cached mapper is delivered right away instead of starting polling.
        Intrinsics.checkNotNullParameter(dtListener, "dtListener");
        this.dataListener = dtListener;
        NotificationListMapper latestMapper = this.latestMapper;
        if (latestMapper == null) {
            startPolling();
        } else {
            dtListener.onDataChanged(latestMapper);
        }
    }

    public final void clearCountListener() {
        // Polling continues after clearing either listener, and new results are still cached for
        // the next one.
        this.countListener = null;
    }

    public final void clearDataListener() {
        this.dataListener = null;
    }

    /**
     * Receives only the count from each result, plus errors.
     */
    public interface CountListener {
        void onCountChanged(int count);

        void onError(Throwable throwable);
    }

    /**
     * Receives the whole mapper from each result, plus errors.
     */
    public interface DataListener {
        void onDataChanged(NotificationListMapper mapper);

        void onError(Throwable throwable);
    }
}
