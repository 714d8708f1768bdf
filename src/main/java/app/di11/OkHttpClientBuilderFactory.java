package app.di11;

import app.network.NetworkConfig;
import app.network.ServerErrorInterceptor;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Yields an OkHttpClient.Builder that the module builds from five dependencies. Nothing is cached,
 * so every get() resolves all five and builds again.
 */
public final class OkHttpClientBuilderFactory implements fv.c_2<OkHttpClient.Builder> {
  private final NetworkModule networkModule;

  private final fx.a_2<Cache> cache;

  private final fx.a_2<HttpLoggingInterceptor> loggingInterceptor;

  private final fx.a_2<ServerErrorInterceptor> authInterceptor;

  private final fx.a_2<NetworkConfig> networkConfig;

  private final fx.a_2<CertificatePinner> certificatePinner;

  public OkHttpClientBuilderFactory(NetworkModule networkModule, fx.a_2<Cache> cache,
      fx.a_2<HttpLoggingInterceptor> loggingInterceptor,
      fx.a_2<ServerErrorInterceptor> authInterceptor, fx.a_2<NetworkConfig> networkConfig,
      fx.a_2<CertificatePinner> certificatePinner) {
    this.networkModule = networkModule;
    this.cache = cache;
    this.loggingInterceptor = loggingInterceptor;
    this.authInterceptor = authInterceptor;
    this.networkConfig = networkConfig;
    this.certificatePinner = certificatePinner;
  }

  public static OkHttpClientBuilderFactory create(NetworkModule networkModule,
      fx.a_2<Cache> cache, fx.a_2<HttpLoggingInterceptor> loggingInterceptor,
      fx.a_2<ServerErrorInterceptor> authInterceptor, fx.a_2<NetworkConfig> networkConfig,
      fx.a_2<CertificatePinner> certificatePinner) {
    return new OkHttpClientBuilderFactory(networkModule, cache, loggingInterceptor, authInterceptor, networkConfig, certificatePinner);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule networkModule,
      fx.a_2<Cache> cache, fx.a_2<HttpLoggingInterceptor> loggingInterceptor,
      fx.a_2<ServerErrorInterceptor> authInterceptor, fx.a_2<NetworkConfig> networkConfig,
      fx.a_2<CertificatePinner> certificatePinner) {
    // Java evaluates arguments left to right, so get() runs on cache, logging, auth, config and
    // pinner in that order. The first one that throws stops the rest.
    return proxyProvideOkHttpClientBuilder(networkModule, cache.get(), loggingInterceptor.get(), authInterceptor.get(), networkConfig.get(), certificatePinner.get());
  }

  /**
   * The ServerErrorInterceptor arrives under the name auth and goes to the module as its third
   * argument.
   */
  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(NetworkModule instance,
      Cache cache, HttpLoggingInterceptor loggingInterceptor, ServerErrorInterceptor auth,
      NetworkConfig networkConfig, CertificatePinner certificatePinner) {
    return fv.f_2.b(instance.provideOkHttpClientBuilder(cache, loggingInterceptor, auth, networkConfig, certificatePinner), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(networkModule, cache, loggingInterceptor, authInterceptor, networkConfig, certificatePinner);
  }
}
