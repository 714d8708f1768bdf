/*
 * A Dagger module that builds ChangePasswordViewModel from the repository and dispatcher provider;
 * because it is unscoped, each request gets a new instance.
 */
package changepassword

import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordModule {

    @Provides
    fun createViewModel(
        dataManager: AppRepository,
        schedulerProvider: Dispatchers
    ): ChangePasswordViewModel {

        return ChangePasswordViewModel(dataManager, schedulerProvider)
    }
}
