/*
 * Holds the page's URL state, turns the fragment's page callbacks into LoadingEvent posts on
 * messageEvent, and exposes login data from the repository.
 */
package app.di.injectors

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.google.gson.Gson
import com.google.gson.JsonObject

class WebViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers, private val gson: Gson) : BaseViewModel(dataManager, schedulerProvider) {

    val urlState = ObservableField<String>("")
    /**
     * Computed once at construction from the login state and not updated if the user logs in or
     * out later.
     */
    private val isFullScreenState = ObservableField<Boolean>(getFullScreenFlag())
    private val messageEvent2 = SingleLiveEvent<String>()

    /**
     * Returns the repository's user GUID, the same value buildUserJson writes under user_guid.
     */
    fun getUrl(): String {
        return dataManager.getUserGuid()
    }

    fun isLoggedIn(): Boolean {
        return dataManager.isLoggedIn()
    }

    /**
     * Only user_guid and name come from the repository; every other field is a fixed string,
     * numbers included, so the output reads like
     * {"user_guid":"<guid>","email_id":"",...,"profile_completion_percentage":"100",...} in
     * insertion order.
     */
    fun buildUserJson(): String {
        val jsonObject = JsonObject()
        jsonObject.addProperty("user_guid", dataManager.getUserGuid())
        jsonObject.addProperty("email_id", "")
        jsonObject.addProperty("favourite_club", "")
        jsonObject.addProperty("last_name", "")
        jsonObject.addProperty("edition", "")
        jsonObject.addProperty("profile_completion_percentage", "100")
        jsonObject.addProperty("social_user_image", "")
        jsonObject.addProperty("client_id", "5")
        jsonObject.addProperty("is_first_login", "")
        jsonObject.addProperty("name", dataManager.getUserName())
        jsonObject.addProperty("is_custom_image", "")
        jsonObject.addProperty("first_name", "")
        jsonObject.addProperty("status", "")
        return gson.toJson(jsonObject)
    }


    /**
     * Called both for a finished page and for a load error, so either outcome sets the fragment's
     * loading flag back to false.
     */
    fun onPageFinished() {
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    fun getFullScreenFlag(): Boolean {
        return dataManager.isLoggedIn()
    }

    fun onPageStarted() {
        messageEvent.value = UiEvent.LoadingEvent(true)
    }
}
