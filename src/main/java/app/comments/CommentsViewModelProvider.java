package app.comments;

import app.repository.RemoteRepositoryImpl;

import scheduler.SchedulerProvider;

import injection.b_2;
import injection.d_2;

public abstract class CommentsViewModelProvider implements b_2 {
    /**
     * This delegates to the module, which builds a new, non-null view model on every call.
     */
    public static NewsCommentsViewModel provideCommentsViewModel(NewsCommentsModule instance,
                                                                 RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        return d_2.b(instance.provideCommentsViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
