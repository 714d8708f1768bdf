package app.di11;

import okhttp3.OkHttpClient;

/**
 * Yields a c00.u_2 from NetworkModule.provideRetrofit. Each get() resolves the OkHttp builder
 * again.
 */
public final class RetrofitFactory implements fv.c_2<c00.u_2> {
  private final NetworkModule networkModule;

  private final fx.a_2<OkHttpClient.Builder> okHttpBuilder;

  public RetrofitFactory(NetworkModule networkModule, fx.a_2<OkHttpClient.Builder> okHttpBuilder) {
    this.networkModule = networkModule;
    this.okHttpBuilder = okHttpBuilder;
  }

  public static RetrofitFactory create(NetworkModule networkModule,
      fx.a_2<OkHttpClient.Builder> okHttpBuilder) {
    return new RetrofitFactory(networkModule, okHttpBuilder);
  }

  public static c00.u_2 provideRetrofit(NetworkModule networkModule,
      fx.a_2<OkHttpClient.Builder> okHttpBuilder) {
    // Whatever builder okHttpBuilder.get() returns goes straight to the module.
    return proxyProvideRetrofit(networkModule, okHttpBuilder.get());
  }

  public static c00.u_2 proxyProvideRetrofit(NetworkModule instance, OkHttpClient.Builder okHttpBuilder) {
    return fv.f_2.b(instance.provideRetrofit(okHttpBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public c00.u_2 get() {
    return provideRetrofit(networkModule, okHttpBuilder);
  }
}
