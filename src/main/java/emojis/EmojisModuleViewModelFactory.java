/*
 * Static provider that passes the repository and scheduler provider to the module's view model
 * method and throws with the given message if that method returns null.
 */
package emojis;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class EmojisModuleViewModelFactory implements Factory {
   public static EmojisViewModel provideEmojisViewModel(EmojisModule instance, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
      return (EmojisViewModel)Preconditions.checkNotNull(instance.provideEmojisViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
   }
}
