/*
 * Creates an OtpViewModel from the given AppRepository and Dispatchers, passed through unchanged.
 * Each call returns a new instance.
 */
package repository

import app.concurrent.dispatchers.Dispatchers
import app.contact.OtpViewModel
import app.repository.AppRepository

class DataRepositoryFactory {
    fun createRepository(dataManager: AppRepository,
                         schedulerProvider: Dispatchers): OtpViewModel {
        return OtpViewModel(dataManager,  schedulerProvider)
    }
}
