/*
 * Builds a new TalriViaViewModel from the given repository and scheduler on every call.
 */
package app.injection

import app.repository.AppRepository
import scheduler.SchedulerProvider

class TalriViaProvider {
    fun provide(dataManager: AppRepository, schedulerProvider: SchedulerProvider): TalriViaViewModel {
        return TalriViaViewModel(dataManager, schedulerProvider)
    }
}
