/*
 * Supplies a CurlLoggingInterceptor by calling NetworkModule.curlLoggingInterceptor. Each get()
 * runs provideInstance and then provideNonNull again, and the factory itself does no caching.
 */
package app.di2;

import dagger.internal.Factory;
import injection.Preconditions;

import interceptor.CurlLoggingInterceptor;

public final class AppDependencyFactory implements Factory {
    private final NetworkModule module;

    public AppDependencyFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static AppDependencyFactory create(NetworkModule networkModule) {
        return new AppDependencyFactory(networkModule);
    }

    public static CurlLoggingInterceptor provideInstance(NetworkModule networkModule) {
        return provideNonNull(networkModule);
    }

    public static CurlLoggingInterceptor provideNonNull(NetworkModule networkModule) {
        // The module's return value passes through Preconditions.checkNotNull together with the
        // error message for a null @Provides result.
        return (CurlLoggingInterceptor) Preconditions.checkNotNull(networkModule.curlLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CurlLoggingInterceptor get() {
        return provideInstance(this.module);
    }
}
