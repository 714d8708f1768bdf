/*
 * Reads the contact email and mobile once from DataManager at construction and exposes them as
 * binding observables for the layout. publishAddress and publishPhone push the current values into
 * single-delivery events that the dialog turns into email or dial intents. onSubmitRequested posts
 * Dismiss on the base messageEvent.
 */
package changeaddress

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import repository.DataManager

class ChangeAddressViewModel(dataManager: DataManager, schedulerProvider: Dispatchers) :
    BaseViewModel(dataManager = dataManager, schedulerProvider = schedulerProvider) {
    private val currentAddress = ObservableField("")
    private val phoneNumber = ObservableField("")

    private var addressEvent = SingleLiveEvent<String>()
    private var phoneEvent = SingleLiveEvent<String>()

    private val hasPhoneNumber = ObservableBoolean()


    init {
        currentAddress.set(dataManager.getContactUsEmail())
        phoneNumber.set(dataManager.getContactUsMobile())
        // An empty contact mobile leaves the flag false, which the layout can read through
        // getHasPhoneNumber.
        hasPhoneNumber.set(dataManager.getContactUsMobile().isNotEmpty())
    }

    fun onSubmitRequested() {
        messageEvent.value = UiEvent.Dismiss(true)

    }

    fun getPhoneField() = phoneNumber
    fun getAddressField() = currentAddress


    fun getAddressEvent(): SingleLiveEvent<String> = addressEvent
    fun getPhoneEvent(): SingleLiveEvent<String> = phoneEvent

    fun getHasPhoneNumber(): ObservableBoolean = hasPhoneNumber


    fun publishAddress() {
        // Sends the field's current value even when it is empty; the dialog filters out empty
        // values.
        addressEvent.value = currentAddress.get()
    }

    fun publishPhone() {
        phoneEvent.value = phoneNumber.get()

    }
}
