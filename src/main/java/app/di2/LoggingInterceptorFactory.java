/*
 * Adapts NetworkModule.loggingInterceptor to a factory with no inputs: get() asks the module for a
 * new HttpLoggingInterceptor and throws if it returns null.
 */
package app.di2;

import dagger.internal.Factory;
import injection.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the {@link HttpLoggingInterceptor} from {@link NetworkModule}.
 */
public final class LoggingInterceptorFactory implements Factory {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorFactory create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }

    /**
     * Takes no provider because loggingInterceptor() needs no arguments; it only forwards to
     * provideLoggingInterceptor.
     */
    public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(NetworkModule module) {
        return provideLoggingInterceptor(module);
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule module) {
        // The interceptor arrives set to Level.NONE, so adding it to the client logs nothing until
        // that level is changed.
        return (HttpLoggingInterceptor) Preconditions.checkNotNull(module.loggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HttpLoggingInterceptor get() {
        return proxyProvideLoggingInterceptor(module);
    }
}
