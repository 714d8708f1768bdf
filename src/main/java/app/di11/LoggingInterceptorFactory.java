/*
 * Supplies an HttpLoggingInterceptor from NetworkModule.provideHttpLoggingInterceptor, which needs
 * no inputs. get() flows through provideLoggingInterceptor to proxyProvideLoggingInterceptor.
 */
package app.di11;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements dagger.internal.Factory<HttpLoggingInterceptor> {
  private final NetworkModule networkModule;

  public LoggingInterceptorFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static LoggingInterceptorFactory create(NetworkModule networkModule) {
    return new LoggingInterceptorFactory(networkModule);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule networkModule) {
    return proxyProvideLoggingInterceptor(networkModule);
  }

  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(NetworkModule instance) {
    // The module is called on every request and nothing is kept here, so whether one interceptor
    // is shared depends on the caller. A null result throws.
    return dagger.internal.Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(networkModule);
  }
}
