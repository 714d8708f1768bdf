/*
 * Static factory method that asks CommentModule for a CommentsAdapter and passes it through
 * Dagger's Preconditions.checkNotNull, so a null result fails at once with the given message
 * instead of being injected.
 */
package app.comment.di;

import android.content.Context;

import app.di.providers.LandingPageNavigator;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import ui.comments.CommentsAdapter;

public abstract class CommentAdapterProvider implements Factory {

    public static CommentsAdapter provideCommentAdapter(
            CommentModule comment, LandingPageNavigator landingPageNavigator, boolean gifEnabled, Context context) {
        return Preconditions.checkNotNull(comment.provideCommentAdapter(landingPageNavigator, gifEnabled, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
