/*
 * Loads, edits and saves the user's notification settings. loadSettings fetches from the
 * repository and hands the list to settingsLiveData; the fragment passes it back through
 * setSettings into the observable settings list. toggleAll and single-item edits change items in
 * place, and updateAllSelectedState keeps allSelected in step. onSaveClicked turns on loading,
 * maps each setting to a NotificationBody and sends the bodies to the subscription manager. After
 * the reply, the repository stores the settings only on a true result, and every outcome sets
 * loading back to false.
 */
package app.notificationsettings

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.mapped.NotificationSettings
import com.telvora.repository.models.mapped.payloads.NotificationBody
import notifications.NotificationSubscriptionManager

class NotificationSettingsViewModel(dataManager: AppRepository,
                                    schedulerProvider: Dispatchers,
                                    private val notificationHandlingManager: NotificationSubscriptionManager)
    : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Replaced on each save, so onCleared disposes only the most recent save subscription.
     */
    private var saveDisposable: zv.b_2? = null
    private var fetchDisposable: zv.b_2? = null

    val settingsLiveData: MutableLiveData<List<NotificationSettings>> by lazy { MutableLiveData<List<NotificationSettings>>() }

    /**
     * This is the list the adapter rows and the toggle logic edit in place; settingsLiveData only
     * carries fresh loads into it.
     */
    val settings: ObservableList<NotificationSettings> = ObservableArrayList()

    private val loading = MutableLiveData<Boolean>()

    val loadingState: MutableLiveData<Boolean>
        get() = loading

    val settingsChanged = MutableLiveData<Boolean>()

    val selectAllText = ObservableField<String>("");
    val selectedCountText = ObservableField<String>("")
    val allSelected = ObservableField<Boolean>(false)


    fun loadSettings() {

        // The labels are reset on every load, so repeated calls do not keep stale text.
        selectAllText.set("SELECT ALL");
        selectedCountText.set(dataManager.notificationSettingText)

        // The subscription is added to the base class's disposables container rather than kept in
        // a field of its own.
        disposables.a(dataManager.notificationSettings
                .O(schedulerProvider.ioDispatcher())
                .D(schedulerProvider.computationDispatcher())
                .L(
                        {
                            result ->
                            settingsLiveData.n(result)
                        }
                        ,
                        {
                            throwable ->

                            handleError(throwable)
                            // Errors are both passed to handleError and logged.
                            j00.a_2.e(throwable)
                        }))

    }

    /**
     * Builds one body per setting, in the same order, copying isChecked into isSubscribed along
     * with eventId and subId. Example: settings with ids 1 and 2, checked true and false, give
     * bodies subscribed true and false.
     */
    private fun mapToBodies(settingsList: ArrayList<NotificationSettings>): ArrayList<NotificationBody> {

        val settings = arrayListOf<NotificationBody>()

        for (item in settingsList) {
            val body = NotificationBody()

            body.isSubscribed = item.isChecked
            body.eventId = item.eventId
            body.subId = item.subId

            settings.add(body)
        }

        return settings
    }

    /**
     * Only a true result persists the settings. A false result posts false to loading with a
     * message, as an error does.
     */
    fun saveSettings(settingViewModel: ArrayList<NotificationBody>) {

        saveDisposable = notificationHandlingManager.subscribeSettings(settingViewModel)
                .O(schedulerProvider.ioDispatcher())
                .D(schedulerProvider.computationDispatcher())
                .L(
                        { success ->
                            if (success) {
                                // The stored list is a copy of settings taken when the reply
                                // arrives, not when save was clicked, so edits made in between are
                                // included.
                                dataManager.saveNotificationSettings(ArrayList(settings))
                                loading.n(false)
                            } else {
                                loading.n(false)
                                messageEvent.n(UiEvent.MessageEvent("Notification settings could not be saved"))
                            }

                        },
                        {
                            throwable ->
                            loading.n(false)
                            handleError(throwable)
                        }
                )
    }


    fun setSettings(list: List<NotificationSettings>?) {

        if (list != null) {
            settings.clear()

            settings.addAll(list)

        }

    }

    fun toggleAll(buttonView: View, isChecked: Boolean) {
        // Only a change made while the switch is pressed changes the items; a change made from
        // code, such as setChecked, leaves them untouched.
        if (buttonView.isPressed) {
            for (value in settings) {
                value.isChecked = isChecked
            }
            settingsChanged.n(true)
        }
    }

    fun updateAllSelectedState() {
        var count = 0
        for (value in settings) {
            if (value.isChecked == true) {
                count++
            }
        }

        // For an empty list, count 0 equals size 0, so allSelected becomes true.
        if (count == settings.size) {
            allSelected.set(true)
        } else {
            allSelected.set(false)
        }

    }

    fun onSaveClicked() {
        // loading is set to true before the request starts, so the progress bar shows until
        // saveSettings sets it back to false.
        messageEvent.n(UiEvent.LoadingEvent(true))
        loading.n(true)
        saveSettings(mapToBodies(ArrayList(settings)))
    }

    override fun onCleared() {
        super.onCleared()
        saveDisposable?.dispose()
        fetchDisposable?.dispose()
    }

}
