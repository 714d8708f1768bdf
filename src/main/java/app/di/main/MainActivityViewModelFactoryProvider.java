/*
 * Turns a HomeViewModel into a ViewModelProvider.Factory through MainActivityModule. It throws a
 * NullPointerException with the given message if the module returns null, so callers of this
 * method never receive null.
 */
package app.di.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for MainActivityModule.provideViewModelFactory.
 */
public abstract class MainActivityViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {

    public static ViewModelProvider.Factory provideViewModelFactory(
            MainActivityModule instance,
            HomeViewModel mainViewModel) {
        return Preconditions.checkNotNull(
                instance.provideViewModelFactory(mainViewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
