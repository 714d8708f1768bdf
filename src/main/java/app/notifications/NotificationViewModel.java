/*
 * Holds the state the notification screen binds to and runs its requests. Lists reach the screen
 * along two paths that both write the lazily created notification live data: the shared
 * NotificationListHandler's polling, joined through the data listener that loadNotifications
 * registers, and a one-off fetch that loadNotifications also starts. The fragment observes that
 * live data and calls updateNotifications, which copies the list into the bound ObservableList and
 * sets the empty-state flag. loadNotificationDetails stores the first comment and title, then
 * emits ClickedOnViewPost for the fragment, while loadNewsData calls markNotificationRead and
 * ignores its result.
 */
package app.notifications;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;

import com.telvora.repository.models.api.news.NewsData;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.NotificationDetails;
import com.telvora.repository.models.mapped.NotificationListMapper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public final class NotificationViewModel extends BaseViewModel {
    /**
     * Id for the mark-all-read request; starts empty, is replaced by each list result and can
     * become null when the data listener gets a null mapper.
     */
    private String allNewCommentsId;
    /**
     * First comment of the last details response, or null; read by the fragment when
     * ClickedOnViewPost arrives.
     */
    private Comments firstComment;
    private final NotificationListHandler notificationListHandler;
    /**
     * The MutableLiveData is created on the first getNotificationLiveData call and the same
     * instance is returned afterwards.
     */
    private final Lazy notificationLiveDataLazy;
    /**
     * Bound list; updateNotifications is the only method here that changes its contents.
     */
    private final ObservableList notificationsList;
    private ObservableField titleObservable;
    /**
     * TRUE when the last list result had any all-new-comments id other than the empty string;
     * FALSE before any result arrives.
     */
    private ObservableField hasCommentsObservable = new ObservableField(Boolean.FALSE);
    /**
     * TRUE when the last known list is empty; set by loadNotifications and updateNotifications.
     */
    private ObservableField emptyStateObservable = new ObservableField(Boolean.FALSE);

    public NotificationViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, NotificationListHandler notificationListHandlingManager) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(notificationListHandlingManager, "notificationListHandlingManager");
        this.notificationListHandler = notificationListHandlingManager;
        this.notificationsList = new ObservableArrayList();
        this.notificationLiveDataLazy = LazyKt.lazy(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                return NotificationViewModel.notificationLiveDataLazy$lambda$0();
            }
        });
        this.titleObservable = new ObservableField("");
        this.allNewCommentsId = "";
    }

    private static final MutableLiveData notificationLiveDataLazy$lambda$0() {
        return new MutableLiveData();
    }

    private static final Unit loadNotificationDetails$lambda$4(NotificationViewModel notificationViewModel, NotificationDetails notificationDetails) {
        ArrayList<Comments> commentList;
        Comments comments;
        // Any missing link, whether null details, a null or empty comment list or a null first
        // element, leaves firstComment null, and the fragment then uses an empty Comments.
        if (notificationDetails == null || (commentList = notificationDetails.getCommentList()) == null || commentList.isEmpty() || (comments = commentList.get(0)) == null) {
            comments = null;
        }
        notificationViewModel.firstComment = comments;
        ObservableField titleField = notificationViewModel.titleObservable;
        // The title needs non-null details: checkNotNull throws a NullPointerException here if the
        // response was null.
        Intrinsics.checkNotNull(notificationDetails);
        titleField.set(notificationDetails.getTitleAlias());
        // Emitted last so firstComment and the title are already set when the fragment's observer
        // runs; setValue on the main thread dispatches to active observers synchronously.
        notificationViewModel.getLiveEvent().setValue(new ScreenEvent.ClickedOnViewPost(true));
        return Unit.INSTANCE;
    }

    private static final void loadNotificationDetails$lambda$6(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final Unit loadNotificationDetails$lambda$7(NotificationViewModel notificationViewModel, Throwable throwable) {
        // Errors go to the base class handler and are logged; the title and first comment keep
        // their earlier values.
        Intrinsics.checkNotNull(throwable);
        notificationViewModel.handleError(throwable);
        Logger.logError(throwable);
        return Unit.INSTANCE;
    }

    private static final void loadNotificationDetails$lambda$8(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final Unit loadNotifications$lambda$11$lambda$10(NotificationViewModel notificationViewModel, NotificationListMapper notificationListMapper) {
        // The one-off fetch applies the same steps as the data listener in loadNotifications:
        // store the id, set hasComments, publish the list.
        notificationViewModel.allNewCommentsId = notificationListMapper.getAllNewCommentsId();
        // An empty id sets FALSE and any other value sets TRUE; for example "abc" gives TRUE.
        if (!Intrinsics.areEqual(notificationListMapper.getAllNewCommentsId(), "")) {
            notificationViewModel.hasCommentsObservable.set(Boolean.TRUE);
        } else {
            notificationViewModel.hasCommentsObservable.set(Boolean.FALSE);
        }
        notificationViewModel.getNotificationLiveData().setValue(notificationListMapper.getNotificationList());
        return Unit.INSTANCE;
    }

    private static final void loadNotifications$lambda$12(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final Unit loadNotifications$lambda$13(NotificationViewModel notificationViewModel, Throwable throwable) {
        Intrinsics.checkNotNull(throwable);
        notificationViewModel.handleError(throwable);
        Logger.logError(throwable);
        return Unit.INSTANCE;
    }

    private static final void loadNotifications$lambda$14(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * The markNotificationRead response body is not used; only its errors have an effect.
     */
    private static final Unit loadNewsData$lambda$19(NewsData newsData) {
        return Unit.INSTANCE;
    }

    private static final void loadNewsData$lambda$21(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final Unit loadNewsData$lambda$22(NotificationViewModel notificationViewModel, Throwable throwable) {
        Intrinsics.checkNotNull(throwable);
        notificationViewModel.handleError(throwable);
        Logger.logError(throwable);
        return Unit.INSTANCE;
    }

    private static final void loadNewsData$lambda$23(Function1 function, Object obj) {
        function.invoke(obj);
    }

    public final String getAllNewCommentsId() {
        return this.allNewCommentsId;
    }

    public final Comments getFirstComment() {
        return this.firstComment;
    }

    public final ObservableField getEmptyStateObservable() {
        return this.emptyStateObservable;
    }

    public final ObservableList getNotificationsList() {
        return this.notificationsList;
    }

    public final MutableLiveData getNotificationLiveData() {
        return (MutableLiveData) this.notificationLiveDataLazy.getValue();
    }

    public final ObservableField getTitleObservable() {
        return this.titleObservable;
    }

    public final void loadNewsData(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        CompositeDisposable disposables = getDisposables();
        // Called with one comment id on an item tap, or with the all-new-comments id from the
        // mark-all-read view; the request runs on io and its callbacks on ui.
        Observable observable = getDataManager().markNotificationRead(commentId).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui());
        final Function1 onNewsData = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                return NotificationViewModel.loadNewsData$lambda$19((NewsData) obj);
            }
        };
        Consumer consumer = new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) {
                NotificationViewModel.loadNewsData$lambda$21(onNewsData, obj);
            }
        };
        final Function1 onError = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                return NotificationViewModel.loadNewsData$lambda$22(NotificationViewModel.this, (Throwable) obj);
            }
        };
        disposables.add(observable.subscribe(consumer, new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) {
                NotificationViewModel.loadNewsData$lambda$23(onError, obj);
            }
        }));
    }

    public final ObservableField getHasCommentsObservable() {
        return this.hasCommentsObservable;
    }

    public final void loadNotificationDetails(String commentId) {
        CompositeDisposable disposables = getDisposables();
        // A null id is sent as an empty string rather than rejected; unlike loadNewsData this
        // method has no null check on its parameter.
        Observable observable = getDataManager().fetchNotificationDetails(commentId != null ? commentId : "").subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui());
        final Function1 onDetails = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                return NotificationViewModel.loadNotificationDetails$lambda$4(NotificationViewModel.this, (NotificationDetails) obj);
            }
        };
        Consumer consumer = new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) {
                NotificationViewModel.loadNotificationDetails$lambda$6(onDetails, obj);
            }
        };
        final Function1 onError = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                return NotificationViewModel.loadNotificationDetails$lambda$7(NotificationViewModel.this, (Throwable) obj);
            }
        };
        disposables.add(observable.subscribe(consumer, new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) {
                NotificationViewModel.loadNotificationDetails$lambda$8(onError, obj);
            }
        }));
    }

    public final void loadNotifications() {
        // Replaces any earlier data listener on the shared handler; if the handler already has a
        // result it is delivered at once, otherwise polling starts.
        this.notificationListHandler.setDataListener(new NotificationListHandler.DataListener() {
            @Override // app.notifications.NotificationListHandler.DataListener
            public void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // Polling errors go to the base error handler without being logged, unlike errors
                // of the one-off fetch.
                NotificationViewModel.this.handleError(throwable);
            }

            @Override // app.notifications.NotificationListHandler.DataListener
            public void onDataChanged(NotificationListMapper notificationListMapper) {
                NotificationViewModel notificationViewModel = NotificationViewModel.this;
                ArrayList arrayList = null;
                // A null mapper stores a null id, which the check below treats as different from
                // the empty string, so hasComments becomes TRUE and the live data receives null,
                // which updateNotifications ignores.
                notificationViewModel.setAllNewCommentsId(notificationListMapper != null ? notificationListMapper.getAllNewCommentsId() : null);
                if (!Intrinsics.areEqual(notificationListMapper != null ? notificationListMapper.getAllNewCommentsId() : null, "")) {
                    NotificationViewModel.this.getHasCommentsObservable().set(Boolean.TRUE);
                } else {
                    NotificationViewModel.this.getHasCommentsObservable().set(Boolean.FALSE);
                }
                NotificationViewModel.this.getNotificationLiveData().setValue(notificationListMapper != null ? notificationListMapper.getNotificationList() : arrayList);
            }
        });
        CompositeDisposable disposables = getDisposables();
        // Each call also fetches the list once directly, so a refresh does not wait for the next
        // polling tick.
        Observable observable = getDataManager().fetchNotificationList().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui());
        final Function1 onList = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                return NotificationViewModel.loadNotifications$lambda$11$lambda$10(NotificationViewModel.this, (NotificationListMapper) obj);
            }
        };
        Consumer consumer = new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) {
                NotificationViewModel.loadNotifications$lambda$12(onList, obj);
            }
        };
        final Function1 onError = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                return NotificationViewModel.loadNotifications$lambda$13(NotificationViewModel.this, (Throwable) obj);
            }
        };
        disposables.add(observable.subscribe(consumer, new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) {
                NotificationViewModel.loadNotifications$lambda$14(onError, obj);
            }
        }));
        // Uses the list the live data holds at this moment, not the result of the fetch just
        // started; updateNotifications sets the flag again when a list arrives.
        List list = (List) getNotificationLiveData().getValue();
        // No list yet counts as size 0, so the first call sets the empty-state flag TRUE until
        // data comes in.
        if ((list != null ? list.size() : 0) > 0) {
            this.emptyStateObservable.set(Boolean.FALSE);
        } else {
            this.emptyStateObservable.set(Boolean.TRUE);
        }
    }

    public final void setAllNewCommentsId(String allNewCommentsId) {
        this.allNewCommentsId = allNewCommentsId;
    }

    public final void updateNotifications(List list) {
        // A null list is ignored, keeping the previous contents and flag; otherwise the contents
        // are replaced, so 3 items set the flag FALSE and 0 items set it TRUE.
        if (list != null) {
            this.notificationsList.clear();
            this.notificationsList.addAll(list);
            if (this.notificationsList.size() > 0) {
                this.emptyStateObservable.set(Boolean.FALSE);
            } else {
                this.emptyStateObservable.set(Boolean.TRUE);
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only subscriptions in this view model's disposables are disposed; the handler's polling
        // lives in the handler's own CompositeDisposable and is not touched here.
        CompositeDisposable disposables = getDisposables();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
