package app.comments3;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

public abstract class ProvideRepositoryFactory implements c9.b_2 {
   /**
    * The provider result is passed through c9.d_2.b with the null-return message, then cast.
    */
   public static PhotoDetailViewModel create(FragmentProvidersModule instance,
       RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
      return (PhotoDetailViewModel) c9.Preconditions.checkNotNull(
          instance.provideCommentsPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method"
      );
   }
}
