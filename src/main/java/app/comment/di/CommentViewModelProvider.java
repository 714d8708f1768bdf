/*
 * Static factory that builds a ReplyViewModel through CommentModule from a repository and a
 * scheduler provider; Dagger's Preconditions turns a null result into an immediate failure with
 * the stated message.
 */
package app.comment.di;

import app.repository.RemoteRepositoryImpl;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import schedulers.SchedulerProvider;

public abstract class CommentViewModelProvider implements Factory {

    public static ReplyViewModel provideCommentViewModel(CommentModule comment, RemoteRepositoryImpl dataManager, SchedulerProvider scheduler) {
        return Preconditions.checkNotNull(comment.provideCommentViewModel(dataManager, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
