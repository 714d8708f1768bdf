/*
 * Supplies an OkHttpClient.Builder from NetworkModule.provideOkHttpClientBuilder, which combines a
 * Cache, an HttpLoggingInterceptor, a ServerErrorInterceptor, a CurlLoggingInterceptor and a
 * CertificatePinner. The five inputs arrive as providers. get() hands them to the static
 * provideOkHttpClientBuilder, which resolves each one and passes the values to
 * proxyProvideOkHttpClientBuilder. That method alone calls the module, and it throws a
 * NullPointerException if the module returns null.
 */
package app.di11;

import interceptor.CurlLoggingInterceptor;
import app.network.ServerErrorInterceptor;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientBuilderFactory implements dagger.internal.Factory<OkHttpClient.Builder> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<Cache> cache;

  private final javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptor;

  /**
   * Provider of the ServerErrorInterceptor, which the module receives through the parameter named
   * auth.
   */
  private final javax.inject.Provider<ServerErrorInterceptor> authInterceptor;

  /**
   * Provider of the CurlLoggingInterceptor, passed as the fourth module argument.
   */
  private final javax.inject.Provider<CurlLoggingInterceptor> networkConfig;

  private final javax.inject.Provider<CertificatePinner> certificatePinner;

  public OkHttpClientBuilderFactory(NetworkModule networkModule, javax.inject.Provider<Cache> cache,
      javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptor,
      javax.inject.Provider<ServerErrorInterceptor> authInterceptor, javax.inject.Provider<CurlLoggingInterceptor> networkConfig,
      javax.inject.Provider<CertificatePinner> certificatePinner) {
    this.networkModule = networkModule;
    this.cache = cache;
    this.loggingInterceptor = loggingInterceptor;
    this.authInterceptor = authInterceptor;
    this.networkConfig = networkConfig;
    this.certificatePinner = certificatePinner;
  }

  public static OkHttpClientBuilderFactory create(NetworkModule networkModule,
      javax.inject.Provider<Cache> cache, javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptor,
      javax.inject.Provider<ServerErrorInterceptor> authInterceptor, javax.inject.Provider<CurlLoggingInterceptor> networkConfig,
      javax.inject.Provider<CertificatePinner> certificatePinner) {
    return new OkHttpClientBuilderFactory(networkModule, cache, loggingInterceptor, authInterceptor, networkConfig, certificatePinner);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule networkModule,
      javax.inject.Provider<Cache> cache, javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptor,
      javax.inject.Provider<ServerErrorInterceptor> authInterceptor, javax.inject.Provider<CurlLoggingInterceptor> networkConfig,
      javax.inject.Provider<CertificatePinner> certificatePinner) {
    // Arguments are evaluated left to right, so the providers are asked in the order cache,
    // logging, auth, curl, pinner. If any one throws, the later providers are not asked and the
    // module is not called.
    return proxyProvideOkHttpClientBuilder(networkModule, cache.get(), loggingInterceptor.get(), authInterceptor.get(), networkConfig.get(), certificatePinner.get());
  }

  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(NetworkModule instance,
      Cache cache, HttpLoggingInterceptor loggingInterceptor, ServerErrorInterceptor auth,
      CurlLoggingInterceptor networkConfig, CertificatePinner certificatePinner) {
    // The argument order must match the module signature: cache, logging interceptor, server error
    // interceptor, curl interceptor, certificate pinner.
    return dagger.internal.Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(cache, loggingInterceptor, auth, networkConfig, certificatePinner), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(networkModule, cache, loggingInterceptor, authInterceptor, networkConfig, certificatePinner);
  }
}
