/*
 * Loads one product's "know more" content and exposes it to data binding as an observable detail
 * list, header text and footer list. loadProduct fetches the item by id from the data manager,
 * runs the fetch on the io scheduler and delivers on the ui scheduler, where bindProduct refills
 * the observables. Errors go to the base class's handleError and are logged. Each subscription
 * callback is a Function1 routed through a small static dispatcher, and the subscription is added
 * to getDisposables().
 */
package app.viewmodel2;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.mapped.KnowMoreProductItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.Logger;

import schedulers.SchedulerProvider;

public final class KnowMoreProductViewModel extends BaseViewModel {
    /**
     * Raw observable collections, so bound views see each clear and addAll as list-change events.
     */
    private final ObservableArrayList productDetails = new ObservableArrayList();
    private final ObservableField headerText = new ObservableField("");
    private final ObservableArrayList footerText = new ObservableArrayList();

    public KnowMoreProductViewModel(RemoteRepositoryImpl dataManager, 
        SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    private final void bindProduct(KnowMoreProductItem item) {
        // Details and footer are cleared before the refill, so a repeated load replaces them
        // instead of appending.
        productDetails.clear();
        productDetails.addAll(item.getProductDetails());
        // The header is replaced outright, unlike the lists, which need clearing first.
        headerText.set(item.getProductHeaderText());
        footerText.clear();
        footerText.addAll(item.getProductFooterText());
    }

    /**
     * Posts a ClickedOnDialogDismiss event carrying true on the shared live event, not a
     * LoadingState.
     */
    public final void showLoading() {
        getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
    }

    public final ObservableArrayList getFooterText() {
        return footerText;
    }

    public final ObservableField getHeaderText() {
        return headerText;
    }

    public final void loadProduct(int productId) {
        Function1 onNext = item -> handleProductItem(this, (KnowMoreProductItem) item);
        Function1 onError = error -> handleLoadError(this, (Throwable) error);
        // subscribeOn moves the repository call onto the io scheduler, and observeOn brings the
        // result back to the ui scheduler, so bindProduct only touches the observables there.
        getDisposables().add(getDataManager().fetchKnowMore(productId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(item -> dispatchValue(onNext, item), error -> dispatchError(onError, error)));
    }

    public final ObservableArrayList getProductDetails() {
        return productDetails;
    }

    public final String getProductId() {
        // Returns the data manager's shop membership URL string.
        return getDataManager().getShopMembershipUrl();
    }

    private static final Unit handleProductItem(KnowMoreProductViewModel viewModel, KnowMoreProductItem item) {
        viewModel.bindProduct(item);
        return Unit.INSTANCE;
    }

    private static final void dispatchValue(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * The error is handed to handleError before being logged.
     */
    private static final Unit handleLoadError(KnowMoreProductViewModel viewModel, Throwable error) {
        viewModel.handleError(error);
        Logger.logError(error);
        return Unit.INSTANCE;
    }

    private static final void dispatchError(Function1 callback, Object error) {
        callback.invoke(error);
    }
}
