/*
 * Dagger module that builds a ChangeAddressViewModel from the injected DataManager and Dispatchers
 * each time one is requested.
 */
package changeaddress

import dagger.Module
import dagger.Provides
import app.concurrent.dispatchers.Dispatchers
import repository.DataManager

@Module
class ChangeAddressModule {

    @Provides
    internal fun provideChangeAddressViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
    ): ChangeAddressViewModel {
        return ChangeAddressViewModel(dataManager, schedulerProvider)
    }
}
