/*
 * Holds the report payload and sends it through the repository. The work subscribes on the io
 * scheduler and observes on the ui scheduler. Progress and results are pushed to the fragment as
 * events: loading on, then on success the success flag is set, loading goes off and a dismiss
 * event follows. Errors go to the base class's handleError. Calling submitReport without a payload
 * emits a dismiss and a message instead of a request.
 */
package app.report;

import androidx.databinding.ObservableField;

import retrofit2.Response;

import app.base2.BaseViewModel;

import app.base2.ScreenEvent;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ReportAlertDialogViewModel extends BaseViewModel {

    public ReportAlertDialogViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    private CommentReportPayload payload;
    /**
     * Reassigned on every send, so only the most recent subscription is referenced.
     */
    private Disposable reportDisposable;
    /**
     * Starts false. The fragment reads it on dismiss to decide whether to notify its listener.
     */
    private final ObservableField<Boolean> reportSuccess = new ObservableField<>(false);
    private final ObservableField<Boolean> reportError = new ObservableField<>(false);


    private final void sendReport(CommentReportPayload reqPayload) {
        // LiveData.setValue must run on the main thread, so sendReport is expected to be called
        // from there. The callbacks are also observed on the ui scheduler for the same reason.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        reportDisposable = getDataManager()
                .updateCommentStatus(reqPayload)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((Consumer<Response>) this::onReportSuccess, (Consumer<? super Throwable>) this::onReportError);
    }

    private final void onReportSuccess(Response response) {
        // The flag is set before the dismiss event is emitted, so the fragment's check in
        // handleReportEvent sees true.
        reportSuccess.set(true);
        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
    }

    private final void onReportError(Throwable throwable) {
        handleError(throwable);
    }

    public final void dismissDialog() {
        getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
    }

    public final ObservableField<Boolean> getReportSuccess() {
        return reportSuccess;
    }

    /**
     * Returns the stored e-mail id, which the fragment sends as the report reason.
     */
    public final String getReportReason() {
        return getDataManager().getEmailId();
    }

    public final ObservableField<Boolean> getReportError() {
        return reportError;
    }

    public final void showReportError() {
        reportError.set(true);
    }

    public final void setPayload(CommentReportPayload payload) {
        Intrinsics.checkNotNullParameter(payload, "mCommentReportPayload");
        this.payload = payload;
    }

    public final void submitReport() {
        // payload stays null until setPayload is called.
        if (payload != null) {
            Intrinsics.checkNotNull(payload);
            sendReport(payload);
        } else {
            // The dismiss event is emitted first and the message second. The fragment's own
            // handler acts only on the dismiss.
            getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Something went wrong! Try again later"));
        }
    }
}
