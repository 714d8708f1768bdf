package app.viewmodel;

import scheduler.SchedulerProvider;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.repository.RemoteRepositoryImpl;

import internal.Intrinsics;

public final class AuthViewModel extends BaseViewModel {
    public AuthViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.f(dataManager, "dataManager");
        Intrinsics.f(schedulerProvider, "schedulerProvider");
        super(dataManager, schedulerProvider);
        // Runs once per instance, right after the base view model is set up.
        loadMenu();
    }

    public final void showProgress() {
        getLiveEvent().n(new ScreenEvent.ClickedOnViewGif(true));

    }

    /**
     * Exactly one event goes out per call: GoBackToNextScreen when the analytics flag is on, Idle
     * otherwise.
     */
    public final void checkLoginStatus() {
        if (getDataManager().isAnalyticsEnabled()) {
            getLiveEvent().n(new ScreenEvent.GoBackToNextScreen(true));
        } else {
            getLiveEvent().n(ScreenEvent.Idle.INSTANCE);
        }
    }
}
