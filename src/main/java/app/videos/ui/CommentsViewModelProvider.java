/*
 * Static helper that asks CommentsModule for the view model and wraps the result in
 * Preconditions.checkNotNull. A null from the module therefore fails at once with Dagger's message
 * instead of reaching callers.
 */
package app.videos.ui;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

public abstract class CommentsViewModelProvider implements Factory {

   @NotNull
   public static VideoCommentsViewModel provideCommentsViewModel(@NotNull CommentsModule module, @NotNull RemoteRepositoryImpl dataManager, @NotNull SchedulerProvider schedulerProvider) {
      return Preconditions.checkNotNull(module.provideCommentsViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
   }
}
