/*
 * Loads pages of GIFs for a category listing and exposes them to data binding. fetchGifs marks
 * loading, requests the filtered listing on the io scheduler and returns to the ui scheduler,
 * where onGifsLoaded or onLoadError clears the loading state. The first page sets the empty flag
 * and, when it has entries, replaces the primary LiveData value. Later pages go to the secondary
 * LiveData without any check. The items list is edited only through replaceItems and appendItems.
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

public final class GifCategoryViewModel extends BaseViewModel {

    /**
     * Built lazily on the first getPrimaryList call; the same instance is returned on every later
     * call.
     */
    private final Lazy primaryList$delegate =
            LazyKt.lazy(() -> new MutableLiveData());
    /**
     * Stays false until a first page arrives, and is true only while the latest page 1 result was
     * null or empty.
     */
    private final ObservableField emptyFlag = new ObservableField(Boolean.FALSE);
    private final Lazy secondaryList$delegate =
            LazyKt.lazy(() -> new MutableLiveData());
    private final ObservableArrayList items = new ObservableArrayList();

    public GifCategoryViewModel(RemoteRepositoryImpl dataManager,
                                SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    }

    private final void onGifsLoaded(int pageValue, List response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        if (pageValue == 1) {

            // A page 1 of, say, 20 entries clears the empty flag and is published; a null or
            // zero-length page 1 only raises the flag.
            if (response != null && !response.isEmpty()) {
                this.emptyFlag.set(Boolean.FALSE);
                this.getPrimaryList().setValue(response);
            } else {
                this.emptyFlag.set(Boolean.TRUE);
            }
        } else {
            this.getSecondaryList().setValue(response);
        }

    }

    public final void fetchGifs(final int pageValue) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = this.getDisposables();
        // Only the page number varies, so fetchGifs(5) sends "5" next to the two fixed strings.
        // The ui scheduler is needed because the callbacks call LiveData.setValue.
        Observable observable = this
                .getDataManager()
                .fetchGifListingFiltered("4", String.valueOf(pageValue), "1")
                .subscribeOn(this.getSchedulerProvider().io())
                .observeOn(this.getSchedulerProvider().ui());
        // Adding the subscription to the base class's CompositeDisposable lets disposing that
        // container cancel an unfinished request.
        disposables.add(
                observable.subscribe(
                        invokeNext(response -> {
                            GifCategoryViewModel.this.onGifsLoaded(pageValue, (List) response);
                            return Unit.INSTANCE;
                        }), invokeError(throwable -> {
                            GifCategoryViewModel.this.onLoadError((Throwable) throwable);
                            return Unit.INSTANCE;
                        }))
        );
    }

    private final void onLoadError(Throwable throwable) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // Throws on a null throwable, so the error handling below never receives null.
        Intrinsics.checkNotNull(throwable);
        this.handleError(throwable);
        Logger.logError(throwable);
    }

    private static Consumer invokeNext(Function1 function) {
        return o -> function.invoke(o);
    }

    /**
     * Wraps the error callback as an RxJava Consumer and drops the Unit result.
     */
    private static Consumer invokeError(Function1 function) {
        return o -> function.invoke(o);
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

    public final ObservableField getEmptyFlag() {
        return this.emptyFlag;
    }

    /**
     * Null input is ignored; otherwise the list is emptied and refilled, and bound views observe
     * both changes.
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
