package app.comments;

import app.di.providers.LandingPageNavigator;

import app.news.adapter.NewsAdapter;

import injection.b_2;
import injection.d_2;

public abstract class CommentsAdapterProvider implements b_2 {
    /**
     * This delegates to the module, which always returns a new adapter and never null.
     */
    public static NewsAdapter provideCommentsAdapter(NewsCommentsModule instance,
                                                     LandingPageNavigator landingPageNavigator) {
        return d_2.b(instance.provideNavigator(landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
