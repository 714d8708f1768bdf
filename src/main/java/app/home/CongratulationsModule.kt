/*
 * Dagger module that builds MembershipCardViewModel from the injected DataManager, Dispatchers and
 * Gson; with no scope annotation, each injection gets a new instance.
 */
package app.home

import app.concurrent.dispatchers.Dispatchers
import app.repository.DataManager
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

@Module
class CongratulationsModule {
    @Provides
    fun provideCongratulationsViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers,
        gson: Gson
    ): MembershipCardViewModel {
        return MembershipCardViewModel(
            dataManager,
            schedulerProvider,
            gson
        )
    }
}
