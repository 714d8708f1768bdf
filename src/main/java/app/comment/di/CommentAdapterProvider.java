package app.comment.di;

import android.content.Context;

import app.di.providers.LandingPageNavigator;

import injection.b_2;

import injection.d_2;

import ui.comments.CommentsAdapter;

public abstract class CommentAdapterProvider implements b_2 {

    /**
     * Static delegate to the module. A null module throws before any adapter is built.
     */
    public static CommentsAdapter provideCommentAdapter(
            CommentModule comment, LandingPageNavigator landingPageNavigator, boolean gifEnabled, Context context) {
        return (CommentsAdapter)d_2.b(comment.provideCommentAdapter(landingPageNavigator, gifEnabled, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
