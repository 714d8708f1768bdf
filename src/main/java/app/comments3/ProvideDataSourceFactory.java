/*
 * Static proxy that calls PhotoDetailModule.provideDataSource. The new view model is passed
 * through Preconditions.checkNotNull, so a null result throws.
 */
package app.comments3;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public abstract class ProvideDataSourceFactory implements Factory<PhotoDetailViewModel> {

  public static PhotoDetailViewModel proxyProvideDataSource(PhotoDetailModule instance,
      RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideDataSource(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
