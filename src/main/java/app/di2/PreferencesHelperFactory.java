/*
 * Supplies AppPreferences2 by reading the concrete AppPreferences from a Provider and passing it
 * to AppModule.providePreferencesHelper. The module returns that same object under its supertype,
 * and get() repeats the chain each time it is called.
 */
package app.di2;

import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.repository.local.prefs.AppPreferences2;

import javax.inject.Provider;

import dagger.internal.Factory;
import injection.Preconditions;

public final class PreferencesHelperFactory implements Factory {
    private final Provider appPreferencesProvider;
    private final AppModule module;

    public PreferencesHelperFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.appPreferencesProvider = provider;
    }

    public static PreferencesHelperFactory create(AppModule appModule, Provider provider) {
        return new PreferencesHelperFactory(appModule, provider);
    }

    public static AppPreferences2 provideInstance(AppModule appModule, Provider provider) {
        // The provider must yield AppPreferences or this cast fails with ClassCastException.
        return provideNonNull(appModule, (AppPreferences) provider.get());
    }

    public static AppPreferences2 provideNonNull(AppModule appModule, AppPreferences appPreferences) {
        // The module's result passes through Preconditions.checkNotNull with the error message for
        // the null case.
        return (AppPreferences2) Preconditions.checkNotNull(appModule.providePreferencesHelper(appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppPreferences2 get() {
        return provideInstance(this.module, this.appPreferencesProvider);
    }
}
