/*
 * Gives Dagger a PhotoDetailViewModel built by the module's provideCommentsPresenter from the
 * repository and scheduler provider. Preconditions.checkNotNull throws a NullPointerException with
 * the null-return message when the module returns null.
 */
package app.comments3;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

public abstract class ProvideRepositoryFactory implements dagger.internal.Factory {
   /**
    * The provider result is null-checked with the null-return message, then cast.
    */
   public static PhotoDetailViewModel create(FragmentProvidersModule instance,
       RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
      return dagger.internal.Preconditions.checkNotNull(
          instance.provideCommentsPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method"
      );
   }
}
