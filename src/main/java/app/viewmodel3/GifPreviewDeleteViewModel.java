/*
 * Backs the preview of one gallery GIF. bindItem copies an item's URL, date, thumbnail and gallery
 * id into observable fields, and the click handlers turn user actions into ScreenEvents.
 * onDeleteClicked builds a payload from the bound thumbnail and gallery id and passes it to
 * deletePreviewGif. deletePreviewGif marks loading, sends the request on the io scheduler and
 * handles the reply on the ui scheduler. onDeleteResponse and onDeleteError both clear the loading
 * state first, and save and share depend on the repository's isAnalyticsEnabled value.
 */
package app.viewmodel3;

import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import logging.Logger;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import com.telvora.repository.models.api.gifPreviewDelete.GifPreviewDeleteContentModel;
import com.telvora.repository.models.api.gifPreviewDelete.GifPreviewDeleteResponseModel;
import com.telvora.repository.models.mapped.GifListItem;
import com.telvora.repository.models.mapped.payloads.DeletePreviewGifPayload;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deleting gif preview view model implementation
 */
public final class GifPreviewDeleteViewModel extends BaseViewModel {
    /**
     * The string fields start empty and galleryId starts at -1, so a delete made before bindItem
     * sends an empty thumbnail and -1.
     */
    private final ObservableField gifUrl = new ObservableField("");
    /**
     * Both selected and checked are assigned in the constructor, starting false.
     */
    private final ObservableField selected;
    private final ObservableField createdDate = new ObservableField("");
    private final ObservableField thumbnail = new ObservableField("");
    private final ObservableField checked;
    private final ObservableField galleryId = new ObservableField(-1);

    public GifPreviewDeleteViewModel(RemoteRepositoryImpl dataManager,
                                     SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.selected = new ObservableField(Boolean.FALSE);
        this.checked = new ObservableField(Boolean.FALSE);
    }

    private void onDeleteResponse(GifPreviewDeleteResponseModel response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        String status;
        GifPreviewDeleteContentModel content;
        // Status stays null when either the response or its content is null.
        if (response != null && (content = response.getContent()) != null) {
            status = content.getStatus();
        } else {
            status = null;
        }

        // areEqual is null-safe, so a null status falls to the else branch; only a status of
        // exactly "1" moves to the next screen.
        if (Intrinsics.areEqual(status, "1")) {
            this.getLiveEvent().setValue(new ScreenEvent.GoBackToNextScreen(true));
        } else {
            SingleLiveEvent liveEvent = this.getLiveEvent();
            String message;
            // The fixed text is used when the response or its message is null; for example, a null
            // response shows "Something went wrong".
            if (response == null || (message = response.getMessage()) == null) {
                message = "Something went wrong";
            }
            liveEvent.setValue(new ScreenEvent.DisplayMessages(message));
        }

    }

    private void onDeleteError(Throwable throwable) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // Throws on null, so handleError and the logger only receive a real throwable.
        Intrinsics.checkNotNull(throwable);
        this.handleError(throwable);
        Logger.logError(throwable);
    }

    private final boolean isLoggedIn() {
        return this.getDataManager().isAnalyticsEnabled();
    }

    private final void deletePreviewGif(DeletePreviewGifPayload payload) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = this.getDisposables();
        // Callbacks run on the ui scheduler because they call setValue on the live event. The
        // subscription joins the base class's CompositeDisposable, so disposing that container
        // cancels the request.
        Observable observable = (this.getDataManager().deleteGifPreview(payload).subscribeOn(this.getSchedulerProvider().io())).observeOn(this.getSchedulerProvider().ui());
        disposables.add(observable.subscribe(invokeNext(response -> {
            onDeleteResponse((GifPreviewDeleteResponseModel) response);
            return Unit.INSTANCE;
        }), invokeError(throwable -> {
            onDeleteError((Throwable) throwable);
            return Unit.INSTANCE;
        })));
    }

    public final ObservableField getCreatedDate() {
        return this.createdDate;
    }

    public final ObservableField getSelected() {
        return this.selected;
    }

    public final ObservableField getChecked() {
        return this.checked;
    }

    public final ObservableField getGifUrl() {
        return this.gifUrl;
    }

    public final void onReportClicked() {
        this.getLiveEvent().setValue(new ScreenEvent.GoBackToPreviousScreen(true));
    }

    /**
     * When isAnalyticsEnabled is false, a message event is posted instead of ClickedOnDownload;
     * onShareClicked uses the same check.
     */
    public final void onSaveClicked() {
        if (this.isLoggedIn()) {
            this.getLiveEvent().setValue(new ScreenEvent.ClickedOnDownload(true));
        } else {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Kindly logged in to continue"));
        }

    }

    public final void onHideClicked() {
        this.getLiveEvent().setValue(new ScreenEvent.ClickedOnGifDelete(true));
    }

    public final void onDeleteClicked() {
        // thumbnail and galleryId have no getters and are used only to fill this payload. The list
        // always holds exactly one Data entry, built from the item bound at the time of the click.
        DeletePreviewGifPayload payload = new DeletePreviewGifPayload();
        DeletePreviewGifPayload.Data data = new DeletePreviewGifPayload.Data();
        ArrayList<DeletePreviewGifPayload.Data> list = new ArrayList<>();
        list.clear();
        data.setThumbnail((String) this.thumbnail.get());
        data.setGallery_id((Integer) this.galleryId.get());
        list.add(data);
        payload.setData(list);
        this.deletePreviewGif(payload);
    }

    public final void onShareClicked() {
        if (this.isLoggedIn()) {
            this.getLiveEvent().setValue(new ScreenEvent.OnShareIconClicked(true));
        } else {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Kindly logged in to continue"));
        }

    }

    /**
     * A null item is rejected with an exception before any field changes. After that, all six
     * fields reflect this item, with selected and checked both equal to selectedItem.
     */
    public final void bindItem(GifListItem itemValue, boolean selectedItem) {
        Intrinsics.checkNotNullParameter(itemValue, "item");
        if (selectedItem) {
            this.selected.set(Boolean.TRUE);
            this.checked.set(Boolean.TRUE);
        } else {
            this.selected.set(Boolean.FALSE);
            this.checked.set(Boolean.FALSE);
        }

        this.gifUrl.set(itemValue.getGifUrl());
        this.createdDate.set(itemValue.getGifCreatedDate());
        this.thumbnail.set(itemValue.getThumbnail());
        this.galleryId.set(itemValue.getGifGalleryId());
    }

    /**
     * Adapts a Kotlin function to an RxJava Consumer and drops its Unit result; invokeError does
     * the same for errors.
     */
    private static Consumer invokeNext(Function1 function) {
        return o -> function.invoke(o);
    }

    private static Consumer invokeError(Function1 function) {
        return o -> function.invoke(o);
    }
}
