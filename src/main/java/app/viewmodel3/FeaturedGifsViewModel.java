/*
 * Loads pages of featured GIFs from the remote repository and publishes them to the screen.
 * fetchGifs raises the loading state and runs the filtered listing request on the io scheduler. It
 * then hands the result, on the ui scheduler, to onGifsLoaded or onLoadError, and both of these
 * lower the loading state again. Page 1 results drive the empty flag and the primary LiveData,
 * while every other page goes to the secondary LiveData. The bindable items list changes only
 * through replaceItems and appendItems.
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

public final class FeaturedGifsViewModel extends BaseViewModel {
    /**
     * Each LiveData is created on the first call of its getter, so observers and onGifsLoaded
     * share one instance.
     */
    private final Lazy primaryList$delegate = LazyKt.lazy(() -> new MutableLiveData());
    private final Lazy secondaryList$delegate = LazyKt.lazy(() -> new MutableLiveData());
    private final ObservableArrayList items = new ObservableArrayList();
    private final ObservableField emptyFlag = new ObservableField(false);

    public FeaturedGifsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    }

    private final void onGifsLoaded(final int pageValue, List response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // Any page other than 1, including 0 or a negative value, is treated as a follow-on page.
        if (pageValue == 1) {

            if (response != null && !response.isEmpty()) {
                this.emptyFlag.set(Boolean.FALSE);
                this.getPrimaryList().setValue(response);
            } else {
                this.emptyFlag.set(Boolean.TRUE);
            }
        } else {
            // Follow-on pages are forwarded even when null or empty, and the empty flag is left
            // unchanged.
            this.getSecondaryList().setValue(response);
        }

    }

    public final void fetchGifs(final int pageValue) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = this.getDisposables();
        // The page number travels as text, so fetchGifs(3) requests "3"; the other two arguments
        // are fixed. Switching to the ui scheduler lets the callbacks call LiveData.setValue,
        // which must run on the main thread.
        Observable observable = this.getDataManager()
                                      .fetchGifListingFiltered("1", String.valueOf(pageValue), "0")
                                      .subscribeOn(this.getSchedulerProvider().io())
                                      .observeOn(this.getSchedulerProvider().ui());
        // The subscription is kept in the base class's CompositeDisposable, so disposing that
        // container cancels a request still in flight.
        disposables.add(
                observable.subscribe(
                        invokeNext(response -> {
                            FeaturedGifsViewModel.this.onGifsLoaded(pageValue, (List) response);
                            return Unit.INSTANCE;
                        }), invokeError(throwable -> {
                            FeaturedGifsViewModel.this.onLoadError((Throwable) throwable);
                            return Unit.INSTANCE;
                        }))
        );
    }

    private final void onLoadError(Throwable throwable) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        Intrinsics.checkNotNull(throwable);
        this.handleError(throwable);
        Logger.logError(throwable);
    }

    /**
     * Adapts a Kotlin function to an RxJava Consumer and drops its Unit result; invokeError does
     * the same for the error path.
     */
    private static Consumer invokeNext(Function1 function) {
        return o -> function.invoke(o);
    }

    private static Consumer invokeError(Function1 function) {
        return o -> function.invoke(o);
    }

    public final MutableLiveData getPrimaryList() {
        return (MutableLiveData)this.primaryList$delegate.getValue();
    }

    public final MutableLiveData getSecondaryList() {
        return (MutableLiveData)this.secondaryList$delegate.getValue();
    }

    public final ObservableArrayList getItems() {
        return this.items;
    }

    public final ObservableField getEmptyFlag() {
        return this.emptyFlag;
    }

    /**
     * A null list leaves items untouched; otherwise the list is emptied and refilled, and bound
     * views see both changes.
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
}
