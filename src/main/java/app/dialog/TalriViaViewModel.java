/*
 * Holds no data of its own. Its two methods only post events that TalriViaDialog handles:
 * showLoading posts ClickedOnDialogDismiss, which closes the dialog. clearState posts the shared
 * ClickedOnCloseButton instance, which closes the dialog and also calls the dismiss listener.
 */
package app.dialog;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class TalriViaViewModel extends BaseViewModel {

  public TalriViaViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
    super(dataManager, schedulerProvider);
    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
    Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
  }

  public final void showLoading() {
    this.getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
  }

  public final void clearState() {
    getLiveEvent().setValue(ScreenEvent.ClickedOnCloseButton.instance);
  }
}
