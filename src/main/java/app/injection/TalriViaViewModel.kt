/*
 * Posts UiEvent values on the inherited messageEvent: showLoading sends Dismiss(true) and
 * hideLoading sends Close, which the dialog fragment turns into its o4() and callback handling.
 */
package app.injection

import app.base.BaseViewModel
import app.base.UiEvent
import app.repository.AppRepository
import scheduler.SchedulerProvider

class TalriViaViewModel(dataManager: AppRepository, schedulerProvider: SchedulerProvider) :
        BaseViewModel(dataManager, schedulerProvider) {
    fun showLoading() {
        messageEvent.setValue(UiEvent.Dismiss(true))
    }

    fun hideLoading() {
        messageEvent.setValue(UiEvent.Close)
    }
}
