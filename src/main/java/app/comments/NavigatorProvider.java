/*
 * Static factory that builds the landing-page navigator by handing the fragment manager to the
 * module's provideNavigatorFromFragmentManager; a null result throws a NullPointerException
 * instead of being returned.
 */
package app.comments;

import app.di.providers.LandingPageNavigator;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NavigatorProvider implements Factory {
    public static LandingPageNavigator provideNavigator(NewsCommentsModule instance,
                                                        FragmentManager fragmentManager) {
        return Preconditions.checkNotNull(instance.provideNavigatorFromFragmentManager(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
