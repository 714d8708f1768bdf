/*
 * Static provider that builds AssetDataViewModel through AssetDataModule from the given repository
 * and scheduler provider, throwing with the given message if the module returns null.
 */
package app.assets.ui;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AssetDataViewModelFactory implements Factory {
   public static AssetDataViewModel provideAssetDataViewModel(AssetDataModule module, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
      AssetDataViewModel viewModel = Preconditions.checkNotNull(module.provideAssetDataViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
      return viewModel;
   }
}
