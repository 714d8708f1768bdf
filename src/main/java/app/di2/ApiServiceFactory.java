package app.di2;

import injection.b_2;
import injection.d_2;

import g9.a_2;

import na.F_2;

import network.api.ApiService;

/**
 * Supplies the {@link ApiService} created from the Retrofit instance.
 */
public final class ApiServiceFactory implements b_2 {
    /**
     * The module is kept only to call apiService; the service depends on whatever the provider
     * returns.
     */
    private final NetworkModule module;
    private final a_2 retrofitProvider;

    public ApiServiceFactory(NetworkModule module, a_2 retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(NetworkModule module, a_2 retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static ApiService proxyProvideApiService(NetworkModule module, a_2 retrofitProvider) {
        // The provider is read on each call, so the service is tied to the instance it returns at
        // that moment.
        return provideApiService(module, (F_2) retrofitProvider.get());
    }

    public static ApiService provideApiService(NetworkModule module, F_2 retrofit) {
        return (ApiService) d_2.b(module.apiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        return proxyProvideApiService(module, retrofitProvider);
    }
}
