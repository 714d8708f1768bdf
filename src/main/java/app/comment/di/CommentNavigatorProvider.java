/*
 * Static factory that gets a LandingPageNavigator from CommentModule for a given FragmentManager
 * and rejects a null result with a NullPointerException carrying the provider message.
 */
package app.comment.di;

import androidx.fragment.app.FragmentManager;

import app.di.providers.LandingPageNavigator;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class CommentNavigatorProvider implements Factory {

    public static LandingPageNavigator provideNavigator(CommentModule comment, FragmentManager fragmentManager) {
        return Preconditions.checkNotNull(comment.provideNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
