/*
 * Builds a SizeChartViewModel straight from a repository and a dispatcher pair, with no caching,
 * so each call returns a new instance.
 */
package app.ui.sizechart

import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository

class SizeChartViewModelFactory {
    fun createSizeChartViewModel(dataManager: AppRepository,
                                 schedulerProvider: Dispatchers): SizeChartViewModel {
        return SizeChartViewModel(dataManager, schedulerProvider)
    }
}
