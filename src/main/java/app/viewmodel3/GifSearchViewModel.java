/*
 * Loads pages of a filtered GIF listing and publishes them for observers and data binding.
 * fetchGifs sets the loading state and performs the repository request on the io scheduler. On the
 * ui scheduler it routes the result to onGifsLoaded or onLoadError, and each of these resets the
 * loading state. Page 1 drives the empty flag and the primary LiveData, and any other page drives
 * the secondary LiveData.
 */
package app.viewmodel3;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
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

/**
 * View model that loads paged GIF listings.
 */
public final class GifSearchViewModel extends BaseViewModel {
    /**
     * Both LiveData holders are created on first access through their getters and reused
     * afterwards.
     */
    private final Lazy primaryList$delegate =
            LazyKt.lazy(() -> new MutableLiveData());
    private final Lazy secondaryList$delegate =
            LazyKt.lazy(() -> new MutableLiveData());
    private final ObservableArrayList items = new ObservableArrayList();
    /**
     * Reflects only the latest page 1 result; later pages leave it alone.
     */
    private final ObservableField emptyFlag = new ObservableField(Boolean.FALSE);

    public GifSearchViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    }

    public final void fetchGifs(final int pageValue) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = this.getDisposables();
        // fetchGifs(4) requests page "4", while the first and last arguments are fixed. Results
        // are observed on the ui scheduler because setValue must run on the main thread.
        Observable observable =
         (this.getDataManager()
          .fetchGifListingFiltered("1", String.valueOf(pageValue), "2")
          .subscribeOn(this.getSchedulerProvider().io())).observeOn(this.getSchedulerProvider().ui());
        // Storing the subscription in the base class's CompositeDisposable lets disposing that
        // container stop a request that is still running.
        disposables.add(
                observable.subscribe(
                        invokeNext(response -> {
                            GifSearchViewModel.this.onGifsLoaded(pageValue, (List) response);
                            return Unit.INSTANCE;
                        }), invokeError(throwable -> {
                            GifSearchViewModel.this.onLoadError((Throwable) throwable);
                            return Unit.INSTANCE;
                        }))
        );
    }

    public final ObservableField getEmptyFlag() {
        return this.emptyFlag;
    }

    public final MutableLiveData getPrimaryList() {
        return (MutableLiveData) this.primaryList$delegate.getValue();
    }

    public final MutableLiveData getSecondaryList() {
        return (MutableLiveData) this.secondaryList$delegate.getValue();
    }

    public final ObservableArrayList getItems() {
        return this.items;
    }

    private final void onGifsLoaded(int pageValue, List response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // Pages other than 1, including 0, skip the empty check and go straight to secondaryList,
        // even when the response is null.
        if (pageValue == 1) {

            if (response != null && !response.isEmpty()) {
                this.emptyFlag.set(Boolean.FALSE);
                this.getPrimaryList().setValue(response);
            } else {
                // The primary LiveData keeps its previous value when page 1 comes back null or
                // empty.
                this.emptyFlag.set(Boolean.TRUE);
            }
        } else {
            this.getSecondaryList().setValue(response);
        }

    }

    /**
     * A null argument leaves the list as it is; otherwise the contents are replaced by clearing
     * the list and adding the new items.
     */
    public final void replaceItems(List data) {
        if (data != null) {
            items.clear();
            items.addAll(data);
        }
    }

    public final void appendItems(List data) {
        if (data != null) {
            items.addAll(data);
        }
    }

    private void onLoadError(Throwable throwable) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // Throws on null before the error reaches handleError and the logger.
        Intrinsics.checkNotNull(throwable);
        this.handleError(throwable);
        Logger.logError(throwable);
    }

    private static Consumer invokeNext(Function1 function) {
        return o -> function.invoke(o);
    }

    private static Consumer invokeError(Function1 function) {
        return o -> function.invoke(o);
    }
}
