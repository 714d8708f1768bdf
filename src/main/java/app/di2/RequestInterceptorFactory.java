/*
 * Adapts NetworkModule.requestInterceptor to a factory with no inputs: get() goes through
 * proxyProvideRequestInterceptor to provideRequestInterceptor, which asks the module for a
 * ServerErrorInterceptor and throws on null.
 */
package app.di2;

import dagger.internal.Factory;
import injection.Preconditions;

import app.network.ServerErrorInterceptor;

/**
 * Supplies the {@link ServerErrorInterceptor} from {@link NetworkModule}.
 */
public final class RequestInterceptorFactory implements Factory {
    private final NetworkModule module;

    /**
     * Only the module is kept; the factory itself holds no interceptor.
     */
    public RequestInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static RequestInterceptorFactory create(NetworkModule module) {
        return new RequestInterceptorFactory(module);
    }

    /**
     * Needs no provider since requestInterceptor() takes no arguments; it forwards unchanged.
     */
    public static ServerErrorInterceptor proxyProvideRequestInterceptor(NetworkModule module) {
        return provideRequestInterceptor(module);
    }

    public static ServerErrorInterceptor provideRequestInterceptor(NetworkModule module) {
        // requestInterceptor() constructs a new ServerErrorInterceptor each time, so every get()
        // yields a distinct instance.
        return (ServerErrorInterceptor) Preconditions.checkNotNull(module.requestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ServerErrorInterceptor get() {
        return proxyProvideRequestInterceptor(module);
    }
}
