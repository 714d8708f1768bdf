package app.di2;

import injection.b_2;
import injection.d_2;

import interceptor.RequestInterceptor;

/**
 * Supplies the {@link RequestInterceptor} from {@link NetworkModule}.
 */
public final class RequestInterceptorFactory implements b_2 {
    private final NetworkModule module;

    /**
     * Needs only the module, since the interceptor takes no dependencies.
     */
    public RequestInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static RequestInterceptorFactory create(NetworkModule module) {
        return new RequestInterceptorFactory(module);
    }

    public static RequestInterceptor proxyProvideRequestInterceptor(NetworkModule module) {
        return provideRequestInterceptor(module);
    }

    public static RequestInterceptor provideRequestInterceptor(NetworkModule module) {
        // requestInterceptor() constructs a new RequestInterceptor each time, so every get()
        // yields a distinct instance.
        return (RequestInterceptor) d_2.b(module.requestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RequestInterceptor get() {
        return proxyProvideRequestInterceptor(module);
    }
}
