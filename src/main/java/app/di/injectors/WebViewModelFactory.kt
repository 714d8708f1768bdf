/*
 * Builds a WebViewModel from its three dependencies and keeps no state of its own.
 */
package app.di.injectors

import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.google.gson.Gson

class WebViewModelFactory {

    fun create(dataManager: AppRepository,
               schedulerProvider: Dispatchers,
               gson: Gson
    ) : WebViewModel {
        return WebViewModel(dataManager, schedulerProvider, gson)
    }
}
