/*
 * Adapts NetworkModule.retrofit to a factory: get() pulls an OkHttp builder from its provider, has
 * the module build a client and a Retrofit around it, and throws on a null result. No Retrofit is
 * kept, so each get() yields a new one.
 */
package app.di2;

import dagger.internal.Factory;
import injection.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Supplies the Retrofit instance built from the OkHttp client builder.
 */
public final class RetrofitFactory implements Factory {
    private final NetworkModule module;
    private final Provider builderProvider;

    public RetrofitFactory(NetworkModule module, Provider builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public static RetrofitFactory create(NetworkModule module, Provider builderProvider) {
        return new RetrofitFactory(module, builderProvider);
    }

    public static Retrofit proxyProvideRetrofit(NetworkModule module, Provider builderProvider) {
        // The provider must yield an OkHttpClient.Builder; its interceptors, cache and pinner
        // carry into the client the module builds from it.
        return provideRetrofit(module, (OkHttpClient.Builder) builderProvider.get());
    }

    public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient.Builder builder) {
        return (Retrofit) Preconditions.checkNotNull(module.retrofit(builder), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return proxyProvideRetrofit(module, builderProvider);
    }
}
