/*
 * Asks MainActivityModule for the drawer menu adapter. Dagger's Preconditions throws a
 * NullPointerException with the given message if the result is null.
 */
package app.di.main;

import ui.drawer.DrawerMenuAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for MainActivityModule.provideMenuAdapter.
 */
public abstract class MainActivityAdapterProvider implements Factory<DrawerMenuAdapter> {

    public static DrawerMenuAdapter provideMenuAdapter(MainActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMenuAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
