/*
 * Creates a RegistrationViewModel by passing the given AppRepository and Dispatchers straight
 * through, in that order. It holds no state of its own.
 */
package repository

import app.concurrent.dispatchers.Dispatchers
import app.contact.RegistrationViewModel
import app.repository.AppRepository

class AuthRepositoryFactory {
    fun createRepository(dataManager: AppRepository,
                         schedulerProvider: Dispatchers): RegistrationViewModel {
        return RegistrationViewModel(dataManager,  schedulerProvider)
    }
}
