package app.assets.ui;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import injection.b_2;
import injection.d_2;

public abstract class AssetDataViewModelFactory implements b_2 {
   /**
    * Delegates to the module, passing the repository and schedulers straight through. The result
    * may not be null.
    */
   public static AssetDataViewModel provideAssetDataViewModel(AssetDataModule module, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
      AssetDataViewModel viewModel = (AssetDataViewModel)d_2.b(module.provideAssetDataViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
      return viewModel;
   }
}
