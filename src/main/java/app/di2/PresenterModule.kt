/*
 * Builds a new ProfileViewModel on each call from the given repository and from the Dispatchers
 * type, which is imported here as SchedulerProvider.
 */
package app.di2

import app.concurrent.dispatchers.Dispatchers as SchedulerProvider
import app.repository.AppRepository
import galbedex.ProfileViewModel

class PresenterModule {

    fun providePresenter(dataManager: AppRepository,
                         schedulerProvider: SchedulerProvider): ProfileViewModel {
        return ProfileViewModel(dataManager, schedulerProvider)
    }
}
