/*
 * Static provider that asks SplashModule for the ViewModelProvider.Factory wrapping a
 * SplashViewModel and passes it through Preconditions.checkNotNull with the message for a null
 * from a non-@Nullable provider.
 */
package app.membership.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class SplashViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    public static ViewModelProvider.Factory provideViewModelFactory(SplashModule instance, SplashViewModel splashViewModel) {
        return (ViewModelProvider.Factory) Preconditions.checkNotNull(instance.provideViewModelFactory(splashViewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
