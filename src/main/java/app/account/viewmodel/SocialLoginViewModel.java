/*
 * Sends a request to restore a deleted profile and reports the result to the view. login builds a
 * LoginPayload from the stored email with active "1", deleted "0" and an empty message.
 * performLogin then raises the loading state and calls restoreDeletedProfile on the io scheduler,
 * observing on the ui scheduler. handleLoginResponse emits OnUserAccountRestoreSuccess with the
 * whole response when the data status is "1", and otherwise emits DisplayMessages with the data
 * message. handleLoginError reports the failure through the base handleError and logs it.
 */
package app.account.viewmodel;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import logging.Logger;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import androidx.databinding.ObservableField;

import com.telvora.repository.models.api.login.socialLogin.Data;
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse;
import com.telvora.repository.models.mapped.payloads.LoginPayload;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SocialLoginViewModel extends BaseViewModel {
    private final ObservableField statusMessage;
    private final ObservableField userGuid;

    public SocialLoginViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.statusMessage = new ObservableField("");
        this.userGuid = new ObservableField("");
        // userGuid shows the restore popup title from the repository; statusMessage starts empty.
        userGuid.set(dataManager.getRestoreAccountPopupTitle());
    }

    public final ObservableField getStatusMessage() {
        return statusMessage;
    }

    public final ObservableField getUserGuid() {
        return userGuid;
    }

    public final void showProgress() {
        getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
    }

    public final void login() {
        final LoginPayload payload = buildLoginPayload();
        performLogin(payload);
    }

    private final LoginPayload buildLoginPayload() {
        final LoginPayload.Data data = new LoginPayload.Data();
        data.setMessage("");
        // Fixed flag values, sent as strings; only user_guid comes from stored data.
        data.set_active("1");
        data.set_deleted("0");
        data.setUser_guid(getDataManager().getEmail());
        LoginPayload payload = new LoginPayload();
        payload.setData(data);
        return payload;
    }

    private final void performLogin(LoginPayload payload) {
        // Both handlers clear this loading state, so it ends whatever the outcome.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = getDisposables();
        // The call runs on the io scheduler; results and errors are delivered on the ui scheduler.
        Observable observable = getDataManager()
                .restoreDeletedProfile(
                        payload).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui());
        Function1 onResponse = value -> handleLoginResponse(this, (SocialLoginResponse) value);
        Consumer consumer = value -> invokeCallback(onResponse, value);
        Function1 onError = value -> handleLoginError(this, (Throwable) value);
        // Kept in the shared CompositeDisposable from the base class.
        disposables.add(observable.subscribe(consumer, value -> invokeErrorCallback(onError, value)));
    }

    private static final Unit handleLoginResponse(SocialLoginViewModel this$0, SocialLoginResponse response) {
        this$0.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        Object status = null;
        Data data = response.getData();
        if (data != null) {
            status = data.getStatus();
        }


        // Only status "1" counts as restored; a missing data object leaves status null and shows
        // the text "null", since String.valueOf(null) gives that.
        if (Intrinsics.areEqual(status, "1")) {
            // The whole response is forwarded, whereas the erase flow passes only the message.
            this$0.getLiveEvent().setValue(new ScreenEvent.OnUserAccountRestoreSuccess(response));
        } else {
            final SingleLiveEvent liveEvent = this$0.getLiveEvent();
            final Data data1 = response.getData();
            final Object message = data1 != null ? data1.getMessage() : null;
            liveEvent.setValue(new ScreenEvent.DisplayMessages(String.valueOf(message)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Bridges Function1 to RxJava's Consumer; the Unit result is dropped.
     */
    private static final void invokeCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final Unit handleLoginError(SocialLoginViewModel this$0, Throwable error) {
        this$0.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // The base handleError reports the failure, then the error is logged.
        this$0.handleError(error);
        Logger.logError(error);
        return Unit.INSTANCE;
    }

    private static final void invokeErrorCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
