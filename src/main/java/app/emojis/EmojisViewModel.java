/*
 * Loads emoji lists from the remote repository with RxJava and exposes them to the emoji screen.
 * loadEmojis fetches on the io scheduler, observes on the ui scheduler, posts each list to a
 * lazily created MutableLiveData and routes errors to handleError and the logger; every
 * subscription joins the shared CompositeDisposable, disposed in onCleared. Three state methods
 * set the loading, error and empty flags to fixed patterns and each start a load for a different
 * entity id. The fragment copies each LiveData value back into emojiList through setEmojiList.
 */
package app.emojis;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;

import logging.Logger;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmojisViewModel extends BaseViewModel {
    private final ObservableList<Object> emojiList = new ObservableArrayList<>();
    /**
     * Created on the first getEmojiLiveData call, after which every caller gets the same instance.
     */
    private final Lazy<MutableLiveData<List<Object>>> emojiLiveData$delegate = LazyKt.lazy(() -> newEmojiLiveData());
    /**
     * Starts true so the screen opens in the loading state; within this class the three flags
     * change only together, in the show*State methods.
     */
    private final ObservableBoolean loadingState = new ObservableBoolean(true);
    private final ObservableBoolean errorState = new ObservableBoolean(false);
    private final ObservableBoolean emptyState = new ObservableBoolean(false);


    public EmojisViewModel(RemoteRepositoryImpl bclRepo, SchedulerProvider schedulerProvider) {
        super(bclRepo, schedulerProvider);
        Intrinsics.checkNotNullParameter(bclRepo, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    }

    private static final MutableLiveData<List<Object>> newEmojiLiveData() {
        return new MutableLiveData<>();
    }

    /**
     * Success path: setValue may only be called on the main thread, so the ui scheduler used in
     * loadEmojis has to deliver there.
     */
    private static final Unit showEmojis(EmojisViewModel emojisViewModel, List list) {
        emojisViewModel.getEmojiLiveData().setValue(list);
        return Unit.INSTANCE;
    }

    /**
     * Adapts the Kotlin Function1 to an RxJava Consumer; the Unit result is dropped.
     */
    private static final void deliverEmojis(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final Unit showEmojisError(EmojisViewModel emojisViewModel, Throwable error) {
        // A null error throws here before handleError or the logger sees it.
        Intrinsics.checkNotNull(error);
        emojisViewModel.handleError(error);
        Logger.logError(error);
        return Unit.INSTANCE;
    }

    private static final void deliverEmojisError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public final void loadEmojis(String entityId) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        CompositeDisposable disposables = getDisposables();
        // The fetch is subscribed on the io scheduler and its results are observed on the ui
        // scheduler, where LiveData may be set.
        Observable subscribeOn = getDataManager().fetchEmojis(entityId).subscribeOn(getSchedulerProvider().io());
        Observable observeOn = subscribeOn.observeOn(getSchedulerProvider().ui());
        Function1 onEmojisLoaded = value -> showEmojis(this, (List) value);
        Consumer consumer = value -> deliverEmojis(onEmojisLoaded, value);
        Function1 onEmojisError = value -> showEmojisError(this, (Throwable) value);
        // Each call adds a new subscription without disposing earlier ones, so several fetches can
        // be running until onCleared disposes them all.
        disposables.add(observeOn.subscribe(consumer, value -> deliverEmojisError(onEmojisError, value)));
    }


    public final ObservableList<Object> getEmojiList() {
        return this.emojiList;
    }


    public final MutableLiveData<List<Object>> getEmojiLiveData() {
        return (MutableLiveData) this.emojiLiveData$delegate.getValue();
    }


    public final ObservableBoolean getEmptyState() {
        return this.emptyState;
    }


    public final ObservableBoolean getLoadingState() {
        return this.loadingState;
    }


    public final ObservableBoolean getErrorState() {
        return this.errorState;
    }

    /**
     * Sets the flags to empty only (loading false, error false, empty true) and also starts a
     * fetch for getOtherEmojiEntityId.
     */
    public final void showEmptyState() {
        this.loadingState.set(false);
        this.errorState.set(false);
        this.emptyState.set(true);
        loadEmojis(getDataManager().getOtherEmojiEntityId());
    }

    /**
     * Loading flag only, plus a fetch for getPlayerEmojiEntityId; onCreate in the fragment calls
     * this first.
     */
    public final void showLoadingState() {
        this.loadingState.set(true);
        this.errorState.set(false);
        this.emptyState.set(false);
        loadEmojis(getDataManager().getPlayerEmojiEntityId());
    }

    /**
     * Error flag only, plus a fetch for getStaffEmojiEntityId.
     */
    public final void showErrorState() {
        this.loadingState.set(false);
        this.errorState.set(true);
        this.emptyState.set(false);
        loadEmojis(getDataManager().getStaffEmojiEntityId());
    }

    /**
     * A null list keeps the current contents; otherwise the list is cleared and refilled, so
     * ObservableList observers see a removal followed by an insertion.
     */
    public final void setEmojiList(List<Object> list) {
        if (list != null) {
            this.emojiList.clear();
            this.emojiList.addAll(list);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CompositeDisposable disposables = getDisposables();
        // Disposes every subscription added by loadEmojis, cutting off fetches still running when
        // the view model is cleared.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
