/*
 * A static helper that calls CommentsModule.provideCommentsViewModel and passes the result through
 * Preconditions.checkNotNull, which throws NullPointerException with the given message on null.
 */
package app.comments4;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentsViewModelFactory implements Factory<CommentsViewModel> {
    public static CommentsViewModel proxyProvideCommentsViewModel(CommentsModule instance, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(instance.provideCommentsViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
