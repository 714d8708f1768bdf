/*
 * Loads pages of gallery GIFs and tracks which login panel the screen shows. fetchItems raises the
 * loading state and runs the listing request on the io scheduler. On the ui scheduler it passes
 * the result to onItemsLoaded or onItemsError, which lower the loading state; page 1 feeds the
 * primary LiveData and other pages feed the secondary one. Three bindable flags follow the
 * repository's isAnalyticsEnabled value through checkLoginStatus, onGuestSelected and
 * onRetryClicked, and each click handler also posts a ScreenEvent.
 */
package app.viewmodel3;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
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

public final class GalleryViewModel extends BaseViewModel {
    /**
     * The logged-out, logged-in and pending flags all start false and are changed only by the
     * status and click methods below.
     */
    private final ObservableBoolean loggedOutFlag = new ObservableBoolean(false);
    private final ObservableBoolean loggedInFlag = new ObservableBoolean(false);
    private final ObservableBoolean pendingFlag = new ObservableBoolean(false);
    private final Lazy primaryList$delegate = LazyKt.lazy(() -> new MutableLiveData());
    private final Lazy secondaryList$delegate = LazyKt.lazy(() -> new MutableLiveData());
    private final ObservableArrayList items = new ObservableArrayList();

    public GalleryViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    }

    public final void fetchItems(final int pageValue) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = this.getDisposables();
        // The page number is sent as text, so fetchItems(2) requests "2". Callbacks run on the ui
        // scheduler because LiveData.setValue must be called on the main thread.
        Observable observable = (this.getDataManager().fetchGifListing(String.valueOf(pageValue)).subscribeOn(this.getSchedulerProvider().io())).observeOn(this.getSchedulerProvider().ui());
        // The subscription is held in the base class's CompositeDisposable, so disposing that
        // container cancels a pending request.
        disposables.add(observable.subscribe(invokeNext(response -> {
            onItemsLoaded(pageValue, GalleryViewModel.this, (List) response);
            return Unit.INSTANCE;
        }), invokeError(throwable -> {
            onItemsError(GalleryViewModel.this, (Throwable) throwable);
            return Unit.INSTANCE;
        })));
    }

    /**
     * Static helper that receives the view model explicitly and lowers the loading state in both
     * branches before publishing. It does no emptiness check, so even a null or empty page 1
     * replaces the primary value.
     */
    private static final void onItemsLoaded(final int pageValue, final GalleryViewModel viewModel, List response) {
        if (pageValue == 1) {
            viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            viewModel.getPrimaryList().setValue(response);
        } else {
            viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            viewModel.getSecondaryList().setValue(response);
        }

    }

    private static final void onItemsError(GalleryViewModel viewModel, Throwable throwable) {
        viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // Throws if the throwable is null, before it can reach handleError and the logger.
        Intrinsics.checkNotNull(throwable);
        viewModel.handleError(throwable);
        Logger.logError(throwable);
    }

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

    /**
     * Reads the same repository value as checkLoginStatus but changes no flag.
     */
    public final boolean isLoggedIn() {
        return this.getDataManager().isAnalyticsEnabled();
    }

    public final ObservableBoolean getLoggedInFlag() {
        return this.loggedInFlag;
    }

    public final ObservableBoolean getLoggedOutFlag() {
        return this.loggedOutFlag;
    }

    public final ObservableArrayList getItems() {
        return this.items;
    }

    public final ObservableBoolean getPendingFlag() {
        return this.pendingFlag;
    }

    /**
     * Sets only one of the two login flags to true and clears neither, so a flag raised earlier
     * stays raised until onGuestSelected clears both. For example, with isAnalyticsEnabled false,
     * loggedOutFlag becomes true and the method returns false.
     */
    public final boolean checkLoginStatus() {
        boolean loggedIn = this.getDataManager().isAnalyticsEnabled();
        boolean result = false;
        if (loggedIn) {
            this.loggedInFlag.set(true);
            result = true;
        } else {
            this.loggedOutFlag.set(true);
        }

        return result;
    }

    public final void onShowLoginClicked() {
        this.getLiveEvent().setValue(new ScreenEvent.GoBackToPreviousScreen(true));
    }

    /**
     * Both login flags are cleared before pending is raised, so afterwards the pending flag is the
     * only one set.
     */
    public final void onGuestSelected() {
        this.loggedInFlag.set(false);
        this.loggedOutFlag.set(false);
        this.pendingFlag.set(true);
        this.getLiveEvent().setValue(new ScreenEvent.ClickedOnMIGifTab(true));
    }

    public final void onRetryClicked() {
        // Pending is cleared first, then the status check raises one login flag; its return value
        // is ignored.
        this.pendingFlag.set(false);
        this.checkLoginStatus();
        this.getLiveEvent().setValue(new ScreenEvent.ClickedOnMyGifTab(true));
    }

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
