/*
 * Creates ResendEmailViewModel directly from a repository and a dispatcher set, with no caching of
 * instances.
 */
package app.resendemail

import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository

class ResendEmailViewModelProvider {
    fun createViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers): ResendEmailViewModel {
        return ResendEmailViewModel(dataManager, schedulerProvider)
    }
}
