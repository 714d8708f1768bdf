/*
 * Static provider that asks a ZenreTroModule for the view model and passes the result through
 * Preconditions.checkNotNull, with a message about returning null from a non-nullable provides
 * method.
 */
package squad;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class ZenreTroModuleFactory implements Factory {
   public static ZenreTroViewModel provideViewModel(ZenreTroModule zenreTroModule, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
      ZenreTroViewModel viewModel = (ZenreTroViewModel)Preconditions.checkNotNull(zenreTroModule.provideZenreTroViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
      return viewModel;
   }
}
