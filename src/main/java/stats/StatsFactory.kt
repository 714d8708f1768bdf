/*
 * Builds a StatsAdapter over a fresh empty list and a StatsViewModel from the given repository and
 * dispatchers.
 */
package stats

import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository

class StatsFactory {
    fun createAdapter(): StatsAdapter {
        return StatsAdapter(ArrayList())
    }

    fun createViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers): StatsViewModel {
        return StatsViewModel(dataManager, schedulerProvider)
    }
}
