/*
 * Holds title, save-state, list and progress values for the notification settings screen, along
 * with two optional subscriptions. goBack hands a LoginPromptEvent to messageEvent. onCleared
 * disposes whichever subscriptions are set when the view model is destroyed.
 */
package app.notificationsettings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.api.notificationsettings.NotificationSettingsResponse
import notifications.NotificationSubscriptionManager

class NotificationSettingsMainViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers,
    private val notificationHandlingManager: NotificationSubscriptionManager
) : BaseViewModel(dataManager, schedulerProvider) {

    private var updateDisposable: zv.b_2? = null
    private var loadDisposable: zv.b_2? = null
    private val saveEnabled = ObservableBoolean(false)
    val title = ObservableField<String>()
    private val settingsList = ObservableField<List<NotificationSettingsResponse>>()
    private val progressEvent = SingleLiveEvent<Boolean>()


    fun goBack(){
        // The true flag is passed inside UiEvent.LoginPromptEvent to the base class's
        // messageEvent.
        messageEvent.n(UiEvent.LoginPromptEvent(true))
    }

    override fun onCleared() {
        super.onCleared()
        // Each subscription is disposed only when one has been stored; a null field is skipped.
        if (loadDisposable != null) {
            loadDisposable?.dispose()
        }
        if (updateDisposable != null) {
            updateDisposable?.dispose()
        }
    }

}
