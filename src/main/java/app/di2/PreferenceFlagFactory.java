/*
 * Supplies the first-launch Boolean by reading AppPreferences2 from a Provider and asking
 * AppModule for the flag. The value is read again on each get().
 */
package app.di2;

import com.telvora.repository.local.prefs.AppPreferences2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreferenceFlagFactory implements Factory {
    private final AppModule module;
    private final Provider preferencesProvider;

    public PreferenceFlagFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.preferencesProvider = provider;
    }

    public static PreferenceFlagFactory create(AppModule appModule, Provider provider) {
        return new PreferenceFlagFactory(appModule, provider);
    }

    public static Boolean provideInstance(AppModule appModule, Provider provider) {
        // The primitive result is boxed with Boolean.valueOf to fit the object-typed get().
        return Boolean.valueOf(provideBooleanFlag(appModule, (AppPreferences2) provider.get()));
    }

    public static boolean provideBooleanFlag(AppModule appModule, AppPreferences2 appPreferences2) {
        // No null check is applied here, unlike the other factories, because a primitive boolean
        // cannot be null.
        return appModule.provideBooleanFlag(appPreferences2);
    }

    @Override
    public Boolean get() {
        return provideInstance(this.module, this.preferencesProvider);
    }
}
