/*
 * Toggles a loading indicator by posting LoadingState events on the base class's live event.
 */
package app.viewmodel2;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public final class LoadingViewModel extends BaseViewModel {
    public LoadingViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public final void hideLoading() {
        // Posting false here pairs with showLoading below, which posts true.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    public final void showLoading() {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
    }
}
