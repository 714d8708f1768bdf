/*
 * Adapts NetworkModule.apiService to a factory: get() pulls a Retrofit from the stored provider,
 * passes it to the module and rejects a null result. No instance is kept here, so each get() asks
 * the provider again and has the module create a new service.
 */
package app.di2;

import dagger.internal.Factory;
import injection.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import network.api.ApiService;

/**
 * Supplies the {@link ApiService} created from the Retrofit instance.
 */
public final class ApiServiceFactory implements Factory {
    private final NetworkModule module;
    private final Provider retrofitProvider;

    public ApiServiceFactory(NetworkModule module, Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(NetworkModule module, Provider retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    /**
     * The provider's object is cast to Retrofit, so a provider yielding any other type fails here
     * with ClassCastException.
     */
    public static ApiService proxyProvideApiService(NetworkModule module, Provider retrofitProvider) {
        return provideApiService(module, (Retrofit) retrofitProvider.get());
    }

    public static ApiService provideApiService(NetworkModule module, Retrofit retrofit) {
        return (ApiService) Preconditions.checkNotNull(module.apiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        return proxyProvideApiService(module, retrofitProvider);
    }
}
