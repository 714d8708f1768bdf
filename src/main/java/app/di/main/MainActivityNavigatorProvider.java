/*
 * Produces a MainNavigator by passing a FragmentManager to
 * MainActivityModule.provideFragmentNavigator and rejecting a null result. A FragmentManager must
 * be obtained first.
 */
package app.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.fragment.app.FragmentManager;

/**
 * Factory for MainActivityModule.provideFragmentNavigator.
 */
public abstract class MainActivityNavigatorProvider implements Factory<MainNavigator> {

    public static MainNavigator provideFragmentNavigator(
            MainActivityModule instance,
            FragmentManager fm) {
        return Preconditions.checkNotNull(
                instance.provideFragmentNavigator(fm),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
