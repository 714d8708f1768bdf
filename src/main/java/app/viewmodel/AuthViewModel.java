/*
 * Loads the menu as soon as it is built and posts screen events to its view: a progress signal,
 * and a forward move or idle state after a status check.
 */
package app.viewmodel;

import schedulers.SchedulerProvider;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.repository.RemoteRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class AuthViewModel extends BaseViewModel {
    public AuthViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        loadMenu();
    }

    public final void showProgress() {
        getLiveEvent().setValue(new ScreenEvent.ClickedOnViewGif(true));

    }

    public final void checkLoginStatus() {
        // The check reads the data manager's isAnalyticsEnabled flag: true posts
        // GoBackToNextScreen, false posts the shared Idle instance.
        if (getDataManager().isAnalyticsEnabled()) {
            getLiveEvent().setValue(new ScreenEvent.GoBackToNextScreen(true));
        } else {
            getLiveEvent().setValue(ScreenEvent.Idle.instance);
        }
    }
}
