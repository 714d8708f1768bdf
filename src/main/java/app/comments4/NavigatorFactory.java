/*
 * A static helper that calls CommentsModule.provideNavigator with the given FragmentManager and
 * rejects a null result through Preconditions.checkNotNull, which throws NullPointerException.
 */
package app.comments4;

import androidx.fragment.app.FragmentManager;

import app.di.providers.LandingPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NavigatorFactory implements Factory<LandingPageNavigator> {
    public static LandingPageNavigator proxyProvideNavigator(CommentsModule instance, FragmentManager fragmentManager) {
        return Preconditions.checkNotNull(instance.provideNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
