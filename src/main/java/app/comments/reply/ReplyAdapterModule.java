/*
 * Wraps ReplyModule.provideAdapter for Dagger, passing the navigator, the news-comments flag and
 * the context through unchanged.
 */
package app.comments.reply;

import app.di.providers.LandingPageNavigator;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ui.comments.CommentsAdapter;

public abstract class ReplyAdapterModule implements Factory {

    public static CommentsAdapter provideAdapter(ReplyModule instance, LandingPageNavigator landingPageNavigator, boolean isNewsComments, Context context) {

        // Preconditions.checkNotNull throws with this message if the module returns null instead
        // of an adapter.
        return Preconditions.checkNotNull(
                instance.provideAdapter(landingPageNavigator, isNewsComments, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
