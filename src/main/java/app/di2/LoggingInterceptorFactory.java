package app.di2;

import injection.b_2;
import injection.d_2;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the {@link HttpLoggingInterceptor} from {@link NetworkModule}.
 */
public final class LoggingInterceptorFactory implements b_2 {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorFactory create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }

    public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(NetworkModule module) {
        // No providers are needed; every get() makes a new interceptor from the module.
        return provideLoggingInterceptor(module);
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule module) {
        // The interceptor comes back at level NONE, so installing it logs nothing until the module
        // changes that level.
        return (HttpLoggingInterceptor) d_2.b(module.loggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HttpLoggingInterceptor get() {
        return proxyProvideLoggingInterceptor(module);
    }
}
