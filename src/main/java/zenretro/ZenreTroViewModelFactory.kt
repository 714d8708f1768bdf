/*
 * Builds ZenreTroViewModel instances directly from a repository and dispatchers supplied on each
 * call, without going through a ViewModelProvider.
 */
package zenretro

import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import javax.inject.Inject

class ZenreTroViewModelFactory @Inject constructor() {
    fun create(dataManager: AppRepository, schedulerProvider: Dispatchers): ZenreTroViewModel {
        return ZenreTroViewModel(dataManager, schedulerProvider)
    }
}
