package fr

import app.base.BaseViewModel
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import app.repository.RemoteRepositoryImpl

/**
 * MiriRiaActivity's view model: who the club user is, for the SDK's auto sign-in
 * (UserInfoAutoSignIn takes the e-mail first and the full name last), and whether they are signed in.
 */
class MiriRiaViewModel(
    private val repository: RemoteRepositoryImpl,
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    fun getUserId(): String? = repository.emailId

    fun getMailToken(): String? = repository.address

    /** The club's signed-in flag, as the other club screens read it. */
    fun isLoggedIn(): Boolean = repository.isAnalyticsEnabled

    /** The SDK session is over: work started for it is dropped. */
    fun onSdkExit() {
        disposables.clear()
    }
}
