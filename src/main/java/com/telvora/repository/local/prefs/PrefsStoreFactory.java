/*
 * Dagger factory for AppPreferences: each get call takes the SharedPreferences from the injected
 * provider and wraps it in a new AppPreferences, so nothing is cached here. create and
 * provideStore give static entry points.
 */
package com.telvora.repository.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsStoreFactory implements Factory {
    private final Provider provider;

    public PrefsStoreFactory(Provider sharedPrefs) {
        this.provider = sharedPrefs;
    }

    public static PrefsStoreFactory create(Provider sharedPrefs) {
        return new PrefsStoreFactory(sharedPrefs);
    }

    public static AppPreferences provideStore(Provider sharedPrefs) {
        return new AppPreferences((SharedPreferences) sharedPrefs.get());
    }

    @Override
    public AppPreferences get() {
        return provideStore(provider);
    }
}
