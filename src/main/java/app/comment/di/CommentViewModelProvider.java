package app.comment.di;

import app.repository.RemoteRepositoryImpl;

import injection.b_2;

import injection.d_2;

import scheduler.SchedulerProvider;

public abstract class CommentViewModelProvider implements b_2 {

    /**
     * Static delegate to the module. A null module throws before anything is built.
     */
    public static VideoCommentsViewModel provideCommentViewModel(CommentModule comment, RemoteRepositoryImpl dataManager, SchedulerProvider scheduler) {
        return (VideoCommentsViewModel) d_2.b(comment.provideCommentViewModel(dataManager, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
