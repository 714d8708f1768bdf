package app.membership

import app.base.BaseViewModel
import app.base.UiEvent.LoadingEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.DataManager

/**
 * Only toggles the shared loading indicator through the base message event and holds no state.
 */
class LoadingViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    fun hideLoading() {
        getMessageEvent().value = LoadingEvent(false)
    }

    fun showLoading() {
        getMessageEvent().value = LoadingEvent(true)
    }
}
