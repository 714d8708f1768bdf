package app.di2;

import android.app.Application;

import injection.b_2;
import injection.d_2;

import g9.a_2;

import okhttp3.Cache;

/**
 * Supplies the HTTP {@link Cache} from {@link NetworkModule}.
 */
public final class CacheFactory implements b_2 {
    private final NetworkModule module;
    private final a_2 applicationProvider;

    public CacheFactory(NetworkModule module, a_2 applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CacheFactory create(NetworkModule module, a_2 applicationProvider) {
        return new CacheFactory(module, applicationProvider);
    }

    public static Cache proxyProvideCache(NetworkModule module, a_2 applicationProvider) {
        // The application provider is resolved per call, and each get() creates a new Cache over
        // the application's cache directory.
        return provideCache(module, (Application) applicationProvider.get());
    }

    public static Cache provideCache(NetworkModule module, Application application) {
        // cache2 always returns a new Cache, so this result is never null.
        return (Cache) d_2.b(module.cache2(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Cache get() {
        return proxyProvideCache(module, applicationProvider);
    }
}
