/*
 * A static helper that calls CommentsModule.provideListAdapter and passes the result through
 * Preconditions.checkNotNull, which throws NullPointerException on a null adapter.
 */
package app.comments4;

import app.di.providers.LandingPageNavigator;
import adapter.PhotosAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ListAdapterFactory implements Factory<PhotosAdapter> {
    public static PhotosAdapter proxyProvideListAdapter(CommentsModule instance, LandingPageNavigator landingPageNavigator) {
        return Preconditions.checkNotNull(instance.provideListAdapter(landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
