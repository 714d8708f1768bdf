/*
 * Wraps a provider of OkHttpClient.Builder. get() calls provideRetrofit, which resolves the
 * builder and passes it to proxyProvideRetrofit, where NetworkModule.provideRetrofit is called and
 * a null Retrofit is rejected.
 */
package app.di11;

import okhttp3.OkHttpClient;

/**
 * Yields a retrofit2.Retrofit from NetworkModule.provideRetrofit. Each get() resolves the OkHttp builder
 * again.
 */
public final class RetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<OkHttpClient.Builder> okHttpBuilder;

  public RetrofitFactory(NetworkModule networkModule, javax.inject.Provider<OkHttpClient.Builder> okHttpBuilder) {
    this.networkModule = networkModule;
    this.okHttpBuilder = okHttpBuilder;
  }

  public static RetrofitFactory create(NetworkModule networkModule,
      javax.inject.Provider<OkHttpClient.Builder> okHttpBuilder) {
    return new RetrofitFactory(networkModule, okHttpBuilder);
  }

  public static retrofit2.Retrofit provideRetrofit(NetworkModule networkModule,
      javax.inject.Provider<OkHttpClient.Builder> okHttpBuilder) {
    // okHttpBuilder.get() runs before the module, so the builder passed in is whatever that
    // provider returns at this call.
    return proxyProvideRetrofit(networkModule, okHttpBuilder.get());
  }

  public static retrofit2.Retrofit proxyProvideRetrofit(NetworkModule instance, OkHttpClient.Builder okHttpBuilder) {
    // The module receives the builder itself, not a built client.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRetrofit(okHttpBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.Retrofit get() {
    return provideRetrofit(networkModule, okHttpBuilder);
  }
}
