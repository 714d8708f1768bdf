/*
 * Builds the detail view model from DataManager and Dispatchers and wraps that instance in a
 * ViewModelFactory, which is exposed as the plain ViewModelProvider.Factory.
 */
package assetdetail.di

import androidx.lifecycle.ViewModelProvider
import app.concurrent.dispatchers.Dispatchers
import app.repository.DataManager
import app.viewmodel.ViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class AssetDataViewModelModule {
    @Provides
    internal fun createViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
    ): AssetDataDetailViewModel = AssetDataDetailViewModel(dataManager, schedulerProvider)

    /**
     * The factory receives the view model provided above, so it hands out that already-built
     * instance.
     */
    @Provides
    internal fun createViewModelFactory(viewModel: AssetDataDetailViewModel): ViewModelProvider.Factory = ViewModelFactory(viewModel)
}
