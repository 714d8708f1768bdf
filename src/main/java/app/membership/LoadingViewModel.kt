/*
 * Offers two calls that raise or clear the loading state through messageEvent and holds no data of
 * its own. The repository type is imported under the DataManager alias.
 */
package app.membership

import app.base.BaseViewModel
import app.base.UiEvent.LoadingEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository as DataManager

class LoadingViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    fun hideLoading() {
        messageEvent.value = LoadingEvent(false)
    }

    fun showLoading() {
        messageEvent.value = LoadingEvent(true)
    }
}
