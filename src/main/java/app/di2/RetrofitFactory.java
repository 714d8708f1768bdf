package app.di2;

import injection.b_2;
import injection.d_2;

import g9.a_2;

import na.F_2;

import okhttp3.OkHttpClient;

/**
 * Supplies the Retrofit instance built from the OkHttp client builder.
 */
public final class RetrofitFactory implements b_2 {
    private final NetworkModule module;
    private final a_2 builderProvider;

    public RetrofitFactory(NetworkModule module, a_2 builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public static RetrofitFactory create(NetworkModule module, a_2 builderProvider) {
        return new RetrofitFactory(module, builderProvider);
    }

    public static F_2 proxyProvideRetrofit(NetworkModule module, a_2 builderProvider) {
        // The builder provider is resolved on every call, so each get() builds a new client and a
        // new Retrofit instance.
        return provideRetrofit(module, (OkHttpClient.Builder) builderProvider.get());
    }

    public static F_2 provideRetrofit(NetworkModule module, OkHttpClient.Builder builder) {
        // Anything added to the builder before this point, such as interceptors, is captured when
        // the module calls build().
        return (F_2) d_2.b(module.retrofit(builder), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public F_2 get() {
        return proxyProvideRetrofit(module, builderProvider);
    }
}
