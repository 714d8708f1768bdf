/*
 * Adapts NetworkModule.cache2 to a factory: get() takes the Application from its provider, has the
 * module build an OkHttp Cache in that application's cache directory, and throws if the module
 * returns null. Nothing is held between calls, so each get() creates a new Cache object.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;
import injection.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Supplies the HTTP {@link Cache} from {@link NetworkModule}.
 */
public final class CacheFactory implements Factory {
    private final NetworkModule module;
    private final Provider applicationProvider;

    public CacheFactory(NetworkModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CacheFactory create(NetworkModule module, Provider applicationProvider) {
        return new CacheFactory(module, applicationProvider);
    }

    public static Cache proxyProvideCache(NetworkModule module, Provider applicationProvider) {
        return provideCache(module, (Application) applicationProvider.get());
    }

    public static Cache provideCache(NetworkModule module, Application application) {
        // Preconditions.checkNotNull raises an error with the given message when cache2 returns
        // null, so callers never receive a null cache.
        return (Cache) Preconditions.checkNotNull(module.cache2(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Cache get() {
        return proxyProvideCache(module, applicationProvider);
    }
}
