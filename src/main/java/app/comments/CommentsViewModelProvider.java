/*
 * Static factory that gets the comments view model from the module's provideCommentsViewModel,
 * passing the repository and scheduler provider through unchanged, and throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package app.comments;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentsViewModelProvider implements Factory {
    public static NewsCommentsViewModel provideCommentsViewModel(NewsCommentsModule instance,
                                                                 RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(instance.provideCommentsViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
