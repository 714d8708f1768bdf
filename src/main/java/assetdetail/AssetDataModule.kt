/*
 * Supplies the asset-data screen's view model, built from DataManager and Dispatchers, a
 * vertical-capable LinearLayoutManager tied to the fragment's context, and an adapter that starts
 * with an empty list; these methods carry no scope annotation, so Dagger builds a new object for
 * each injection.
 */
package assetdetail

import androidx.recyclerview.widget.LinearLayoutManager
import app.concurrent.dispatchers.Dispatchers
import app.repository.DataManager
import assets.AssetDataAdapter
import dagger.Module
import dagger.Provides

@Module
class AssetDataModule {

    @Provides
    fun provideViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
    ): AssetDataViewModel {
        return AssetDataViewModel(dataManager, schedulerProvider)
    }

    @Provides
    fun provideLayoutManager(fragment: AssetDataFragment): LinearLayoutManager {
        return LinearLayoutManager(fragment.context)
    }

    @Provides
    fun provideAdapter(): AssetDataAdapter {
        return AssetDataAdapter(ArrayList())
    }
}
