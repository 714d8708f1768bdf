/*
 * Reports the repository's login state to the screen as a LoggedInEvent or a LoggedOutEvent, and
 * posts LoginRequestEvent when a login is asked for; it holds no state of its own.
 */
package galbedex

import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository

class ProfileViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) : BaseViewModel(dataManager,schedulerProvider) {

    fun checkLogin() {
        if(dataManager.isLoggedIn()) {
            messageEvent.value = UiEvent.LoggedInEvent(true)
        }
        else {
            messageEvent.value = UiEvent.LoggedOutEvent()
        }
    }



    fun requestLogin() {
        messageEvent.value = UiEvent.LoginRequestEvent(true)
    }
}
