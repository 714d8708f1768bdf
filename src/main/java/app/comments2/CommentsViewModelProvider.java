/*
 * Dagger factory helper that gets the CommentsViewModel from a NewsDetailModule instance, throwing
 * a NullPointerException with the given message if the module returns null.
 */
package app.comments2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public abstract class CommentsViewModelProvider implements Factory<CommentsViewModel> {
  public static CommentsViewModel provideCommentsViewModel(NewsDetailModule instance,
      RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideCommentsViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
