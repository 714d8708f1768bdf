/*
 * Adapts AppModule.provideSharedPreferences to a factory: get() takes a Context and a preferences
 * name from two providers and passes both to the module. Each get() reads both providers again, so
 * the name used is whatever the name provider yields at that moment.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies {@link SharedPreferences} from {@link AppModule} using a context and a preferences name.
 */
public final class PreferencesFactory implements Factory {
    private final AppModule module;
    private final Provider contextProvider;
    private final Provider nameProvider;

    public PreferencesFactory(AppModule module, Provider contextProvider, Provider nameProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static PreferencesFactory create(AppModule module, Provider contextProvider, Provider nameProvider) {
        return new PreferencesFactory(module, contextProvider, nameProvider);
    }

    public static SharedPreferences proxyProvidePreferences(AppModule module, Provider contextProvider, Provider nameProvider) {
        return provideSharedPreferences(module, (Context) contextProvider.get(), (String) nameProvider.get());
    }

    public static SharedPreferences provideSharedPreferences(AppModule module, Context context, String name) {
        // The module's result is returned as it is, with no null check, so a null from the module
        // reaches the caller instead of raising an error.
        return module.provideSharedPreferences(context, name);
    }

    @Override
    public SharedPreferences get() {
        return proxyProvidePreferences(module, contextProvider, nameProvider);
    }
}
