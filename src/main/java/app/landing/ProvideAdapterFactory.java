/*
 * Static provider that gets a `MatchesAdapter` from `HomeModule.createAdapter`, passes it to
 * `d_2.b` with a non-null `@Provides` message, and casts the result back.
 */
package app.landing;

import app.di.main.MainNavigator;

import app.repository.RemoteRepositoryImpl;

import home.MatchesAdapter;

import injection.b_2;
import injection.d_2;

public abstract class ProvideAdapterFactory implements b_2{

    public static MatchesAdapter provideAdapter(HomeModule homeModule, RemoteRepositoryImpl dataManager, MainNavigator mainNavigator) {
        return (MatchesAdapter) d_2.b(homeModule.createAdapter(dataManager, mainNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
