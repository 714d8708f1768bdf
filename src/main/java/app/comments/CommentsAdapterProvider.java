/*
 * Dagger-style static factory that gets the news adapter from the module's provideNavigator, given
 * a navigator, and throws a NullPointerException with a fixed message if the module returns null.
 */
package app.comments;

import app.di.providers.LandingPageNavigator;

import app.news.adapter.NewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentsAdapterProvider implements Factory {
    public static NewsAdapter provideCommentsAdapter(NewsCommentsModule instance,
                                                     LandingPageNavigator landingPageNavigator) {
        return Preconditions.checkNotNull(instance.provideNavigator(landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
