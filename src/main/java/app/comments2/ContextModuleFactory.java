/*
 * Static provider that builds a CommentsAdapter through the module's provideCommentsAdapter with
 * the given navigator, loading flag and context.
 */
package app.comments2;

import android.content.Context;

import app.adapter.CommentsAdapter;
import app.di.providers.LandingPageNavigator;

import dagger.internal.Preconditions;

public final class ContextModuleFactory implements fv.c_2<CommentsAdapter> {
    public static CommentsAdapter provideLocalCache(PhotoDetailModule instance, LandingPageNavigator navigator, boolean isLoading, Context context) {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(
                instance.provideCommentsAdapter(navigator, isLoading, context), 
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
